/*
 * Hands the reserve detail JSON to handleResponse with a ResultBody<Reserve> type token and a
 * ReserveDetailCallback that reaches the activity through this handler.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

class ReserveDetailResponseHandler implements Response.Listener<String> {
  final MyReserveDetailActivity activity;

  ReserveDetailResponseHandler(MyReserveDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String json) {
    activity.handleResponse(json, new ReserveDetailResultType(this).getType(),
        new ReserveDetailCallback(this));
  }
}
