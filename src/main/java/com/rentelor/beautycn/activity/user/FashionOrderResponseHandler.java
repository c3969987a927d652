/*
 * Hands the fashion order detail JSON to handleResponse with a ResultBody<OrderTO> type token and
 * a FashionOrderCallback that reaches the activity through this handler.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

class FashionOrderResponseHandler implements Response.Listener<String> {
  final MyOrderDetailFashionActivity activity;

  FashionOrderResponseHandler(MyOrderDetailFashionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String json) {
    activity.handleResponse(json, new FashionOrderResultType(this).getType(),
        new FashionOrderCallback(this));
  }
}
