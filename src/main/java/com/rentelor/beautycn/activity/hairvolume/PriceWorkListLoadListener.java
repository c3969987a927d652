/*
 * Appends each work of a distance-sorted page to the activity's adapter; when the list is null, it
 * sets the no-data text as the grid's empty view instead.
 */
package com.rentelor.beautycn.activity.hairvolume;

import app.callback.ValueCallback;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Work;

import java.util.ArrayList;

class PriceWorkListLoadListener implements ValueCallback<ArrayList<Work>> {
    final PriceWorkListCallback parent;
    PriceWorkListLoadListener(PriceWorkListCallback parent) {
        this.parent = parent;
    }
    @Override
    public void onValue(ArrayList<Work> value) {
        // Only null counts as no data here; an empty list adds nothing and leaves the empty view
        // unchanged.
        if (value != null) {
            for (Work work : value) {
                parent.activity.adapter.add(work);
            }
        } else {
            parent.activity.emptyView.setText(parent.activity.getText(R.string.str_sys_data_empty));
            parent.activity.contentGrid.setEmptyView(parent.activity.emptyView);
        }
    }

    @Override
    public void onDone() {

    }
}
