/*
 * Gson type token whose getType() yields ResultBody<String>, keeping the String type argument that
 * erasure would drop.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

/**
 * ResultBody<String> 类型转换
 * 
 */
class ResultStringTypeToken extends TypeToken<ResultBody<String>> {

	private final ChangePwdResponseHandler loader;

	ResultStringTypeToken(ChangePwdResponseHandler loader) {
		this.loader = loader;
	}

}
