package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ShopCommtLsFailureCallback implements Response.ErrorListener {

    final ShopCommtLsActivity activity;

    ShopCommtLsFailureCallback(final ShopCommtLsActivity activity) {
        this.activity = activity;
    }

    /**
     * Every HTTP failure goes to the activity's shared onRequestError handling. A failed load more
     * gives back the page it raised to, so the next one asks for it again.
     */
    @Override
    public void onErrorResponse(final VolleyError error) {
        if (this.activity.page > 1) {
            this.activity.page--;
        }
        this.activity.onRequestError();
    }
}
