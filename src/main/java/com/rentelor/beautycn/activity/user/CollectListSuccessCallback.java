/*
 * Merges one decoded page of collected works into the activity's list. Page 1 replaces the list, a
 * later page is appended, and an empty later page steps page back. The screen then shows either
 * the empty layout or the bound list, and the end of data is marked when this page brought
 * nothing.
 */
package com.rentelor.beautycn.activity.user;

import com.rentelor.beautycn.bean.DesignerWork;

import app.callback.ValueCallback;

import java.util.ArrayList;
import java.util.List;

class CollectListSuccessCallback implements ValueCallback<List<DesignerWork>> {
	final CollectLoadSuccessCallback outer;

	CollectListSuccessCallback(CollectLoadSuccessCallback outer) {
		this.outer = outer;
	}

	@Override
	public void onValue(List<DesignerWork> result) {
		if (outer.activity.page == 1) {
			outer.activity.works = result;
		} else if (outer.activity.page > 1) {
			if (result == null || result.size() == 0) {
				// Undoes the load-more increment so the next load-more asks for the same page
				// again, e.g. page 3 returns nothing and page goes back to 2.
				outer.activity.page -= 1;
			} else {
				outer.activity.works.addAll(result);
			}
		}
		if (outer.activity.works == null || outer.activity.works.size() == 0) {
			// A fresh empty list keeps the adapter and later appends from working on null.
			outer.activity.works = new ArrayList<DesignerWork>();
			outer.activity.adapter.setWorks(outer.activity.works);
			outer.activity.adapter.notifyDataSetChanged();
			outer.activity.showEmpty();
			return;
		}
		outer.activity.clearEmptyLayout();
		outer.activity.adapter.setWorks(outer.activity.works);
		if (result == null || result.size() == 0) {
			outer.activity.listView.noMoreData();
		}
		outer.activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onDone() {
	}
}
