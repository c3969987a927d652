/*
 * Opens ShopDetailActivity for a tapped shop row. The item at the tapped position is read as a
 * ShopTO, serialized to JSON with the shared Gson instance, and passed under the bundle key
 * shopInfo.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rentelor.beautycn.bean.ShopTO;

import app.util.GsonHelper;
import app.util.IntentUtil;

class NearShopItemClickListener implements AdapterView.OnItemClickListener {
    final NearShopActivity activity;

    NearShopItemClickListener(NearShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The cast assumes the listener is attached to a ListView; when the position yields no
        // item, the null check below skips it and nothing opens.
        ShopTO shop = (ShopTO)((ListView)adapterView).getItemAtPosition(index);

        if (shop != null) {// 点击跳转到门店主页
            String shopJson = GsonHelper.getInstance().getGson().toJson(shop);
            Bundle bundle = new Bundle();
            bundle.putString("shopInfo", shopJson);
            IntentUtil.startActivity(activity, ShopDetailActivity.class, bundle);
        }
    }
}
