/*
 * Pull-to-refresh resets couponPage to 1 and load-more advances it by one; both then call
 * loadCoupons with the updated page.
 */
package com.rentelor.beautycn.activity.user;

import me.maxwin.view.XListView;

class WalletCouponPagingListener implements XListView.IXListViewListener {
	final MyWalletActivity activity;

	WalletCouponPagingListener(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.couponPage = 1;
		activity.loadCoupons();
	}

	@Override
	public void onLoadMore() {
		activity.couponPage += 1;
		activity.loadCoupons();
	}
}
