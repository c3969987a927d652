/*
 * TypeToken subclass that captures ResultBody<Object>, so the reset response parses without a
 * typed payload.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class ResultBodyObjectTypeToken extends TypeToken<ResultBody<Object>> {
    private final ForgetPwdResponseCallback parent;

    ResultBodyObjectTypeToken(ForgetPwdResponseCallback parent) {
        this.parent = parent;
    }
}
