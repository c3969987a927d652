/*
 * Click on the empty view: restarts loading at page 1 by calling loadOrders directly.
 */
package app.screen;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final OrderListFragment owner;

    ReloadClickListener(OrderListFragment orderListFragment) {
        owner = orderListFragment;
    }

    @Override
    public void onClick(View view) {
        owner.page = 1;
        owner.loadOrders();
    }
}
