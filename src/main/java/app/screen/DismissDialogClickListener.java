/*
 * Cancel button of the delete dialog; it only closes the dialog the fragment currently holds.
 */
package app.screen;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final OrderListFragment owner;

    DismissDialogClickListener(OrderListFragment orderListFragment) {
        owner = orderListFragment;
    }

    @Override
    public void onClick(View view) {
        owner.deleteDialog.dismiss();
    }
}
