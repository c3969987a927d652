package com.rentelor.beautycn.activity.order;

import android.view.View;
import android.widget.AdapterView;

/**
 * 排序弹出窗口条目点击监听
 * 
 */
class SortPopupItemListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;
	final int type;
	final String[] labels;

	/**
	 * popupType is stored as type: 2 means distance filtering and anything else means sorting. The
	 * clicked position is an index into labels.
	 */
	SortPopupItemListener(SearchActivity a, int popupType, String[] strs) {
		activity = a;
		type = popupType;
		labels = strs;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (type == 2) {
			activity.distanceText.setText(labels[position]);
			activity.setDistance(position);
		} else {
			activity.orderStateText.setText(labels[position]);
			activity.setSortType(position);
		}
		// The popup is dismissed and its reference cleared once a choice is applied.
		activity.dropdownPopup.dismiss();
		activity.dropdownPopup = null;
	}
}
