package com.rentelor.beautycn.activity.user;

import app.http.HttpError;
import app.http.HttpRequest;

/**
 * Any HTTP failure goes to onRequestError; the HttpError details are not passed on.
 */
class MorningDetailErrorHandler implements HttpRequest.ErrorCallback {
  final MyOrderDetailMorningActivity activity;

  MorningDetailErrorHandler(MyOrderDetailMorningActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(HttpError error) {
    activity.onRequestError();
  }
}
