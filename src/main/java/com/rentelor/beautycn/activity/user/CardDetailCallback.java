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
	public void onError(String result) {
		activity.showToast(result);
	}

	@Override
	public void onSuccess(String result) {
		// History data arrives through onSuccess; onError only shows its text as a toast.
		activity.onHistoryLoaded(result);
	}

}
