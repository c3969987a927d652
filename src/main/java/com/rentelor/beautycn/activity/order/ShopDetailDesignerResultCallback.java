/*
 * Stores the shop's designer list on the activity, hands it to the adapter and switches the empty
 * view by whether any designers came back.
 */
package com.rentelor.beautycn.activity.order;

import app.callback.ValueCallback;

import com.rentelor.beautycn.bean.DesignerTO;

import java.util.List;

class ShopDetailDesignerResultCallback implements ValueCallback<List<DesignerTO>> {

    final ShopDetailDesignerLoadCallback parent;

    ShopDetailDesignerResultCallback(final ShopDetailDesignerLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(final List<DesignerTO> result) {
        // The result may be null; the adapter then receives null too, and showEmptyView is called
        // with 0 below.
        this.parent.activity.designers = result;
        this.parent.activity.designerAdapter.setDesigners(this.parent.activity.designers);
        this.parent.activity.designerAdapter.notifyDataSetChanged();

        if (this.parent.activity.designers == null || this.parent.activity.designers.isEmpty()) {
            this.parent.activity.showEmptyView(0);
        } else {
            this.parent.activity.showEmptyView(1);
        }
        this.parent.activity.emptyHook();
    }

    @Override
    public void onDone() {
        // onDone always calls showEmptyView(0), whatever onValue set before.
        this.parent.activity.showEmptyView(0);
    }
}
