/*
 * On a successful comment page response, the body goes to handleResponse with the comment list
 * type and ShopCommtLsResultCallback, which merges it by page.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class ShopCommtLsLoadCallback implements Response.Listener<String> {

  final ShopCommtLsActivity activity;

  ShopCommtLsLoadCallback(final ShopCommtLsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(final String response) {
    this.activity.handleResponse(response, new ShopCommtLsResultType(this).getType(), new ShopCommtLsResultCallback(this));
  }
}
