package com.rentelor.beautycn.activity.user;

import app.http.HttpError;
import app.http.HttpRequest;

/**
 * Any HTTP failure goes to onRequestError; the HttpError details are not passed on.
 */
class FashionOrderErrorHandler implements HttpRequest.ErrorCallback {
  final MyOrderDetailFashionActivity activity;

  FashionOrderErrorHandler(MyOrderDetailFashionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(HttpError error) {
    activity.onRequestError();
  }
}
