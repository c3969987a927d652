/*
 * A click only calls showDefaultState on SearchActivity; this listener sets no keyword, page or
 * searchType itself.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class SearchButtonListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchButtonListener(SearchActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View view) {
		activity.showDefaultState();
	}
}
