/*
 * TypeToken subclass that captures ResultBody<UserTO>, so Gson parses the login response with its
 * type argument kept.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.UserTO;

class LoginResultTypeToken extends TypeToken<ResultBody<UserTO>> {
    private final LoginResponseCallback parent;

    LoginResultTypeToken(LoginResponseCallback parent) {
        this.parent = parent;
    }
}
