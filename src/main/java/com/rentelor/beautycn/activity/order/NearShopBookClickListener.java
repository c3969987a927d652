/*
 * Click handler for NearShopActivity: it shows the pb_loc progress view, asks the activity for a
 * fresh location, and then sends log event "7009" through MainApp.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

import com.rentelor.beautycn.MainApp;

class NearShopBookClickListener implements View.OnClickListener {
    final NearShopActivity activity;

    NearShopBookClickListener(NearShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pb_loc.setVisibility(View.VISIBLE);
        activity.requestLocation();

        MainApp.getInstance().sendLog(activity, "7009", "");
    }
}
