/*
 * Captures ResultBody<Object> through a TypeToken subclass so Gson can decode collect and like
 * responses with their generic type.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class CollectLikeResultType extends TypeToken<ResultBody<Object>> {
	final CollectLikeCallback outer;

	CollectLikeResultType(CollectLikeCallback outer) {
		this.outer = outer;
	}
}
