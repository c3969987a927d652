package com.rentelor.beautycn.activity.user;

import http.HttpRequest;

class OrderDetailSuccessCallback implements HttpRequest.SuccessCallback<String> {
	final MyOrderDetailActivity activity;

	OrderDetailSuccessCallback(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		// Parses ResultBody<OrderTO> and passes the order to fillOrder.
		activity.handleResponse(response, new OrderDetailType(this).getType(),
				new OrderDetailResultCallback(this));
	}
}
