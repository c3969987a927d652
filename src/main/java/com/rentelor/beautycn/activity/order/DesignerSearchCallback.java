/*
 * Merges one page of designer search results into SearchActivity: page 1 replaces the list and
 * later pages append to it, then the adapter gets the list and redraws.
 */
package com.rentelor.beautycn.activity.order;

import com.rentelor.beautycn.bean.DesignerTO;

import app.callback.ValueCallback;

import java.util.List;

class DesignerSearchCallback implements ValueCallback<List<DesignerTO>> {
	final SearchResultResponse parent;

	DesignerSearchCallback(SearchResultResponse response) {
		parent = response;
	}

	@Override
	public void onDone() {
	}

	@Override
	public void onValue(List<DesignerTO> result) {
		// If page 1 comes back null or empty, the empty view shows and the list is cleared; an
		// empty later page marks no more data and takes back the page step, e.g. 3 back to 2.
		if (result != null && result.size() != 0) {
			parent.activity.clearEmptyLayout();
			if (parent.activity.page == 1) {
				parent.activity.designers = result;
			} else {
				parent.activity.designers.addAll(result);
			}
		} else {
			if (parent.activity.page == 1) {
				parent.activity.showEmpty();
				parent.activity.designers = null;
			} else {
				parent.activity.listView.noMoreData();
				parent.activity.page--;
			}
		}
		parent.activity.designerAdapter.setDesigners(parent.activity.designers);
		parent.activity.designerAdapter.notifyDataSetChanged();
	}

}
