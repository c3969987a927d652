package com.rentelor.beautycn.activity.user;

import app.http.HttpRequest;

/**
 * On success, hands the JSON body to handleResponse typed as a reserve list.
 */
class ReserveListResponseHandler implements HttpRequest.SuccessCallback<String> {
  final MyReserveActivity activity;

  ReserveListResponseHandler(MyReserveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String json) {
    activity.handleResponse(json, new ReserveListResultType(this).getType(),
        new ReserveListCallback(this));
  }
}
