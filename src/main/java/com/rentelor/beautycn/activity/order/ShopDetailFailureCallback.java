/*
 * A failed page load reports the error, stops the pull-to-refresh indicator and puts page back to
 * its previous value when it is above 1.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ShopDetailFailureCallback implements Response.ErrorListener {

    final ShopDetailActivity activity;

    ShopDetailFailureCallback(final ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        this.activity.onRequestError();
        this.activity.pullRefreshScroll.onRefreshComplete();
        // Example: a pull from the bottom in ShopDetailRefreshListener raised page from 2 to 3,
        // and the failure sets it back to 2; page 1 is never lowered.
        if (this.activity.page > 1) this.activity.page--;
    }
}
