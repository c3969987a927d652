/*
 * Click listener that opens ShopDetailActivity for the shop of the loaded Morning, passing the
 * shop as Gson JSON under the key shopInfo.
 */
package com.rentelor.beautycn.activity.mei;

import android.os.Bundle;
import android.view.View;

import app.util.GsonHelper;
import app.util.IntentUtil;
import com.rentelor.beautycn.bean.MorningShop;

class MorningShopClick implements android.view.View.OnClickListener {

     MorningShopClick(MorningDetailActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onClick(View view)
    {
        // activity.morning must already be set, e.g. by MorningDetailCallback; a morning without a
        // shop opens nothing.
        MorningShop morningShop = activity.morning.getShop();
        if (morningShop != null)
        {
            String shopJson = GsonHelper.getInstance().getGson().toJson(morningShop);
            Bundle bundle = new Bundle();
            bundle.putString("shopInfo", shopJson);
            IntentUtil.startActivity(activity, com.rentelor.beautycn.activity.order.ShopDetailActivity.class, bundle);
        }
    }

    final MorningDetailActivity activity;
}
