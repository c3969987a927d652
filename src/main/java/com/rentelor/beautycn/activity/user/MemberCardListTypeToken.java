/*
 * Gson type token for List<MemberCardTO>, keeping the full generic type that a plain class literal
 * would erase.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.MemberCardTO;

import java.util.List;

class MemberCardListTypeToken extends TypeToken<List<MemberCardTO>> {

	private final UserCardSearchActivity activity;

	MemberCardListTypeToken(UserCardSearchActivity activity) {
		this.activity = activity;
	}

}
