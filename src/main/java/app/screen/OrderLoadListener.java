/*
 * Receives a successful order list response. It shows the empty view before parsing, and
 * OrderListResultCallback then sets the final visibility when it gets a value.
 */
package app.screen;

import android.view.View;

import com.android.volley.Response;

class OrderLoadListener implements Response.Listener<String> {
    final OrderListFragment owner;

    OrderLoadListener(OrderListFragment orderListFragment) {
        owner = orderListFragment;
    }

    @Override
    public void onResponse(String string) {
        owner.emptyView.setVisibility(View.VISIBLE);
        owner.listView.setVisibility(View.GONE);
        owner.handleResponse(string, new OrderListResponseType(this).getType(), new OrderListResultCallback(this));
    }
}
