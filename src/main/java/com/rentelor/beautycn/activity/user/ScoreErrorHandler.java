/*
 * On a failed score request, reports the error, stops the refresh indicator and undoes the page
 * step taken by load-more.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ScoreErrorHandler implements Response.ErrorListener {
	final MyWalletActivity activity;

	ScoreErrorHandler(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
		activity.stopScoreRefresh();
		// Page 1 is never decremented, so after a failed load-more, e.g. of page 3, scorePage is
		// back at 2.
		if (activity.scorePage > 1) activity.scorePage--;
	}
}
