/*
 * A Gson TypeToken that captures CommonResult<ShopPrice>, so the price page's rows parse as
 * ShopPrice.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.CommonResult;
import com.rentelor.beautycn.bean.ShopPrice;

class ShopPriceResultType extends TypeToken<CommonResult<ShopPrice>> {
   final ShopPriceListCallback owner;

   ShopPriceResultType(ShopPriceListCallback owner) {
      this.owner = owner;
   }
}
