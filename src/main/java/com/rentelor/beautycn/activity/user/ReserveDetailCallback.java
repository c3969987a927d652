package com.rentelor.beautycn.activity.user;

import app.callback.ValueCallback;
import com.rentelor.beautycn.bean.Reserve;

/**
 * Stores the reserve before showReserve runs, so the views are drawn only once the data
 * has arrived.
 */
class ReserveDetailCallback implements ValueCallback<Reserve> {
  final ReserveDetailResponseHandler owner;

  ReserveDetailCallback(ReserveDetailResponseHandler owner) {
    this.owner = owner;
  }

  @Override
  public void onValue(Reserve result) {
    owner.activity.reserve = result;
    owner.activity.showReserve();
  }

  @Override
  public void onDone() {
  }
}
