/*
 * Reports a failed request through the activity, then ends the refresh gesture so the scroll view
 * can be pulled again.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DesignerRefreshErrorCallback implements Response.ErrorListener {
   final DesignerDetailActivity activity;

   DesignerRefreshErrorCallback(DesignerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      this.activity.onRequestError();
      this.activity.mPullRefreshScrollView.onRefreshComplete();
   }
}
