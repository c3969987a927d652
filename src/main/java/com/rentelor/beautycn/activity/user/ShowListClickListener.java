package com.rentelor.beautycn.activity.user;

import android.view.View;

class ShowListClickListener implements View.OnClickListener {
    private final UserShopSearchResultActivity activity;

    ShowListClickListener(UserShopSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the locating spinner and hides the locate icon before asking for a new location.
        activity.locateProgress.setVisibility(View.VISIBLE);
        activity.locateIcon.setVisibility(View.GONE);
        activity.requestLocation();
    }
}
