/*
 * Opens PayActivity for the order shown on the fashion order detail screen when the pay button is
 * clicked.
 */
package com.rentelor.beautycn.activity.user;

import android.os.Bundle;
import android.view.View;

import app.util.IntentUtil;
import com.rentelor.beautycn.activity.PayActivity;

class FashionOrderPayClickListener implements View.OnClickListener {
  final MyOrderDetailFashionActivity activity;

  FashionOrderPayClickListener(MyOrderDetailFashionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    // The activity's orderId is read at click time, not at construction, and is passed under the
    // "orderid" key.
    bundle.putString("orderid", activity.orderId);
    IntentUtil.startActivity(activity, PayActivity.class, bundle);
  }
}
