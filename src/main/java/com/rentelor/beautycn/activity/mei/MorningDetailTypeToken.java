/*
 * Gson type token for a ResultBody wrapping one Morning. MorningDetailResponseHandler creates one
 * per response and passes getType to handleResponse.
 */
package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.Morning;
import com.rentelor.beautycn.bean.ResultBody;

// Gson type of the morning detail response
class MorningDetailTypeToken extends TypeToken<ResultBody<Morning>> {

     MorningDetailTypeToken(MorningDetailResponseHandler handler) {
        owner = handler;
    }

    final MorningDetailResponseHandler owner;
}
