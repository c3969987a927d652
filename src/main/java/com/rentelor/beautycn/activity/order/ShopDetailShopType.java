/*
 * Gson type token for a ResultBody that holds one ShopTO, used for the shop info response.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.ShopTO;

class ShopDetailShopType extends TypeToken<ResultBody<ShopTO>> {

    final ShopDetailShopLoadCallback parent;

    ShopDetailShopType(final ShopDetailShopLoadCallback parent) {
        this.parent = parent;
    }
}
