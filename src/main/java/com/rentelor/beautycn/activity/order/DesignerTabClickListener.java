package com.rentelor.beautycn.activity.order;

import android.view.View;

import com.rentelor.beautycn.activity.BaseActivity;

/**
 * 发型师按钮单击监听器
 * 
 */
class DesignerTabClickListener implements View.OnClickListener {
	final SearchActivity activity;

	DesignerTabClickListener(SearchActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View view) {
		activity.searchType = 2;
		activity.targetText.setText("发型师");
		activity.optionsLayout.setVisibility(View.GONE);
		activity.dismissChooseTypePopup();
		String keyword = activity.searchEdit.getText().toString();
		// An empty keyword becomes "" before the history is filtered.
		if (BaseActivity.isEmpty(keyword)) {
			keyword = "";
		}
		activity.filterHistory(keyword);
		// Results reload only while the cancel button is visible, restarting at page 1.
		// loadSearchResults also serves designer search, type 2.
		if (activity.cancelButton.getVisibility() == View.VISIBLE) {
			activity.page = 1;
			activity.loadSearchResults();
		}
	}
}
