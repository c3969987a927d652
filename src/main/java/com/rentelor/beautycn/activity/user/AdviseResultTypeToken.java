/*
 * TypeToken subclass that captures ResultBody<FeedBackTO>, so Gson parses the feedback response
 * with its type argument kept.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.FeedBackTO;
import com.rentelor.beautycn.bean.ResultBody;

class AdviseResultTypeToken extends TypeToken<ResultBody<FeedBackTO>> {
    private final AdviseResponseCallback parent;

    AdviseResultTypeToken(AdviseResponseCallback parent) {
        this.parent = parent;
    }
}
