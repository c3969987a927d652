/*
 * Opens the reserve detail screen for a tapped list row, passing the reserve id and the whole
 * reserve serialized as JSON.
 */
package com.rentelor.beautycn.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.util.GsonHelper;
import app.util.IntentUtil;
import com.rentelor.beautycn.bean.Reserve;

class ReserveItemClickListener implements AdapterView.OnItemClickListener {
	final MyReserveActivity activity;

	ReserveItemClickListener(MyReserveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos,
			long id) {
		// A row id of -1 is skipped before any cast, as list header and footer rows report that
		// id.
		if (id == -1)
			return;

		Reserve item = (Reserve) adapterView.getItemAtPosition(pos);
		// A null item shows a retry toast instead of starting the detail screen with missing data.
		if (item == null) {
			activity.showLongToast("预约信息获取失败，请稍后重试");
			return;
		}

		Bundle bundle = new Bundle();
		bundle.putString("reserveId", item.getId());
		// The full reserve travels as JSON under "strBean", next to its id, so the detail screen
		// gets both.
		bundle.putString("strBean",
				GsonHelper.getInstance().getGson().toJson(item));
		IntentUtil.startActivity(activity, MyReserveDetailActivity.class,
				bundle);
	}
}
