/*
 * A failed search request goes to the activity's shared error handling, and then the hot grid is
 * hidden so it is not shown after the failure.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SearchFailureCallback implements Response.ErrorListener {

  final SearchActivity activity;

  SearchFailureCallback(final SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    this.activity.onRequestError();
    this.activity.hotGridView.setVisibility(View.GONE);
  }
}
