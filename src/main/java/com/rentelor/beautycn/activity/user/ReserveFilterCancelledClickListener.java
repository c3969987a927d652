/*
 * Filter click for the cancelled status: reloads the reserve list with status 3 and updates the
 * filter label to match.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

class ReserveFilterCancelledClickListener implements View.OnClickListener {
  final MyReserveActivity activity;

  ReserveFilterCancelledClickListener(MyReserveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.resetAndReload(3);
    activity.saveText.setText("已取消");
  }
}
