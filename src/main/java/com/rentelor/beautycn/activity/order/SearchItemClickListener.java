/*
 * Handles a hot-label click: shop labels switch to shop search, designer labels with an id open
 * that designer, and other labels fall back to a designer keyword search.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.util.IntentUtil;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.bean.SearchLabel;

/**
 * 搜索热词标签条目点击监听器
 * 
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;

	SearchItemClickListener(SearchActivity a) {
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// An id of -1 is ignored, so it never indexes hotLabels.
		if (id == -1) {
			return;
		}
		SearchLabel label = activity.hotLabels.get(position);
		if (label != null) {
			// Any type other than "shop", compared without case and including null, takes the
			// designer branch.
			if ("shop".equalsIgnoreCase(label.getType())) {
				activity.searchType = 1;
				activity.targetText.setText("门店");
				activity.optionsLayout.setVisibility(View.GONE);
				MainApp.getInstance().sendLog(activity, "7101", "");
			} else {
				MainApp.getInstance().sendLog(activity, "8011", "");
				if (!BaseActivity.isEmpty(label.getId())) {
					Bundle bundle = new Bundle();
					bundle.putString("designerId", label.getId());
					IntentUtil.startActivity(activity, DesignerDetailActivity.class, bundle);
					return;
				}
				activity.showLongToast("此人很懒，信息不完整");
				activity.searchType = 2;
				activity.targetText.setText("发型师");
				activity.optionsLayout.setVisibility(View.GONE);
			}
			// Both search branches copy the label keyword into the field and the edit box, then
			// show the searching state and load page 1.
			activity.keyword = label.getKeyword();
			activity.searchEdit.setText(activity.keyword);
			activity.showSearchingState();
			// Restarts at page 1. loadSearchResults is called for both types, and searchType
			// selects how the results are handled.
			activity.page = 1;
			activity.loadSearchResults();
		}
	}
}
