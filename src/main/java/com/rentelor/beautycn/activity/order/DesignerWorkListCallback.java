/*
 * Parses a works page response and passes it on, then ends the pull-to-refresh gesture once
 * handling returns.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class DesignerWorkListCallback implements Response.Listener<String> {
   final DesignerDetailActivity activity;

   DesignerWorkListCallback(DesignerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(String response) {
      this.activity.handleResponse(response, (new DesignerWorkListType(this)).getType(), new DesignerWorkResultCallback(this));
      this.activity.mPullRefreshScrollView.onRefreshComplete();
   }
}
