package com.rentelor.beautycn.activity.user;

import app.callback.ValueCallback;

class ReplyResultCallback implements ValueCallback<Object> {
	final ReplySuccessCallback outer;

	ReplyResultCallback(ReplySuccessCallback outer) {
		this.outer = outer;
	}

	@Override
	public void onValue(Object result) {
		// After a successful reply, the input is cleared before bindClickListeners runs.
		outer.activity.replyEdit.setText("");
		outer.activity.bindClickListeners();
	}

	@Override
	public void onDone() {
	}
}
