package com.rentelor.beautycn.activity.order;

import android.view.View;

import app.http.HttpError;
import app.http.HttpRequest;

class SearchFailureCallback implements HttpRequest.ErrorCallback {

  final SearchActivity activity;

  /**
   * Keeps the activity so a failed search request can be reported back to it.
   */
  SearchFailureCallback(final SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(HttpError error) {
    // Common error handling runs first, then the hot grid is hidden so it is not shown after a
    // failed search.
    this.activity.onRequestError();
    this.activity.hotGridView.setVisibility(View.GONE);
  }
}
