package com.rentelor.beautycn.activity.order;

import http.HttpError;
import http.HttpRequest;

class DesignerRefreshCompleteErrorCallback implements HttpRequest.ErrorCallback {
   final DesignerDetailActivity activity;

   DesignerRefreshCompleteErrorCallback(DesignerDetailActivity activity) {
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
