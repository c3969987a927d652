/*
 * Gson type token whose getType() yields ResultBody<AdvisoryTO>, the type AdvisoryDetailLoader
 * passes to handleResponse for a detail response.
 */
package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.AdvisoryTO;
import com.rentelor.beautycn.bean.ResultBody;

class AdvisoryResultTypeToken extends
		TypeToken<ResultBody<AdvisoryTO>> {
	final AdvisoryDetailLoader loader;

	AdvisoryResultTypeToken(AdvisoryDetailLoader loader) {
		this.loader = loader;
	}

}
