/*
 * Merges one page of designer works into activity.works according to currentPage, then updates the
 * adapter. The list footer and empty view follow the result.
 */
package com.rentelor.beautycn.activity.mei;

import app.callback.ValueCallback;

import com.rentelor.beautycn.bean.DesignerWork;

import java.util.ArrayList;
import java.util.List;

class WorkListResultCallback implements ValueCallback<List<DesignerWork>> {

	final WorkListLoadCallback owner;

	WorkListResultCallback(WorkListLoadCallback workListLoadCallback) {
		this.owner = workListLoadCallback;
	}

	@Override
	public void onValue(List<DesignerWork> result) {
		// Page 1 replaces the whole list; later pages append to it.
		if (owner.activity.currentPage == 1) {
			owner.activity.works = result;
		} else if (owner.activity.currentPage > 1) {
			if (result != null && result.size() != 0) {
				owner.activity.works.addAll(result);
			} else {
				// An empty later page steps currentPage back, so the next load asks for the same
				// page again. For example, if page 3 comes back empty, currentPage returns to 2.
				owner.activity.currentPage--;
			}
		}
		// A null or empty list is replaced by a new empty list before it is given to the adapter,
		// so the adapter never holds null.
		if (owner.activity.works == null || owner.activity.works.size() == 0) {
			owner.activity.works = new ArrayList<DesignerWork>();
			owner.activity.workAdapter.setWorks(owner.activity.works);
			owner.activity.workAdapter.notifyDataSetChanged();
			owner.activity.showEmpty();
		} else {
			owner.activity.clearEmptyLayout();
			owner.activity.workAdapter.setWorks(owner.activity.works);

			// An empty result on a page after page 1 marks the list as having no more data.
			if (result == null || result.size() == 0) {
				owner.activity.listView.noMoreData();
			}
			owner.activity.workAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDone() {

	}
}
