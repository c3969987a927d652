/*
 * Handles a failed delete request by showing a retry-later toast; unlike the success path, it
 * leaves the delete dialog open.
 */
package app.screen;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DeleteOrderErrorListener implements Response.ErrorListener {
    final OrderListFragment owner;

    DeleteOrderErrorListener(OrderListFragment orderListFragment) {
        owner = orderListFragment;
    }

    @Override
    public void onErrorResponse(VolleyError httpError) {
        owner.activity.showToast("服务器抽风，请稍后重试");
    }
}
