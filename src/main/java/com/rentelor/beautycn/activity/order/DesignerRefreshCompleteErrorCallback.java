/*
 * On a request error, reports it through the activity and then stops the pull-to-refresh spinner
 * so the view is not left refreshing.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DesignerRefreshCompleteErrorCallback implements Response.ErrorListener {
   final DesignerDetailActivity activity;

   DesignerRefreshCompleteErrorCallback(DesignerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      this.activity.onRequestError();
      this.activity.mPullRefreshScrollView.onRefreshComplete();
   }
}
