/*
 * Receives the decoded OrderTO and hands it to the activity's fillOrder; onDone does nothing, so
 * all the work happens when a value arrives.
 */
package com.rentelor.beautycn.activity.user;

import com.rentelor.beautycn.bean.OrderTO;

import app.callback.ValueCallback;

class OrderDetailResultCallback implements ValueCallback<OrderTO> {
	final OrderDetailSuccessCallback outer;

	OrderDetailResultCallback(OrderDetailSuccessCallback outer) {
		this.outer = outer;
	}

	@Override
	public void onValue(OrderTO result) {
		outer.activity.fillOrder(result);
	}

	@Override
	public void onDone() {
	}
}
