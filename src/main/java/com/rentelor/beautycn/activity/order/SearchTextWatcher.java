/*
 * Every edit of the search box filters the history again with the whole current text, not just the
 * changed part; the before and after hooks do nothing.
 */
package com.rentelor.beautycn.activity.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框输入监听
 */
class SearchTextWatcher implements TextWatcher {

  final SearchActivity activity;

  SearchTextWatcher(final SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    // Deleting all the text passes an empty string, the same value SearchSubmitClickListener uses
    // after clearing.
    String inputStr = charSequence.toString();
    this.activity.filterHistory(inputStr);
  }

  @Override
  public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    // do nothing
  }

  @Override
  public void afterTextChanged(final Editable editable) {
    // do nothing
  }
}
