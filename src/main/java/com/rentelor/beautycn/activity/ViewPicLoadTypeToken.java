/*
 * Subclass that gives Gson the ResultBody<Object> type through getType for the praise response.
 */
package com.rentelor.beautycn.activity;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

// Anonymous type token matching ResultBody<Object>
class ViewPicLoadTypeToken extends TypeToken<ResultBody<Object>> {
    final ViewPicLoadCallback parent;

    ViewPicLoadTypeToken(ViewPicLoadCallback parent) {
        this.parent = parent;
    }
}
