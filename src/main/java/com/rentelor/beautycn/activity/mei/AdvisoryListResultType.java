/*
 * Captures the generic type ResultBody<List<AdvisoryTO>> as a Gson TypeToken subclass, so the
 * advisory list response can be parsed into that type.
 */
package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.AdvisoryTO;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class AdvisoryListResultType extends
		TypeToken<ResultBody<List<AdvisoryTO>>> {

	final AdvisoryListLoadCallback owner;

	AdvisoryListResultType(AdvisoryListLoadCallback advisoryListLoadCallback) {
		this.owner = advisoryListLoadCallback;
	}
}
