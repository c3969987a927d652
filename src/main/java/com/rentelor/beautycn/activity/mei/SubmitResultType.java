/*
 * Captures ResultBody<Object> as a Gson TypeToken subclass, which is used to parse the advisory
 * submit response.
 */
package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class SubmitResultType extends TypeToken<ResultBody<Object>> {

	final AdvisorySubmitCallback owner;

	SubmitResultType(AdvisorySubmitCallback advisorySubmitCallback) {
		this.owner = advisorySubmitCallback;
	}
}
