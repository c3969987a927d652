package com.rentelor.beautycn.activity.user;

import app.util.ResultListener;

/**
 * 会员卡历史记录回调
 * 
 */
class CardDetailCallback implements ResultListener {

	private final UserCardDetailActivity activity;

	CardDetailCallback(UserCardDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.showToast(result);
	}

	@Override
	public void onError(String result) {
		// History data arrives through onError; onSuccess only shows its text as a toast.
		activity.onHistoryLoaded(result);
	}

}
