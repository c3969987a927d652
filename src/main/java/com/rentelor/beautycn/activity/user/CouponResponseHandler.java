/*
 * Passes the wallet coupon response to handleResponse, typed as ResultBody<List<Coupon>>, with
 * CouponListCallback taking the parsed list.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

class CouponResponseHandler implements Response.Listener<String> {
	final MyWalletActivity activity;

	CouponResponseHandler(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String json) {
		activity.handleResponse(json, new CouponResultType(this).getType(),
				new CouponListCallback(this));
	}
}
