/*
 * Opens the search screen with searchTyp set to 1 and then sends log event 7011 through the app
 * instance.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;
import android.view.View;

import com.rentelor.beautycn.MainApp;
import app.util.IntentUtil;

class NearShopSearchListener implements View.OnClickListener {
    final NearShopActivity activity;

    NearShopSearchListener(NearShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The key is spelled searchTyp, so the search screen must read that exact key.
        bundle.putInt("searchTyp", 1);
        IntentUtil.startActivity(this.activity, SearchActivity.class, bundle);
        MainApp.getInstance().sendLog(this.activity, "7011", "");
    }
}
