package com.rentelor.beautycn.activity.user;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Any HTTP failure goes to onRequestError; the VolleyError details are not passed on.
 */
class FashionOrderErrorHandler implements Response.ErrorListener {
  final MyOrderDetailFashionActivity activity;

  FashionOrderErrorHandler(MyOrderDetailFashionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    activity.onRequestError();
  }
}
