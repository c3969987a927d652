/*
 * Decodes the order-detail response as ResultBody<OrderTO> through the activity's handleResponse,
 * which delivers the order to OrderDetailResultCallback.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

class OrderDetailSuccessCallback implements Response.Listener<String> {
	final MyOrderDetailActivity activity;

	OrderDetailSuccessCallback(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.handleResponse(response, new OrderDetailType(this).getType(),
				new OrderDetailResultCallback(this));
	}
}
