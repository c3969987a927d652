/*
 * A TypeToken yielding ResultBody<Object>, for the reservation reply whose payload
 * ReserveSuccessCallback ignores.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class ObjectResultType extends TypeToken<ResultBody<Object>> {
	final ReserveStepCallback parent;

	ObjectResultType(ReserveStepCallback reserveStepCallback) {
		super();
		parent = reserveStepCallback;
	}
}
