package com.rentelor.beautycn.activity.order;

import android.view.View;

import com.rentelor.beautycn.bean.SearchLabel;

import app.callback.ValueCallback;

import java.util.ArrayList;

class SearchLabelCallback implements ValueCallback<ArrayList<SearchLabel>> {
	final SearchLabelResponse parent;

	SearchLabelCallback(SearchLabelResponse searchLabelResponse) {
		parent = searchLabelResponse;
	}

	@Override
	public void onDone() {
		// onDone hides the hot-label grid. onValue stores the labels, which item clicks index by
		// position, then shows them.
		parent.activity.hotGridView.setVisibility(View.GONE);
	}

	@Override
	public void onValue(ArrayList<SearchLabel> labels) {
		parent.activity.hotLabels = labels;
		parent.activity.showHotLabels();
	}
}
