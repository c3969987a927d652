/*
 * Row callback given to the order adapter: the clicked id goes straight to showDeleteDialog, which
 * rejects an empty id with a toast.
 */
package app.screen;

import app.util.IdClickListener;

class OrderErrorCallback extends IdClickListener {
    final OrderListFragment owner;

    OrderErrorCallback(OrderListFragment orderListFragment) {
        owner = orderListFragment;
    }

    @Override
    public void onIdClick(String id) {
        owner.showDeleteDialog(id);
    }
}
