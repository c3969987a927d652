/*
 * Gson type token for a bare AdvisoryTO, without the ResultBody wrapper, holding an
 * AdvisoryActivity.
 */
package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.AdvisoryTO;

class AdvisoryTypeToken extends TypeToken<AdvisoryTO> {
	final AdvisoryActivity activity;

	AdvisoryTypeToken(AdvisoryActivity activity) {
		this.activity = activity;
	}

}
