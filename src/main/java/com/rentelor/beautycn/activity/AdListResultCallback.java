/*
 * Takes the parsed advert list and stores its first entry in the static WelcomeActivity.advert.
 * When that entry has a non-empty cover, it loads the cover into advImage at screen width, with
 * AdImageLoadListener waiting for the load.
 */
package com.rentelor.beautycn.activity;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.bean.Advert;

import java.util.ArrayList;

import app.callback.ValueCallback;
import app.util.BitmapUtil;

// Result callback: handle ad list result and load image
class AdListResultCallback implements ValueCallback<ArrayList<Advert>> {
    final AdListCallback parent;

    AdListResultCallback(AdListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(ArrayList<Advert> list) {
        // Only index 0 is used. A null or empty list leaves advert unchanged and loads no image,
        // so no ad countdown starts.
        if (list != null && list.size() > 0) {
            WelcomeActivity.advert = list.get(0);
            if (WelcomeActivity.advert != null && !BaseActivity.isEmpty(WelcomeActivity.advert.getCover())) {
                BitmapUtil.loadImage(parent.activity, WelcomeActivity.advert.getCover(), parent.activity.advImage,
                        MainApp.screenWidth, 0, 0, new AdImageLoadListener(this));
            }
        }
    }

    @Override
    public void onDone() {}
}
