package com.rentelor.beautycn.activity.order;

import app.http.HttpRequest;

class ShopCommtLsLoadCallback implements HttpRequest.SuccessCallback<String> {

  final ShopCommtLsActivity activity;

  ShopCommtLsLoadCallback(final ShopCommtLsActivity activity) {
    this.activity = activity;
  }

  /**
   * The response is parsed as ResultBody<List<CommentShop>> and passed to
   * ShopCommtLsResultCallback.
   */
  @Override
  public void onSuccess(final String response) {
    this.activity.handleResponse(response, new ShopCommtLsResultType(this).getType(), new ShopCommtLsResultCallback(this));
  }
}
