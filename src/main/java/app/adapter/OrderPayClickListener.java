/*
 * Click handler for an order's pay button. It starts PayActivity from the adapter's context with
 * the order's id in the extras under "orderid", using the order captured when the row was bound.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rentelor.beautycn.activity.PayActivity;
import com.rentelor.beautycn.bean.OrderTO;

class OrderPayClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final OrderTO order;

    OrderPayClickListener(OrderAdapter orderAdapter, OrderTO orderTO) {
        adapter = orderAdapter;
        order = orderTO;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, PayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderid", order.getId());
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
