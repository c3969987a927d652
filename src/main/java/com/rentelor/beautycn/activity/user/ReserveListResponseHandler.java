package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

/**
 * On success, hands the JSON body to handleResponse typed as a reserve list.
 */
class ReserveListResponseHandler implements Response.Listener<String> {
  final MyReserveActivity activity;

  ReserveListResponseHandler(MyReserveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String json) {
    activity.handleResponse(json, new ReserveListResultType(this).getType(),
        new ReserveListCallback(this));
  }
}
