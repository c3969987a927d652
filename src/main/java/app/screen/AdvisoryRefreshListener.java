/*
 * Turns swipes on the advisory list into page loads: a top swipe reloads from page 1, any other
 * direction sets footer state 1 and asks for the next page.
 */
package app.screen;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

class AdvisoryRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
	final AdvisoryFragment owner;

	AdvisoryRefreshListener(AdvisoryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction) {
		if (direction == SwipyRefreshLayoutDirection.TOP) {
			owner.page = 1;
			owner.loadAdvisories();
		} else {
			owner.adapter.setFooterState(1);
			owner.page++;
			owner.loadAdvisories();
		}
	}
}
