/*
 * Captures ResultBody<OrderTO> through a TypeToken subclass so the order-detail response keeps its
 * generic type when decoded.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.OrderTO;
import com.rentelor.beautycn.bean.ResultBody;

class OrderDetailType extends TypeToken<ResultBody<OrderTO>> {
	final OrderDetailSuccessCallback outer;

	OrderDetailType(OrderDetailSuccessCallback outer) {
		this.outer = outer;
	}
}
