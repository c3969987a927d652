/*
 * Merges one parsed page of orders into the fragment, then decides whether the list or the empty
 * view is shown.
 */
package app.screen;

import android.view.View;

import app.callback.ValueCallback;
import com.rentelor.beautycn.bean.OrderTO;

import java.util.List;

class OrderListResultCallback implements ValueCallback<List<OrderTO>> {
    final OrderLoadListener owner;

    OrderListResultCallback(OrderLoadListener orderLoadListener) {
        owner = orderLoadListener;
    }

    @Override
    public void onValue(List<OrderTO> orderList) {
        // Page 1 replaces the list, and a later page is appended. When a later page comes back
        // null or empty, page steps back so the next load-more asks for the same page again.
        // Example: page 3 returns nothing, so page becomes 2 and orders stays unchanged.
        if (owner.owner.page == 1)
            owner.owner.orders = orderList;
        else if (owner.owner.page > 1)
            if (orderList == null || orderList.size() == 0)
                owner.owner.page--;
            else
                owner.owner.orders.addAll(orderList);
        // With no orders at all, paging stops and the empty view replaces the list.
        if (owner.owner.orders == null || owner.owner.orders.size() == 0) {
            owner.owner.listView.noMoreData();
            owner.owner.emptyView.setVisibility(View.VISIBLE);
            owner.owner.listView.setVisibility(View.GONE);
        } else {
            owner.owner.emptyView.setVisibility(View.GONE);
            owner.owner.listView.setVisibility(View.VISIBLE);
            // An empty page on a non-empty list only marks the end. The adapter is updated only
            // when new rows arrived, and on page 1 the list also scrolls back to the top.
            if (orderList == null || orderList.size() == 0)
                owner.owner.listView.noMoreData();
            else {
                owner.owner.orderAdapter.setOrders(owner.owner.orders);
                owner.owner.orderAdapter.notifyDataSetChanged();
                if (owner.owner.page == 1)
                    owner.owner.listView.setSelection(0);
            }
        }
    }

    @Override
    public void onDone() {
    }
}
