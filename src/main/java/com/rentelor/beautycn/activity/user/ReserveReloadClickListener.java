package com.rentelor.beautycn.activity.user;

import android.view.View;

/**
 * A click on the bound view only dismisses the activity's popup.
 */
class ReserveReloadClickListener implements View.OnClickListener {
  final MyReserveActivity activity;

  ReserveReloadClickListener(MyReserveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.dismissPopup();
  }
}
