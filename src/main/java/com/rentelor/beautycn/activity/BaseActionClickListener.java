/*
 * Sends a click on the attached view to the activity's goBack, so that view acts as a back
 * control.
 */
package com.rentelor.beautycn.activity;

import android.view.View;

// Click listener: go back
class BaseActionClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseActionClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
