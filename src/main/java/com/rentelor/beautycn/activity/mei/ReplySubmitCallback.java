package com.rentelor.beautycn.activity.mei;

import app.callback.ValueCallback;
import app.util.AppPrefs;

class ReplySubmitCallback implements ValueCallback<Object> {
	final ReplySubmitLoader loader;

	ReplySubmitCallback(ReplySubmitLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onDone() {
	}

	@Override
	public void onValue(Object value) {

		loader.activity.refreshAfterReply(2);
		loader.activity.showLongToast("回复成功！");

		// The draft cleared next uses "reply" + toUserId, which must match the replyKey
		// ReplyDraftTextWatcher saved under.
		loader.activity.dismissReplyPopup();

		// 清空草稿回复
		AppPrefs.saveString(
				"reply" + loader.toUserId, "",
				loader.activity);
	}
}
