package com.rentelor.beautycn.activity;

import android.view.View;

import app.util.AppPrefs;
import app.util.NetworkUtil;

// Click listener: start splash screen after guide
class WelcomeStartClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeStartClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The guide is swapped for the progress view before the splash starts.
        activity.guideLayout.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.startSplash();
        // Records the installed version code under currentVersion when the guide is left.
        AppPrefs.saveInt("currentVersion", NetworkUtil.getVersionCode(activity), activity);
    }
}
