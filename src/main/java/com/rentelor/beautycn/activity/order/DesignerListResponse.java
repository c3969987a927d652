/*
 * Handles the designer-list reply for ReserveActivity: it closes the progress dialog, then passes
 * the body with DesignerListType's type to handleResponse and a DesignerListCallback.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class DesignerListResponse implements Response.Listener<String> {
	final ReserveActivity activity;

	DesignerListResponse(ReserveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String body) {
		activity.dismissProgressDialog();
		activity.handleResponse(body, new DesignerListType(this).getType(), new DesignerListCallback(this));
	}
}
