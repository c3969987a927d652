/*
 * Filter click for the accepted status: reloads the reserve list with status 1 and updates the
 * filter label to match.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

class ReserveFilterAcceptedClickListener implements View.OnClickListener {
  final MyReserveActivity activity;

  ReserveFilterAcceptedClickListener(MyReserveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.resetAndReload(1);
    activity.saveText.setText("已接单");
  }
}
