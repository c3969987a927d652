/*
 * Error listener that ignores failures and does nothing with the error or with the activity it
 * holds.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class MarkReadErrorCallback implements Response.ErrorListener {

	final MyMessActivity activity;

	MarkReadErrorCallback(MyMessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
