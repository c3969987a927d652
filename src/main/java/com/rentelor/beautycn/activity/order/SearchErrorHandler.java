/*
 * On a failed search it reports the error and steps page back by one unless it is 1 or less, e.g.
 * page 4 becomes 3.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SearchErrorHandler implements Response.ErrorListener {
	final SearchActivity activity;

	SearchErrorHandler(SearchActivity a) {
		activity = a;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
		if (activity.page > 1) activity.page--;
	}
}
