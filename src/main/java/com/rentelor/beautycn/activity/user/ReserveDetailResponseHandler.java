package com.rentelor.beautycn.activity.user;

import app.http.HttpRequest;

/**
 * On success, hands the JSON body to handleResponse typed as ResultBody<Reserve>.
 */
class ReserveDetailResponseHandler implements HttpRequest.SuccessCallback<String> {
  final MyReserveDetailActivity activity;

  ReserveDetailResponseHandler(MyReserveDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String json) {
    activity.handleResponse(json, new ReserveDetailResultType(this).getType(),
        new ReserveDetailCallback(this));
  }
}
