package com.rentelor.beautycn.activity.order;

import http.HttpError;
import http.HttpRequest;

/**
 * Error callback paired with the shop price list request.
 */
class ShopPriceListErrorCallback implements HttpRequest.ErrorCallback {
   final ShopPriceLsActivity activity;

   ShopPriceListErrorCallback(ShopPriceLsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(HttpError error) {
   }
}
