/*
 * Gson type token yielding ResultBody<Object>, used by LikeRequestLoader; LikeToggleCallback
 * ignores the parsed value.
 */
package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class LikeResultTypeToken extends TypeToken<ResultBody<Object>> {
	final LikeRequestLoader loader;

	LikeResultTypeToken(LikeRequestLoader loader) {
		this.loader = loader;
	}
}
