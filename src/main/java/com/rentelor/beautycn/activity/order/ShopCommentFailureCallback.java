package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ShopCommentFailureCallback implements Response.ErrorListener {

  final ShopCommentActivity activity;

  ShopCommentFailureCallback(final ShopCommentActivity activity) {
    this.activity = activity;
  }

  /**
   * A failed request is reported, and the review may be sent again.
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    this.activity.submitting = false;
    this.activity.onRequestError();
  }
}
