/*
 * Calls enterApp when the attached view is clicked, skipping whatever the welcome screen is still
 * waiting for.
 */
package com.rentelor.beautycn.activity;

import android.view.View;

// Click listener: enter the app
class WelcomeRetryClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeRetryClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.enterApp();
    }
}
