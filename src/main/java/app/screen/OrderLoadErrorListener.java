/*
 * Handles a failed order list request: the refresh indicator stops and the empty view replaces the
 * list. The empty view's click listener reloads page 1.
 */
package app.screen;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class OrderLoadErrorListener implements Response.ErrorListener {
    final OrderListFragment owner;

    OrderLoadErrorListener(OrderListFragment orderListFragment) {
        owner = orderListFragment;
    }

    @Override
    public void onErrorResponse(VolleyError httpError) {
        owner.stopRefresh();
        owner.emptyView.setVisibility(View.VISIBLE);
        owner.listView.setVisibility(View.GONE);
        // Runs the base fragment's error handling last, after the views are switched.
        owner.onRequestError();
    }
}
