/*
 * After a city check, a true flag shows the saved "address" preference and refreshes
 * SearchActivity, while false shows the "setCity" preference and does not refresh.
 */
package com.rentelor.beautycn.activity.order;

import com.rentelor.beautycn.activity.BaseActivity;

import app.util.AppPrefs;

/**
 * 城市切换结果回调处理类
 * 
 */
class CityChangeCallback implements BaseActivity.CityCheckCallback {
	final SearchActivity activity;

	CityChangeCallback(SearchActivity a) {
		activity = a;
	}

	@Override
	public void onCityChecked(boolean flag) {
		if (flag) {
			activity.addressText.setText(AppPrefs.getString("address", activity));
			activity.onRefresh();
		} else {
			activity.addressText.setText(AppPrefs.getString("setCity", activity));
		}
	}
}
