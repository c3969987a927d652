/*
 * Stores the parsed order on the morning detail activity and refreshes only the order section,
 * leaving the Morning data unchanged.
 */
package com.rentelor.beautycn.activity.user;

import app.callback.ValueCallback;
import com.rentelor.beautycn.bean.OrderTO;

class MorningOrderCallback implements ValueCallback<OrderTO> {
  final MorningOrderResponseHandler owner;

  MorningOrderCallback(MorningOrderResponseHandler owner) {
    this.owner = owner;
  }

  @Override
  public void onValue(OrderTO result) {
    owner.activity.order = result;
    owner.activity.fillOrder();
  }

  @Override
  public void onDone() {
  }
}
