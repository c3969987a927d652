package com.rentelor.beautycn.activity.user;

import android.view.View;

class ShowListClickListener implements View.OnClickListener {
    private final UserShopSearchResultActivity activity;

    ShowListClickListener(UserShopSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the list and hides the locate icon before asking for a new location.
        activity.listLayout.setVisibility(View.VISIBLE);
        activity.locateIcon.setVisibility(View.GONE);
        activity.requestLocation();
    }
}
