/*
 * Merges a fetched page of works into the activity's workDesigners list and updates the no-work
 * view and the adapter; an empty later page is undone instead.
 */
package com.rentelor.beautycn.activity.order;

import app.callback.ValueCallback;

import com.rentelor.beautycn.bean.Work_designer;

import java.util.List;

class ShopDetailWorkResultCallback implements ValueCallback<List<Work_designer>> {

    final ShopDetailWorkLoadCallback parent;

    ShopDetailWorkResultCallback(final ShopDetailWorkLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(final List<Work_designer> models) {
        if (models == null || models.isEmpty()) {
            // Example: page 3 comes back empty, so page returns to 2 and a no-more-data alert
            // shows. The early return leaves the list, the adapter and emptyHook untouched.
            if (this.parent.activity.page > 1) {
                this.parent.activity.page--;
                this.parent.activity.showAlert("没有更多数据了");
                return;
            }
            this.parent.activity.workDesigners.clear();
            this.parent.activity.showNoWorkView(0);
        } else {
            // Page 1 replaces the works; later pages are appended.
            if (this.parent.activity.page == 1) {
                this.parent.activity.workDesigners.clear();
            }
            // Example: 10 works on page 1 plus 10 on page 2 give 20, and the adapter receives that
            // same list object.
            this.parent.activity.workDesigners.addAll(models);
            this.parent.activity.showNoWorkView(1);
        }
        this.parent.activity.workAdapter.setWorkList(this.parent.activity.workDesigners);
        this.parent.activity.emptyHook();
    }

    @Override
    public void onDone() {
        // ignore
    }
}
