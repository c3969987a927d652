/*
 * On a failed load of collected works, reports the error through the activity. For a load-more it
 * also steps page back so the same page is requested next time.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CollectLoadErrorCallback implements Response.ErrorListener {
	final MyCollectActivity activity;

	CollectLoadErrorCallback(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
		if (activity.page > 1) activity.page -= 1;
	}
}
