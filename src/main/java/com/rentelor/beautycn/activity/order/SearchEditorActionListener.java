/*
 * Starts a search when the keyboard's search action fires and the field holds text.
 */
package com.rentelor.beautycn.activity.order;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.rentelor.beautycn.activity.BaseActivity;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

  final SearchActivity activity;

  SearchEditorActionListener(final SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      String searchTxt = this.activity.searchEdit.getText().toString();
      if (!BaseActivity.isEmpty(searchTxt)) {
        // The keyword is stored before submitSearch runs so that call can read it; text that
        // isEmpty rejects leaves both untouched.
        this.activity.keyword = searchTxt;
        this.activity.submitSearch();
      }

    }
    // Returning false leaves the action unconsumed, so the system may still apply its default
    // handling.
    return false;
  }
}
