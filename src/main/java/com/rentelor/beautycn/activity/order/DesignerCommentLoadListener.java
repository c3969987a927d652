package com.rentelor.beautycn.activity.order;

import http.HttpRequest;

/**
 * Hands the body to handleResponse with the comment list type and the callback for the parsed
 * list.
 */
class DesignerCommentLoadListener implements HttpRequest.SuccessCallback<String> {
    final DesignerCommentActivity activity;

    DesignerCommentLoadListener(DesignerCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        activity.handleResponse(s, new CommentListType(this).getType(), new CommentListCallback(this));
    }
}
