/*
 * Gson type token for a ResultBody wrapping OrderTO, used by OrderPayCreateCallback to parse the
 * order response.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.OrderTO;
import com.rentelor.beautycn.bean.ResultBody;

class OrderResultType extends TypeToken<ResultBody<OrderTO>> {
    final OrderPayCreateCallback owner;

    OrderResultType(OrderPayCreateCallback orderPayCreateCallback) {
        this.owner = orderPayCreateCallback;
    }
}
