/*
 * Opens the shop detail screen for the shop of a given order. The order is captured when the
 * listener is built, and only its shop id is forwarded.
 */
package com.rentelor.beautycn.activity.user;

import android.os.Bundle;
import android.view.View;

import app.util.GsonHelper;
import app.util.IntentUtil;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.order.ShopDetailActivity;
import com.rentelor.beautycn.bean.OrderTO;
import com.rentelor.beautycn.bean.ShopTO;

class ShopDetailClickListener implements View.OnClickListener {
	final MyOrderDetailActivity activity;
	final OrderTO order;

	ShopDetailClickListener(MyOrderDetailActivity activity, OrderTO order) {
		this.activity = activity;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// An empty shop id shows a toast and stops, so the shop screen is never started without an
		// id.
		if (BaseActivity.isEmpty(order.getShopId())) {
			activity.showLongToast("门店信息获取失败，请稍后重试");
			return;
		}

		// Only the id is set, so the serialized ShopTO sent under "shopInfo" carries just that
		// field.
		ShopTO shopBean = new ShopTO();
		shopBean.setId(order.getShopId());

		Bundle bundle = new Bundle();
		bundle.putString("shopInfo",
				GsonHelper.getInstance().getGson().toJson(shopBean));
		IntentUtil.startActivity(activity, ShopDetailActivity.class, bundle);
	}
}
