/*
 * Confirm button of the delete dialog: each instance carries one order id and hands it to the
 * fragment's deleteOrder when clicked.
 */
package app.screen;

import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {
    final OrderListFragment owner;
    final String orderId;

    DeleteConfirmClickListener(OrderListFragment orderListFragment, String orderId) {
        owner = orderListFragment;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        owner.deleteOrder(orderId);
    }
}
