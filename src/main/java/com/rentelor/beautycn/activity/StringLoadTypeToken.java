/*
 * Gives Gson the parameterized ResultBody<String> type through getType for the String response.
 */
package com.rentelor.beautycn.activity;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

// Anonymous type token matching ResultBody<String>
class StringLoadTypeToken extends TypeToken<ResultBody<String>> {
    final StringLoadCallback parent;

    StringLoadTypeToken(StringLoadCallback parent) {
        this.parent = parent;
    }
}
