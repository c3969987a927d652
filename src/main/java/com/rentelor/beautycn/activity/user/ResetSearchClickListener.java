/*
 * Reloads the shop search from the start by resetting page to 1 before loadPage, so later
 * load-more steps count up from there.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

class ResetSearchClickListener implements View.OnClickListener {
    private final UserShopSearchResultActivity activity;

    ResetSearchClickListener(UserShopSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.page = 1;
        activity.loadPage(activity.page);
    }
}
