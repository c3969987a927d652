/*
 * Filter click for the unaccepted status: reloads the reserve list with status 2 and updates the
 * filter label to match.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

class ReserveFilterUnacceptedClickListener implements View.OnClickListener {
  final MyReserveActivity activity;

  ReserveFilterUnacceptedClickListener(MyReserveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.resetAndReload(2);
    activity.saveText.setText("未接单");
  }
}
