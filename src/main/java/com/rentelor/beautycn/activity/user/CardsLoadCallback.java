/*
 * Parses the refreshed member card list with Gson. A non-empty list sets view state 3, groups the
 * cards by shop and refreshes the list, while errors, parse failures and empty lists set view
 * state 1.
 */
package com.rentelor.beautycn.activity.user;

import java.util.List;

import com.rentelor.beautycn.bean.MemberCard;
import app.util.GsonHelper;
import app.util.ResultListener;

/**
 * 刷新会员卡回调
 * 
 */
class CardsLoadCallback implements ResultListener {

	private final UserCardsActivity activity;

	CardsLoadCallback(UserCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String result) {
		activity.setViewState(1);
	}

	@Override
	public void onSuccess(String result) {
		List<MemberCard> cards = null;
		try {
			cards = GsonHelper.getInstance().parseType(result, new MemberCardTypeToken(this).getType());
		} catch (Exception e) {
			// A parse exception is printed and leaves cards null, which sends it down the state 1
			// branch.
			e.printStackTrace();
		}

		if (cards != null && cards.size() != 0) {
			activity.setViewState(3);
			activity.groupCardsByShop(cards);
			activity.refreshList();
		} else {
			activity.setViewState(1);
		}
	}

}
