/*
 * Stores the decoded message list on the activity. If the list is null or empty, it shows the
 * empty layout; otherwise it clears that layout and rebinds the adapter. Each response replaces
 * the whole list, and there is no paging.
 */
package com.rentelor.beautycn.activity.user;

import com.rentelor.beautycn.bean.Mess;

import app.callback.ValueCallback;

import java.util.List;

class MessListSuccessCallback implements ValueCallback<List<Mess>> {
	final MessLoadSuccessCallback outer;

	MessListSuccessCallback(MessLoadSuccessCallback outer) {
		this.outer = outer;
	}

	@Override
	public void onValue(List<Mess> result) {
		outer.activity.messages = result;
		if (outer.activity.messages == null
				|| outer.activity.messages.size() == 0) {
			outer.activity.showEmpty();
			return;
		}
		outer.activity.clearEmptyLayout();
		outer.activity.adapter.setMessages(outer.activity.messages);
		outer.activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onDone() {
	}
}
