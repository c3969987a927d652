/*
 * A tap resets the search screen through the activity's showDefaultState.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class SearchUpdateClickListener implements View.OnClickListener {

  final SearchActivity activity;

  SearchUpdateClickListener(final SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    this.activity.showDefaultState();
  }
}
