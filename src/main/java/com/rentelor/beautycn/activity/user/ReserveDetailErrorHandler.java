package com.rentelor.beautycn.activity.user;

import app.http.HttpError;
import app.http.HttpRequest;

/**
 * Any HTTP failure goes to onRequestError; the HttpError details are not passed on.
 */
class ReserveDetailErrorHandler implements HttpRequest.ErrorCallback {
  final MyReserveDetailActivity activity;

  ReserveDetailErrorHandler(MyReserveDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(HttpError error) {
    activity.onRequestError();
  }
}
