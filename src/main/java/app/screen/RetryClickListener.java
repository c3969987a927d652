/*
 * Retry listener returned by createRetryListener; it reloads page 1 through the fragment's
 * onRefresh.
 */
package app.screen;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final OrderListFragment owner;

    RetryClickListener(OrderListFragment orderListFragment) {
        owner = orderListFragment;
    }

    @Override
    public void onClick(View view) {
        owner.onRefresh();
    }
}
