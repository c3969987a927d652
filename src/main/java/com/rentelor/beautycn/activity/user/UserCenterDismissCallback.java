/*
 * Volley error listener for UserCenterMeActivity that hands every failed request to the activity's
 * onRequestError handler.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class UserCenterDismissCallback implements Response.ErrorListener {

	private final UserCenterMeActivity activity;

	UserCenterDismissCallback(UserCenterMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
	}

}
