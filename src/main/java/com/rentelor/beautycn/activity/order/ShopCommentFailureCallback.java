package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ShopCommentFailureCallback implements Response.ErrorListener {

  final ShopCommentActivity activity;

  ShopCommentFailureCallback(final ShopCommentActivity activity) {
    this.activity = activity;
  }

  /**
   * A failed request changes no state in this callback.
   */
  @Override
  public void onErrorResponse(VolleyError error) {
  }
}
