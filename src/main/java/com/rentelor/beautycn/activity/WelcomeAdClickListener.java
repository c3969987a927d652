/*
 * Handles taps on the welcome ad. When the stored advert has a URL, it opens AdvActivity with that
 * URL, posts a read report for the advert id, and sends a log entry. Without an advert or URL the
 * tap does nothing.
 */
package com.rentelor.beautycn.activity;

import android.os.Bundle;
import android.view.View;

import com.rentelor.beautycn.MainApp;

import app.util.IntentUtil;
import app.util.RequestHelper;

// Click listener: open ad page and report read
class WelcomeAdClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeAdClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (WelcomeActivity.advert != null && !BaseActivity.isEmpty(WelcomeActivity.advert.getUrl())) {
            activity.isNavigated = true;
            Bundle bundle = new Bundle();
            // Appends a random query pair, for example url?v4821=0.37..., so each opened URL
            // differs from the previous one.
            bundle.putString("advUrl", WelcomeActivity.advert.getUrl() + "?v" + Math.round(Math.random() * 10000.0) + "=" + Math.random());
            IntentUtil.startActivity(activity, AdvActivity.class, bundle);
            // The read report's reply goes through AdReadCallback and its failure through
            // AdReadErrorHandler. Neither path affects the navigation already started.
            RequestHelper.post(MainApp.getInstance().getRequestQueue(),
                    "http://api.salon-app.example/message/advert/read/" + WelcomeActivity.advert.getAdvertId(),
                    new AdReadCallback(this), new AdReadErrorHandler(this), null, BaseActivity.headers);
            MainApp.getInstance().sendLog(activity, "0013", WelcomeActivity.advert.getUrl());
        }
    }
}
