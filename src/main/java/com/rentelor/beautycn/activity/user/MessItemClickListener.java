/*
 * Opens a tapped message. It marks the message read through the activity and starts
 * MyMessDetailActivity with the message's URL under the key url. Rows whose id is -1 are ignored,
 * and so are null items.
 */
package com.rentelor.beautycn.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.rentelor.beautycn.bean.Mess;

import app.util.IntentUtil;

class MessItemClickListener implements AdapterView.OnItemClickListener {
	final MyMessActivity activity;

	MessItemClickListener(MyMessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (id == -1)
			return;
		Mess m = (Mess) parent.getItemAtPosition(position);
		if (m != null) {
			activity.markRead(m.getId());
			Bundle bundle = new Bundle();
			bundle.putString("url", m.getUrl());
			IntentUtil.startActivity(activity, MyMessDetailActivity.class,
					bundle);// 查看详情
		}
	}
}
