/*
 * Gson type token whose getType() yields List<MemberCard>, used when parsing the refreshed card
 * list.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.MemberCard;

import java.util.List;

class MemberCardTypeToken extends TypeToken<List<MemberCard>> {

	private final CardsLoadCallback callback;

	MemberCardTypeToken(CardsLoadCallback callback) {
		this.callback = callback;
	}

}
