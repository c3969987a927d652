/*
 * Submits a search with the search box text; text that BaseActivity.isEmpty treats as empty leaves
 * the stored keyword alone and starts no search.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

import com.rentelor.beautycn.activity.BaseActivity;

/**
 * 提交查询按钮点击监听
 * 
 */
class SearchSubmitListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchSubmitListener(SearchActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		String keyword = activity.searchEdit.getText().toString();
		if (!BaseActivity.isEmpty(keyword)) {
			activity.keyword = keyword;
			activity.submitSearch();
		}
	}
}
