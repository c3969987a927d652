/*
 * Volley success listener for the designer comment request: it passes the raw response string to
 * the activity's handleResponse, together with the Gson type from CommentListType and a
 * CommentListCallback.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class DesignerCommentLoadListener implements Response.Listener<String> {
    final DesignerCommentActivity activity;

    DesignerCommentLoadListener(DesignerCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
        activity.handleResponse(s, new CommentListType(this).getType(), new CommentListCallback(this));
    }
}
