/*
 * When the submit reply yields an order, it opens PayActivity with the order id under "orderid"
 * and closes ReserveActivity; a null order leaves the screen open.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;

import app.callback.ValueCallback;
import app.util.IntentUtil;
import com.rentelor.beautycn.activity.PayActivity;
import com.rentelor.beautycn.bean.OrderTO;

class OrderPayCallback implements ValueCallback<OrderTO> {
	final ReserveSubmitCallback parent;

	OrderPayCallback(ReserveSubmitCallback submitCallback) {
		parent = submitCallback;
	}

	@Override
	public void onDone() {
	}

	@Override
	public void onValue(OrderTO orderTO) {
		if (orderTO != null) {
			Bundle bundle = new Bundle();
			bundle.putString("orderid", orderTO.getId());
			IntentUtil.startActivity(parent.activity, PayActivity.class, bundle);
			// Finishing after PayActivity starts takes the reservation form off the back stack.
			parent.activity.finish();
		}
	}
}
