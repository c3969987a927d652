/*
 * TypeToken subclass for ResultBody<Object>, the envelope PayBackOrderResponse parses;
 * PayBackSuccessCallback ignores its payload.
 */
package com.rentelor.beautycn.activity;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class ObjectResultType extends TypeToken<ResultBody<Object>> {
    final PayBackOrderResponse response;

    ObjectResultType(PayBackOrderResponse response) {
        super();
        this.response = response;
    }
}
