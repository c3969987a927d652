package com.rentelor.beautycn.activity.order;

import app.http.HttpError;
import app.http.HttpRequest;

class ShopCommentFailureCallback implements HttpRequest.ErrorCallback {

  final ShopCommentActivity activity;

  ShopCommentFailureCallback(final ShopCommentActivity activity) {
    this.activity = activity;
  }

  /**
   * A failed request changes no state in this callback.
   */
  @Override
  public void onError(HttpError error) {
  }
}
