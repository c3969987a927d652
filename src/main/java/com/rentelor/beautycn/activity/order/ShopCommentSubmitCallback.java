/*
 * On a successful Volley response to the review post, the body is passed to handleResponse with
 * the ResultBody<Object> type and the post callback.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class ShopCommentSubmitCallback implements Response.Listener<String> {

  final ShopCommentActivity activity;

  ShopCommentSubmitCallback(final ShopCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(final String response) {
    this.activity.handleResponse(response, new ShopCommentResultType(this).getType(), new ShopCommentPostCallback(this));
  }
}
