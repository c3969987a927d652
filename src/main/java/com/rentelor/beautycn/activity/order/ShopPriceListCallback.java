/*
 * Parses a shop price page and merges it into priceList. It then either refreshes the adapter,
 * marks the end of the list, or shows the empty layout. It shares the page counter with
 * ShopPriceListErrorCallback.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;
import app.util.GsonHelper;
import com.rentelor.beautycn.bean.CommonResult;

import java.util.ArrayList;

class ShopPriceListCallback implements Response.Listener<String> {
   final ShopPriceLsActivity activity;

   ShopPriceListCallback(ShopPriceLsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(String response) {
      CommonResult result = (CommonResult)GsonHelper.getInstance().parseType(response, (new ShopPriceResultType(this)).getType());
      // Page 1 replaces the list. A later page appends rows, or steps page back when it has none,
      // so page 3 with no rows becomes 2.
      if(this.activity.page == 1) {
         this.activity.priceList = result.rows;
      } else if(this.activity.page > 1) {
         if(result.rows != null && result.rows.size() != 0) {
            this.activity.priceList.addAll(result.rows);
         } else {
            // no more rows: stay on the previous page
            --this.activity.page;
         }
      }

      if(this.activity.priceList != null && this.activity.priceList.size() != 0) {
         this.activity.clearEmptyLayout();
         // Rows that arrived are rendered. A later page with no rows only tells the list view
         // there is no more data.
         if(result.rows != null && result.rows.size() != 0) {
            this.activity.priceAdapter.setPrices(this.activity.priceList);
            this.activity.priceAdapter.notifyDataSetChanged();
         } else {
            this.activity.listView.noMoreData();
         }
      } else {
         // With nothing held, an empty list is installed so the adapter never holds null, and the
         // empty view is shown.
         this.activity.priceList = new ArrayList<>();
         this.activity.priceAdapter.setPrices(this.activity.priceList);
         this.activity.priceAdapter.notifyDataSetChanged();
         this.activity.showEmpty();
      }

   }
}
