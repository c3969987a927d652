/*
 * Retry handler for EmptyLayout's empty and error buttons; it calls onRefresh, which does nothing
 * unless a subclass overrides it.
 */
package app.screen;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {

	final BaseListFragment owner;

	RetryClickListener2(BaseListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onRefresh();
	}
}
