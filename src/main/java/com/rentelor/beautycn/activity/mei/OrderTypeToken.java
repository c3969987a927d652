/*
 * Gson type token for a ResultBody wrapping one OrderTO, built per reply by
 * MorningOrderResponseHandler.
 */
package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.OrderTO;
import com.rentelor.beautycn.bean.ResultBody;

// Gson type of the order response
class OrderTypeToken extends TypeToken<ResultBody<OrderTO>> {

     OrderTypeToken(MorningOrderResponseHandler handler) {
        owner = handler;
    }

    final MorningOrderResponseHandler owner;
}
