package com.rentelor.beautycn.activity.user;

import app.http.HttpRequest;

/**
 * On success, hands the JSON body to handleResponse typed as ResultBody<OrderTO>.
 */
class FashionOrderResponseHandler implements HttpRequest.SuccessCallback<String> {
  final MyOrderDetailFashionActivity activity;

  FashionOrderResponseHandler(MyOrderDetailFashionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String json) {
    activity.handleResponse(json, new FashionOrderResultType(this).getType(),
        new FashionOrderCallback(this));
  }
}
