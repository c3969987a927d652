/*
 * Subclassed so Gson gets the parameterized ResultBody<Object> type for the ad-read response
 * through getType.
 */
package com.rentelor.beautycn.activity;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

// Anonymous type token matching ResultBody<Object>
class AdReadTypeToken extends TypeToken<ResultBody<Object>> {
    final AdReadCallback parent;

    AdReadTypeToken(AdReadCallback parent) {
        this.parent = parent;
    }
}
