/*
 * A TypeToken yielding ResultBody<OrderTO>, which ReserveSubmitCallback uses to read the created
 * order from the submit reply.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.OrderTO;
import com.rentelor.beautycn.bean.ResultBody;

class OrderResultType2 extends TypeToken<ResultBody<OrderTO>> {
	final ReserveSubmitCallback parent;

	OrderResultType2(ReserveSubmitCallback reserveSubmitCallback) {
		super();
		parent = reserveSubmitCallback;
	}
}
