/*
 * Opens the distance popup under the clicked tab, as wide as the tab, with the first entry
 * preselected. Type 2 routes the later pick to onDistanceSelected.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

import app.booking.BookingPaths;

class FilterTabClickListener implements View.OnClickListener {
    private final UserShopSearchResultActivity activity;

    FilterTabClickListener(UserShopSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final int selectIndex = 0;
        int width = v.getWidth();
        activity.showPopupList(v, width, selectIndex, BookingPaths.distanceLabels, 2);
    }
}
