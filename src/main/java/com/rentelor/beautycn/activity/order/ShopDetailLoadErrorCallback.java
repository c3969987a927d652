/*
 * Any Volley error on this request only triggers the activity's onRequestError, and nothing else
 * on the page is reset.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * 失败回调
 */
class ShopDetailLoadErrorCallback implements Response.ErrorListener {

  final ShopDetailActivity activity;

  ShopDetailLoadErrorCallback(final ShopDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(final VolleyError error) {
    this.activity.onRequestError();
  }
}
