/*
 * Appends the works of one tag page to the activity's adapter; a null or empty list sets the
 * no-data text as the grid's empty view instead.
 */
package com.rentelor.beautycn.activity.hairvolume;

import app.callback.ValueCallback;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Work;

import java.util.ArrayList;

class WorkListLoadListener implements ValueCallback<ArrayList<Work>> {
    final WorkListCallback parent;
    WorkListLoadListener(WorkListCallback parent) {
        this.parent = parent;
    }
    @Override
    public void onValue(ArrayList<Work> works) {
        if (works != null && works.size() > 0) {
            for (Work work : works) {
                parent.activity.adapter.add(work);
            }
        } else {
            // The empty view shows only while the adapter holds no items, so a later page that
            // comes back empty leaves earlier works on screen.
            parent.activity.emptyView.setText(R.string.str_sys_data_empty);
            parent.activity.contentGrid.setEmptyView(parent.activity.emptyView);
        }
    }

    @Override
    public void onDone() {

    }
}
