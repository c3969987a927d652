/*
 * Parses the body of an honours page response and passes the list on, then ends the
 * pull-to-refresh gesture.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class DesignerHonourListCallback implements Response.Listener<String> {
   final DesignerDetailActivity activity;

   DesignerHonourListCallback(DesignerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(String response) {
      this.activity.handleResponse(response, (new DesignerHonourListType(this)).getType(), new DesignerHonourResultCallback(this));
      // This runs after handleResponse returns, whatever that result was.
      this.activity.mPullRefreshScrollView.onRefreshComplete();
   }
}
