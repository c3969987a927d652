/*
 * Gson type token for a ResultBody wrapping a list of ShopTO, used by NearShopLoadCallback to
 * parse a shop page.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.ShopTO;

import java.util.List;

class ShopListType extends TypeToken<ResultBody<List<ShopTO>>> {
    final NearShopLoadCallback owner;

    ShopListType(NearShopLoadCallback nearShopLoadCallback) {
        this.owner = nearShopLoadCallback;
    }
}
