/*
 * Receives the parsed Morning detail, stores it on the activity, then fills the activity section
 * and afterwards the order section.
 */
package com.rentelor.beautycn.activity.user;

import app.callback.ValueCallback;
import com.rentelor.beautycn.bean.Morning;

class MorningDetailCallback implements ValueCallback<Morning> {
  final MorningDetailResponseHandler owner;

  MorningDetailCallback(MorningDetailResponseHandler owner) {
    this.owner = owner;
  }

  @Override
  public void onValue(Morning result) {
    // Stored first so both fill methods run after the activity field holds the new value.
    owner.activity.morning = result;
    owner.activity.fillActivity();
    owner.activity.fillOrder();
  }

  @Override
  public void onDone() {
  }
}
