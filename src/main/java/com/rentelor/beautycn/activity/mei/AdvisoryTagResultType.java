/*
 * Captures ResultBody<AdvisoryTag> as a Gson TypeToken subclass, so the tag response can be parsed
 * with its full generic type.
 */
package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.AdvisoryTag;
import com.rentelor.beautycn.bean.ResultBody;

class AdvisoryTagResultType extends TypeToken<ResultBody<AdvisoryTag>> {

	final AdvisoryTagLoadCallback owner;

	AdvisoryTagResultType(AdvisoryTagLoadCallback advisoryTagLoadCallback) {
		this.owner = advisoryTagLoadCallback;
	}
}
