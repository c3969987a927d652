package com.rentelor.beautycn.activity.user;

import app.util.ResultListener;

class CardSearchQueryCallback implements ResultListener {

	private final UserCardSearchActivity activity;

	CardSearchQueryCallback(UserCardSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String result) {
		activity.showToast(result);
		// The search button is made clickable again only here; onSuccess passes the result on.
		activity.searchButton.setClickable(true);
	}

	@Override
	public void onSuccess(String result) {
		activity.onCardQueryResult(result);
	}

}
