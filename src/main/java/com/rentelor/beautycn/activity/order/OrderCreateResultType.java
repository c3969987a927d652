/*
 * Gson type token for a ResultBody wrapping OrderTO, used by OrderCreateCallback to parse the
 * created order.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.OrderTO;
import com.rentelor.beautycn.bean.ResultBody;

class OrderCreateResultType extends TypeToken<ResultBody<OrderTO>> {
    final OrderCreateCallback owner;

    OrderCreateResultType(OrderCreateCallback orderCreateCallback) {
        this.owner = orderCreateCallback;
    }
}
