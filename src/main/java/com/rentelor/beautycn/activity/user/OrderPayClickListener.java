/*
 * Starts PayActivity for the order shown, passing the activity's orderId in a Bundle under the key
 * orderid. orderId is read when the click happens, not when the listener is created.
 */
package com.rentelor.beautycn.activity.user;

import android.os.Bundle;
import android.view.View;

import com.rentelor.beautycn.activity.PayActivity;

import app.util.IntentUtil;

class OrderPayClickListener implements View.OnClickListener {
	final MyOrderDetailActivity activity;

	OrderPayClickListener(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("orderid", activity.orderId);
		IntentUtil.startActivity(activity, PayActivity.class, bundle);// 支付页面
	}
}
