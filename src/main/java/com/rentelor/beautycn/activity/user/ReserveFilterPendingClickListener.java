/*
 * Filter click for the pending status: reloads the reserve list with status 0 and updates the
 * filter label to match.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

class ReserveFilterPendingClickListener implements View.OnClickListener {
  final MyReserveActivity activity;

  ReserveFilterPendingClickListener(MyReserveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.resetAndReload(0);
    activity.saveText.setText("待响应");
  }
}
