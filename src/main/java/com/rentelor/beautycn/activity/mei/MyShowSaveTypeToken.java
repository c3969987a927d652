/*
 * Gson type token for a ResultBody with an untyped payload, built per response by
 * MyShowSaveResponseHandler.
 */
package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

// Gson type of the save response
class MyShowSaveTypeToken extends TypeToken<ResultBody<Object>> {

     MyShowSaveTypeToken(MyShowSaveResponseHandler handler) {
        owner = handler;
    }

    final MyShowSaveResponseHandler owner;

}
