/*
 * Applies a parsed advisory page to AdvisoryFragment: page 1 replaces the list object, later pages
 * append to it, and an empty result sets footer state 2.
 */
package app.screen;

import app.callback.ValueCallback;

import com.rentelor.beautycn.bean.AdvisoryTO;

import java.util.ArrayList;

class AdvisoryListCallback implements ValueCallback<ArrayList<AdvisoryTO>> {
	final AdvisoryLoadListener owner;

	AdvisoryListCallback(AdvisoryLoadListener owner) {
		this.owner = owner;
	}

	@Override
	public void onValue(ArrayList<AdvisoryTO> value) {
		owner.owner.refreshLayout.setRefreshing(false);
		// A null or empty reply on page 1 clears the list; on later pages it steps page back, e.g.
		// 3 to 2, so another bottom swipe asks for 3 again.
		if (value == null || value.size() == 0) {
			// 没有更多
			owner.owner.adapter.setFooterState(2);
			if (owner.owner.page == 1) {
				owner.owner.advisories = new ArrayList<AdvisoryTO>();
				owner.owner.adapter.setList(owner.owner.advisories);
				owner.owner.adapter.refresh();
			}
			if (owner.owner.page != 1) {
				owner.owner.page--;
			}
		} else {
			owner.owner.adapter.setFooterState(0);
			if (owner.owner.page == 1) {
				owner.owner.advisories = value;
			} else if (owner.owner.page > 1) {
				owner.owner.advisories.addAll(value);
			}
			owner.owner.adapter.setList(owner.owner.advisories);
			owner.owner.adapter.refresh();
		}
	}

	@Override
	public void onDone() {
		owner.owner.refreshLayout.setRefreshing(false);
		owner.owner.adapter.setFooterState(0);
	}
}
