/*
 * Opens the order detail screen for a tapped row, passing the order's id in a Bundle under the
 * "orderId" key.
 */
package app.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rentelor.beautycn.activity.user.MyOrderDetailActivity;
import com.rentelor.beautycn.bean.OrderTO;

import app.util.IntentUtil;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListFragment owner;

    OrderItemClickListener(OrderListFragment orderListFragment) {
        owner = orderListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // getItemAtPosition goes through the list's adapter, so a row with no order behind it
        // yields null; in that case only a toast is shown.
        OrderTO order = (OrderTO) ((ListView) adapterView).getItemAtPosition(i);
        if (null == order)
            owner.activity.showToast("获取订单失败");
        else {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", order.getId());
            IntentUtil.startActivity(owner.activity, MyOrderDetailActivity.class, bundle);
        }
    }
}
