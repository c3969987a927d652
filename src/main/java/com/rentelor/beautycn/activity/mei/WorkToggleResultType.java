/*
 * Captures ResultBody<Object> as a Gson TypeToken subclass, which is used to parse collect and
 * like toggle responses.
 */
package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class WorkToggleResultType extends TypeToken<ResultBody<Object>> {

	final WorkToggleResponseCallback owner;

	WorkToggleResultType(WorkToggleResponseCallback workToggleResponseCallback) {
		this.owner = workToggleResponseCallback;
	}
}
