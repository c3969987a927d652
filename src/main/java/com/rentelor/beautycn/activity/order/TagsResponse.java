/*
 * Handles the tags reply: it closes the progress dialog, then reads the body as
 * ResultBody<List<Tag>> and hands it to TagsCallback.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class TagsResponse implements Response.Listener<String> {
	final ReserveActivity activity;

	TagsResponse(ReserveActivity a) {
		activity = a;
	}

	@Override
	public void onResponse(String body) {
		activity.dismissProgressDialog();
		activity.handleResponse(body, new TagsResultType(this).getType(), new TagsCallback(this));
	}
}
