/*
 * Parses a member card query reply. A non-empty list sets view state 3, loads the cards per shop
 * and refreshes the list; an empty or unparsable reply shows the phone number and sets state 2.
 * Errors only show a toast.
 */
package com.rentelor.beautycn.activity.user;

import java.util.List;

import com.rentelor.beautycn.bean.MemberCardTO;
import app.util.GsonHelper;
import app.util.ResultListener;

/**
 * 会员卡查询回调
 * 
 */
class CardsSearchCallback implements ResultListener {

	private final UserCardsActivity activity;

	CardsSearchCallback(UserCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String result) {
		activity.showToast(result);
	}

	@Override
	public void onSuccess(String result) {
		List<MemberCardTO> cards = null;
		try {
			cards = GsonHelper.getInstance().parseType(result, new MemberCardTOListTypeToken(this).getType());
		} catch (Exception e) {
			// A parse exception is printed and leaves cards null, so it takes the state 2 path.
			e.printStackTrace();
		}

		if (cards != null && cards.size() != 0) {
			activity.setViewState(3);
			activity.loadShopCards(cards);
			activity.refreshList();
		} else {
			activity.phoneText.setText(activity.phone);
			activity.setViewState(2);
		}
	}

}
