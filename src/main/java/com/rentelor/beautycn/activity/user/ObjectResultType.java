/*
 * Captures ResultBody<Object> as a generic type for decoding reply responses, whose data field
 * ReplyResultCallback does not read.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class ObjectResultType extends TypeToken<ResultBody<Object>> {
	final ReplySuccessCallback outer;

	ObjectResultType(ReplySuccessCallback outer) {
		this.outer = outer;
	}
}
