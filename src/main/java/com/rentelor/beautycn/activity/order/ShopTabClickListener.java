/*
 * Switches the search to shops (searchType 1), hides the options row, closes the type popup and
 * filters history by the current keyword, with empty text counting as "".
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

import com.rentelor.beautycn.activity.BaseActivity;

/**
 * 门店按钮单击监听器
 * 
 */
class ShopTabClickListener implements View.OnClickListener {
	final SearchActivity activity;

	ShopTabClickListener(SearchActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.searchType = 1;
		activity.targetText.setText("门店");
		activity.optionsLayout.setVisibility(View.GONE);
		activity.dismissChooseTypePopup();
		String keyword = activity.searchEdit.getText().toString();
		if (BaseActivity.isEmpty(keyword)) {
			keyword = "";
		}
		activity.filterHistory(keyword);
		// Results reload from page 1 only while the cancel button is visible.
		if (activity.cancelButton.getVisibility() == View.VISIBLE) {
			activity.page = 1;
			activity.loadSearchResults();
		}
	}
}
