package com.rentelor.beautycn.activity.user;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * 我的钱包请求异常回调
 * 
 */
class MyWalletRefreshCallback implements Response.ErrorListener {

	private final MyWalletActivity activity;

	MyWalletRefreshCallback(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Any HTTP error is reported first, then the coupon list loading is stopped.
		activity.onRequestError();
		activity.stopCouponRefresh();
		if (activity.couponPage > 1) activity.couponPage--;
	}

}
