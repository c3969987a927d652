/*
 * Gson type token for a ResultBody wrapping a list of Morning. MorningListResponseHandler builds
 * one per response and passes getType to handleResponse.
 */
package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.Morning;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

// Gson type of the morning list response
class MorningListTypeToken extends TypeToken<ResultBody<List<Morning>>> {

     MorningListTypeToken(MorningListResponseHandler handler) {
        owner = handler;
    }

    final MorningListResponseHandler owner;
}
