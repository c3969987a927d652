/*
 * A tap clears the saved search history for the current search type and refreshes the history
 * list.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

import app.util.AppPrefs;

class SearchSubmitClickListener implements View.OnClickListener {

  final SearchActivity activity;

  SearchSubmitClickListener(final SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    // Type 2 clears the designer history key; every other type value clears the shop key.
    if (this.activity.searchType == 2) {
      // 美容师搜索
      AppPrefs.saveString("searchDesigner", "", this.activity);
    } else {
      // 门店搜索
      AppPrefs.saveString("searchShop", "", this.activity);
    }
    // Filtering with an empty string refreshes the shown history after the clear.
    this.activity.filterHistory("");
  }
}
