/*
 * Handles the parsed order from the reservation request. A non-null OrderTO opens PayActivity with
 * its id under orderid and finishes MorningDetailActivity, so back does not return to the detail
 * screen. A null order does nothing.
 */
package com.rentelor.beautycn.activity.mei;

import android.os.Bundle;

import app.callback.ValueCallback;
import app.util.IntentUtil;
import com.rentelor.beautycn.bean.OrderTO;

class OrderResultCallback implements ValueCallback<OrderTO> {

     OrderResultCallback(MorningOrderResponseHandler handler) {
        owner = handler;
    }

    @Override
    public void onValue(OrderTO orderTO)
    {
        if (orderTO != null)
        {
            Bundle bundle = new Bundle();
            bundle.putString("orderid", orderTO.getId());
            IntentUtil.startActivity(owner.activity, com.rentelor.beautycn.activity.PayActivity.class, bundle);
            owner.activity.finish();
        }
    }

    @Override
    public void onDone()
    {
    }

    final MorningOrderResponseHandler owner;
}
