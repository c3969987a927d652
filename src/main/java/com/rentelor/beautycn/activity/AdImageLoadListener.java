/*
 * Picasso callback for the welcome ad image. On success it marks the ad as shown and starts
 * countdown 2. On failure it does nothing, so nothing is marked or started.
 */
package com.rentelor.beautycn.activity;

import com.squareup.picasso.Callback;

// Image loaded listener: start ad countdown
class AdImageLoadListener implements Callback {
    final AdListResultCallback parent;

    AdImageLoadListener(AdListResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        // Set before the countdown starts. WelcomeCountdownTimer enters the app only when
        // isSplashActive and isAdvShown are both false, so a splash finish that fires now will not
        // leave the screen.
        parent.parent.activity.isAdvShown = true;
        parent.parent.activity.startCountdown(2);
    }

    @Override
    public void onError() {}
}
