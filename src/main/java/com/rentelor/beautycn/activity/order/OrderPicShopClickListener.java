/*
 * Opens the shop detail screen with the current shop serialized to JSON under shopInfo; when no
 * shop is loaded, the tap is ignored.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;
import android.view.View;

import app.util.GsonHelper;
import app.util.IntentUtil;

class OrderPicShopClickListener implements View.OnClickListener {
    final OrderPicActivity activity;

    OrderPicShopClickListener(OrderPicActivity orderPicActivity) {
        this.activity = orderPicActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.shop != null) {
            Bundle bundle = new Bundle();
            bundle.putString("shopInfo", GsonHelper.getInstance().getGson().toJson(this.activity.shop));
            IntentUtil.startActivity(this.activity, ShopDetailActivity.class, bundle);
        }
    }
}
