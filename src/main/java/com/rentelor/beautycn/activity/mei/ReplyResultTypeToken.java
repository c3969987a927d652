/*
 * Gson type token yielding ResultBody<Object>, the type ReplySubmitLoader passes to
 * handleResponse.
 */
package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class ReplyResultTypeToken extends TypeToken<ResultBody<Object>> {
	final ReplySubmitLoader loader;

	ReplyResultTypeToken(ReplySubmitLoader loader) {
		this.loader = loader;
	}
}
