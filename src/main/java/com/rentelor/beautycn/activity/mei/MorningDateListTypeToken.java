/*
 * Gson type token for a ResultBody wrapping a list of MorningDate. MorningDateResponseHandler
 * creates one per response and hands its type to handleResponse.
 */
package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.MorningDate;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

// Gson type of the available dates response
class MorningDateListTypeToken extends TypeToken<ResultBody<List<MorningDate>>> {

     MorningDateListTypeToken(MorningDateResponseHandler handler) {
        owner = handler;
    }

    final MorningDateResponseHandler owner;
}
