/*
 * TypeToken subclass that captures ResultBody<UserTO>, so the third-party login response parses
 * with its type argument kept.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.UserTO;

class ThirdPartyLoginResultTypeToken extends TypeToken<ResultBody<UserTO>> {
    private final ThirdPartyLoginResponseCallback parent;

    ThirdPartyLoginResultTypeToken(ThirdPartyLoginResponseCallback parent) {
        this.parent = parent;
    }
}
