/*
 * Long-pressing an order row offers to delete that order by opening the fragment's delete dialog
 * with its id.
 */
package app.screen;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rentelor.beautycn.bean.OrderTO;

class OrderItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final OrderListFragment owner;

    OrderItemLongClickListener(OrderListFragment orderListFragment) {
        owner = orderListFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // A null lookup opens no dialog and leaves the press unhandled.
        OrderTO order = (OrderTO) ((ListView) adapterView).getItemAtPosition(i);
        if (null != order)
            owner.showDeleteDialog(order.getId());
        // Only a row that opened the dialog consumes the long press.
        return null != order;
    }
}
