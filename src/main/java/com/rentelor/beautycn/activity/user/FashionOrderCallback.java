/*
 * Receives the parsed fashion order detail, stores it on the activity and redraws the detail
 * views; onDone does nothing.
 */
package com.rentelor.beautycn.activity.user;

import app.callback.ValueCallback;
import com.rentelor.beautycn.bean.OrderTO;

class FashionOrderCallback implements ValueCallback<OrderTO> {
  final FashionOrderResponseHandler owner;

  FashionOrderCallback(FashionOrderResponseHandler owner) {
    this.owner = owner;
  }

  @Override
  public void onValue(OrderTO result) {
    // Assigned before fillView so the activity field already holds the new order when the views
    // are filled.
    owner.activity.order = result;
    owner.activity.fillView();
  }

  @Override
  public void onDone() {
  }
}
