/*
 * Reloads designers from the start: resetting pageIndex to 1 before loadDesigners makes
 * DesignerListCallback replace the list rather than append to it.
 */
package com.rentelor.beautycn.activity;

import android.view.View;

class DesignerRefreshClickListener implements View.OnClickListener {
    final SelecterDesignerActivity activity;

    DesignerRefreshClickListener(SelecterDesignerActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.pageIndex = 1;
        this.activity.loadDesigners();
    }
}
