/*
 * Filter click for the expired status: reloads the reserve list with status 4 and updates the
 * filter label to match.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

class ReserveFilterExpiredClickListener implements View.OnClickListener {
  final MyReserveActivity activity;

  ReserveFilterExpiredClickListener(MyReserveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.resetAndReload(4);
    activity.saveText.setText("已过期");
  }
}
