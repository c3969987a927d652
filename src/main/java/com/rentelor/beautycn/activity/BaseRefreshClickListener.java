/*
 * Calls the activity's onRefresh when the attached view, such as a retry button, is clicked.
 */
package com.rentelor.beautycn.activity;

import android.view.View;

// Refresh button click: retry the request
class BaseRefreshClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseRefreshClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRefresh();
    }
}
