/*
 * Gson type token whose getType() yields ResultBody<UserTO>, used to parse the register or bind
 * reply.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.UserTO;

/**
 * 注册/绑定接口返回数据
 * 
 */
class UserResultTypeToken extends TypeToken<ResultBody<UserTO>> {

	private final RegisterLoginCallback callback;

	UserResultTypeToken(RegisterLoginCallback callback) {
		this.callback = callback;
	}

}
