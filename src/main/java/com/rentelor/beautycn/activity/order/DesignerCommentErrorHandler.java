/*
 * On a failed comment request it reports the error, then lowers currentPage by one unless it is
 * already 1 or less, e.g. 3 becomes 2 while 1 stays 1.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DesignerCommentErrorHandler implements Response.ErrorListener {
	final DesignerCommentActivity activity;

	DesignerCommentErrorHandler(DesignerCommentActivity a) {
		activity = a;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
		if (activity.currentPage > 1) activity.currentPage -= 1;
	}
}
