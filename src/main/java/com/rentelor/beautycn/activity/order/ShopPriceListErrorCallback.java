package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Error callback paired with the shop price list request.
 */
class ShopPriceListErrorCallback implements Response.ErrorListener {
   final ShopPriceLsActivity activity;

   ShopPriceListErrorCallback(ShopPriceLsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      // A failed load more gives back the page it raised to, so the next one asks for it again.
      if(this.activity.page > 1) {
         --this.activity.page;
      }
      this.activity.onRequestError();
   }
}
