package com.rentelor.beautycn.activity.user;

import app.util.ResultListener;

class CardsErrorCallback implements ResultListener {

	private final UserCardsActivity activity;

	CardsErrorCallback(UserCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String result) {
		activity.showToast(result);
	}

	@Override
	public void onSuccess(String result) {
		// The verify result comes through onSuccess; onError only shows its text.
		activity.onVerifyResult(result);
	}

}
