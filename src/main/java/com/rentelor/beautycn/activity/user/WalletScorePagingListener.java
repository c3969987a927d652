/*
 * Pull-to-refresh resets scorePage to 1 and load-more advances it by one. ScoreCallback and
 * ScoreErrorHandler step the page back when a later page is empty or fails.
 */
package com.rentelor.beautycn.activity.user;

import me.maxwin.view.XListView;

class WalletScorePagingListener implements XListView.IXListViewListener {
	final MyWalletActivity activity;

	WalletScorePagingListener(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.scorePage = 1;
		activity.loadScores();
	}

	@Override
	public void onLoadMore() {
		activity.scorePage += 1;
		activity.loadScores();
	}
}
