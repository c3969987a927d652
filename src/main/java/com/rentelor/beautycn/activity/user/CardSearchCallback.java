package com.rentelor.beautycn.activity.user;

import app.util.ResultListener;

class CardSearchCallback implements ResultListener {

	private final UserCardSearchActivity activity;

	CardSearchCallback(UserCardSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String result) {
		activity.showToast(result);
	}

	@Override
	public void onSuccess(String result) {
		// The check result comes through onSuccess; onError only shows its text as a toast.
		activity.onCheckResult(result);
	}

}
