/*
 * Gson type token for a bare OrderTO, without the ResultBody wrapper that MorningOrderResultType
 * describes.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.OrderTO;

class MorningOrderTypeToken extends TypeToken<OrderTO> {
	final MyOrderDetailMorningActivity activity;

	MorningOrderTypeToken(MyOrderDetailMorningActivity activity) {
		this.activity = activity;
	}
}
