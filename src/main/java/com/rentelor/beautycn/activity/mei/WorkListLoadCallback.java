/*
 * Receives the raw response of a work list page. It has the activity parse it as
 * ResultBody<List<DesignerWork>> and passes the list to WorkListResultCallback.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;

class WorkListLoadCallback implements Response.Listener<String> {

	final HairStyleLsActivity activity;

	WorkListLoadCallback(HairStyleLsActivity hairStyleLsActivity) {
		this.activity = hairStyleLsActivity;
	}

	@Override
	public void onResponse(String response) {
		activity.handleResponse(response, new WorkListResultType(this).getType(),
				new WorkListResultCallback(this));
	}
}
