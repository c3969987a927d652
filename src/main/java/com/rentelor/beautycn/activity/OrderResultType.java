/*
 * TypeToken subclass giving Gson the ResultBody<OrderTO> type that PayOrderResponse uses to parse
 * the order to be paid.
 */
package com.rentelor.beautycn.activity;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.OrderTO;
import com.rentelor.beautycn.bean.ResultBody;

class OrderResultType extends TypeToken<ResultBody<OrderTO>> {
    final PayOrderResponse response;

    OrderResultType(PayOrderResponse response) {
        super();
        this.response = response;
    }
}
