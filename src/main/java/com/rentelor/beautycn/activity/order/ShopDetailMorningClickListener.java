/*
 * A tap on an offer item opens the order payment screen for that offer.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;
import android.view.View;

import app.util.GsonHelper;
import app.util.IntentUtil;

import com.rentelor.beautycn.bean.Morning;

class ShopDetailMorningClickListener implements View.OnClickListener {

    final ShopDetailMorningResultCallback parent;
    final Morning morning;

    ShopDetailMorningClickListener(final ShopDetailMorningResultCallback parent,
                                   final Morning morning) {
        this.parent = parent;
        this.morning = morning;
    }

    @Override
    public void onClick(View view) {
        Bundle mBundle = new Bundle();
        // The offer is passed as a JSON string under strBean, serialized with the shared Gson
        // instance, so the receiving screen gets a string and not the object.
        mBundle.putString("strBean", GsonHelper.getInstance().getGson().toJson(this.morning));
        IntentUtil.startActivity(this.parent.parent.activity, OrderPayActivity.class, mBundle);
    }
}
