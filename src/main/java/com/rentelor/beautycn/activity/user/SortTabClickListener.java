/*
 * Opens the sort popup under the clicked tab, as wide as the tab, with the first entry
 * preselected. Type 1 sends the later pick to onSortSelected.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

import app.booking.BookingPaths;

class SortTabClickListener implements View.OnClickListener {
    private final UserShopSearchResultActivity activity;

    SortTabClickListener(UserShopSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final int selectIndex = 0;
        int width = v.getWidth();
        activity.showPopupList(v, width, selectIndex, BookingPaths.sortLabels, 1);
    }
}
