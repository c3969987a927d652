package com.rentelor.beautycn.activity.user;

import app.callback.ValueCallback;

class ReplyResultCallback implements ValueCallback<Object> {
	final ReplySuccessCallback outer;

	ReplyResultCallback(ReplySuccessCallback outer) {
		this.outer = outer;
	}

	@Override
	public void onValue(Object result) {
		// After a successful reply, the input is cleared before loadFeedback runs.
		outer.activity.replyEdit.setText("");
		outer.activity.loadFeedback();
	}

	@Override
	public void onDone() {
	}
}
