/*
 * Receives a parsed page of designers for NearDesignerActivity and merges it into the adapter's
 * list according to the activity's currentPage. A null or empty page sets footer state 2, clears
 * the list only on page 1, and steps currentPage back so the next bottom pull asks for the same
 * page again. A non-empty page replaces the list on page 1 and is appended on later pages. onDone
 * stops the refresh spinner and resets the footer to 0.
 */
package com.rentelor.beautycn.activity.order;

import com.rentelor.beautycn.bean.DesignerTO;

import app.callback.ValueCallback;

import java.util.ArrayList;
import java.util.List;

class DesignerListResponseListener implements ValueCallback<List<DesignerTO>> {
    final NearDesignerLoadListener parent;

    DesignerListResponseListener(NearDesignerLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(List<DesignerTO> value) {
        parent.activity.mSwipeLayout.setRefreshing(false);
        if (value == null || value.size() == 0) {
            parent.activity.adapter.setFooterState(2);
            if (parent.activity.currentPage == 1) {
                // A new empty list is installed, so a first page with no data shows no stale rows.
                parent.activity.designerList = new ArrayList<DesignerTO>();
                parent.activity.adapter.setDesigners(parent.activity.designerList);
                parent.activity.adapter.notifyDataSetChanged();
            }
            // Example: a bottom pull that raised currentPage from 3 to 4 and got nothing leaves it
            // at 3.
            if (parent.activity.currentPage > 1) {
                parent.activity.currentPage--;
            }
            return;
        }

        parent.activity.adapter.setFooterState(0);
        if (parent.activity.currentPage == 1) { // 第一页，直接替换列表
            parent.activity.designerList = value;
        } else { // 不是第一页，追加到列表
            parent.activity.designerList.addAll(value);
        }
        parent.activity.adapter.setDesigners(parent.activity.designerList);
        parent.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDone() {
        parent.activity.mSwipeLayout.setRefreshing(false);
        parent.activity.adapter.setFooterState(0);
    }
}
