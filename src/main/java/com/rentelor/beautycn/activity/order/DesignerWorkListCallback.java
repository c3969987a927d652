package com.rentelor.beautycn.activity.order;

import http.HttpRequest;

class DesignerWorkListCallback implements HttpRequest.SuccessCallback<String> {
   final DesignerDetailActivity activity;

   DesignerWorkListCallback(DesignerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String response) {
      this.activity.handleResponse(response, (new DesignerWorkListType(this)).getType(), new DesignerWorkResultCallback(this));
      // Runs after handleResponse returns, so the refresh indicator stops whatever the parsed
      // result.
      this.activity.refreshScrollView.onRefreshComplete();
   }
}
