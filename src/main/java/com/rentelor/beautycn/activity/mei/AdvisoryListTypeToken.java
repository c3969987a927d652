/*
 * Gson type token for a ResultBody wrapping a list of AdvisoryTO. MyAdvisoryResponseHandler builds
 * one per response and passes its getType to handleResponse.
 */
package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.AdvisoryTO;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

// Gson type of the advisory list response
class AdvisoryListTypeToken extends TypeToken<ResultBody<List<AdvisoryTO>>> {

    AdvisoryListTypeToken(MyAdvisoryResponseHandler handler) {
        owner = handler;
    }

    final MyAdvisoryResponseHandler owner;
}
