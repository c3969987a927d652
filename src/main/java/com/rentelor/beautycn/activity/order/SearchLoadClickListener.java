/*
 * A tap shows the location progress indicator before asking the activity for a location, then
 * sends a usage log with code 7102 and an empty detail.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

import com.rentelor.beautycn.MainApp;

class SearchLoadClickListener implements View.OnClickListener {

  final SearchActivity activity;

  SearchLoadClickListener(final SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View view) {
    this.activity.locationProgress.setVisibility(View.VISIBLE);
    this.activity.requestLocation();
    MainApp.getInstance().sendLog(this.activity, "7102", "");
  }
}
