/*
 * Subclass that gives Gson the ResultBody<Object> type through getType for the welcome version
 * response.
 */
package com.rentelor.beautycn.activity;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

// Anonymous type token matching ResultBody<Object>
class WelcomeVersionTypeToken extends TypeToken<ResultBody<Object>> {
    final WelcomeVersionCallback parent;

    WelcomeVersionTypeToken(WelcomeVersionCallback parent) {
        this.parent = parent;
    }
}
