/*
 * Gson type token whose getType() yields List<MemberCardTO>; the card search callback uses it to
 * parse its reply.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.MemberCardTO;

import java.util.List;

/**
 * 会员卡列表类型
 * 
 */
class MemberCardTOListTypeToken extends TypeToken<List<MemberCardTO>> {

	private final CardsSearchCallback callback;

	MemberCardTOListTypeToken(CardsSearchCallback callback) {
		this.callback = callback;
	}

}
