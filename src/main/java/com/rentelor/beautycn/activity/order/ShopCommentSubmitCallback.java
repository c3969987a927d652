package com.rentelor.beautycn.activity.order;

import app.http.HttpRequest;

class ShopCommentSubmitCallback implements HttpRequest.SuccessCallback<String> {

  final ShopCommentActivity activity;

  ShopCommentSubmitCallback(final ShopCommentActivity activity) {
    this.activity = activity;
  }

  /**
   * The response is parsed as ResultBody<Object>, and a success is passed to
   * ShopCommentPostCallback.
   */
  @Override
  public void onSuccess(final String response) {
    this.activity.handleResponse(response, new ShopCommentResultType(this).getType(), new ShopCommentPostCallback(this));
  }
}
