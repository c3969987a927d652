/*
 * Handles the designer-detail reply: it closes the progress dialog, then passes the body with
 * DesignerType's type to handleResponse and a DesignerDetailCallback.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class DesignerDetailResponse implements Response.Listener<String> {
	final ReserveActivity activity;

	DesignerDetailResponse(ReserveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String result) {
		activity.dismissProgressDialog();
		activity.handleResponse(result, new DesignerType(this).getType(), new DesignerDetailCallback(this));
	}
}
