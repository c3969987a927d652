/*
 * Gson type token whose getType() yields List<CardHistoryTO>, so card history JSON parses into a
 * typed list.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.CardHistoryTO;

import java.util.List;

class CardHistoryTypeToken extends TypeToken<List<CardHistoryTO>> {

	private final UserCardDetailActivity activity;

	CardHistoryTypeToken(UserCardDetailActivity activity) {
		this.activity = activity;
	}

}
