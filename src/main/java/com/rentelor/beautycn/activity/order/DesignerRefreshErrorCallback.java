package com.rentelor.beautycn.activity.order;

import http.HttpError;
import http.HttpRequest;

class DesignerRefreshErrorCallback implements HttpRequest.ErrorCallback {
   final DesignerDetailActivity activity;

   DesignerRefreshErrorCallback(DesignerDetailActivity activity) {
      this.activity = activity;
   }

   /**
    * Ends the pull-to-refresh state on failure so the scroll view can be pulled again.
    */
   @Override
   public void onError(HttpError error) {
      this.activity.onRequestError();
      this.activity.refreshScrollView.onRefreshComplete();
   }
}
