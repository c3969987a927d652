/*
 * Runs once a posted comment's response has been handled: it refreshes the detail screen, shows a
 * success toast and closes the reply popup, reaching the activity through the response listener.
 */
package com.rentelor.beautycn.activity.mei;

import app.callback.ValueCallback;

class AdvisoryCommentCallback implements ValueCallback<Object> {
	final AdvisoryCommentResponseListener commentResponseListener;

	AdvisoryCommentCallback(AdvisoryCommentResponseListener listener) {
		commentResponseListener = listener;
	}

	@Override
	public void onValue(Object value) {
		commentResponseListener.activity.refreshAfterReply(1);
		commentResponseListener.activity.showLongToast("评论成功！");
		commentResponseListener.activity.dismissReplyPopup();
	}

	@Override
	public void onDone() {
	}
}
