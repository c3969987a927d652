/*
 * Handles a pick from the popup list on the shop search screen. The chosen label goes into the
 * matching header text, the index goes to the activity, and the popup is closed.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;
import android.widget.AdapterView;

class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    private final UserShopSearchResultActivity activity;
    /**
     * A value of 2 means the distance list, and any other value is treated as the sort list.
     */
    private final int type;
    private final String[] items;

    DropdownItemClickListener(UserShopSearchResultActivity activity, int type, String[] items) {
        this.activity = activity;
        this.type = type;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (type == 2) {
            activity.distanceText.setText(items[position]);
            activity.onDistanceSelected(position);
        } else {
            activity.orderStateText.setText(items[position]);
            activity.onSortSelected(position);
        }
        activity.popupWindow.dismiss();
        // The field is cleared after dismiss, so the activity no longer holds the closed popup.
        activity.popupWindow = null;
    }
}
