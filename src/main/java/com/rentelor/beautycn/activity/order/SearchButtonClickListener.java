/*
 * A tap on the attached view opens the activity's popup for choosing the search type.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {

  final SearchActivity activity;

  SearchButtonClickListener(final SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View view) {
    this.activity.showChooseTypePopup();
  }
}
