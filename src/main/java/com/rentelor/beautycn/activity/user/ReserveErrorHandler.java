package com.rentelor.beautycn.activity.user;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Any HTTP failure goes to onRequestError; the VolleyError details are not passed on.
 */
class ReserveErrorHandler implements Response.ErrorListener {
  final MyReserveActivity activity;

  ReserveErrorHandler(MyReserveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if (activity.page > 1) activity.page--;
    activity.onRequestError();
  }
}
