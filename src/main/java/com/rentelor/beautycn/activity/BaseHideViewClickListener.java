/*
 * Hides the activity's msgLayout when the attached view is clicked. Using GONE means the layout
 * stops taking space as well as drawing.
 */
package com.rentelor.beautycn.activity;

import android.view.View;

// Click listener: hide the message layout
class BaseHideViewClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseHideViewClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.msgLayout.setVisibility(View.GONE);
    }
}
