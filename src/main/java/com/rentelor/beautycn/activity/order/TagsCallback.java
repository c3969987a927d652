/*
 * Caches a non-empty tag list and shows it on ReserveActivity; null or empty lists are neither
 * cached nor shown.
 */
package com.rentelor.beautycn.activity.order;

import com.rentelor.beautycn.bean.Tag;

import app.callback.ValueCallback;
import app.util.AppPrefs;
import app.util.DateUtils;
import app.util.GsonHelper;

import java.util.List;

class TagsCallback implements ValueCallback<List<Tag>> {
	final TagsResponse parent;

	TagsCallback(TagsResponse response) {
		parent = response;
	}

	@Override
	public void onDone() {
	}

	@Override
	public void onValue(List<Tag> value) {
		// The "order_bz" value is an eight-digit yyyyMMdd stamp, then "::", then the Gson JSON of
		// the tag list.
		if (value != null && value.size() > 0) {
			// cache the tags together with today's date
			AppPrefs.saveString("order_bz", DateUtils.formatNow("yyyyMMdd") + "::" + GsonHelper.getInstance().getGson().toJson(value), parent.activity);
			parent.activity.showTags(value);
		}
	}

}
