/*
 * Gson type token whose getType() yields ResultBody<UserTO>, used to parse the profile update
 * reply.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.UserTO;

class UserInfoTypeToken extends TypeToken<ResultBody<UserTO>> {

	private final UserInfoUpdateCallback callback;

	UserInfoTypeToken(UserInfoUpdateCallback callback) {
		this.callback = callback;
	}

}
