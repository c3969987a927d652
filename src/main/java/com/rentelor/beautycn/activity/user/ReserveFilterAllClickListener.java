/*
 * Filter click that clears the status filter: passes -1 to resetAndReload and restores the default
 * label.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

class ReserveFilterAllClickListener implements View.OnClickListener {
  final MyReserveActivity activity;

  ReserveFilterAllClickListener(MyReserveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.resetAndReload(-1);
    activity.saveText.setText("预约状态");
  }
}
