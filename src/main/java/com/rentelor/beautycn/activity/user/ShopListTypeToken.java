/*
 * TypeToken subclass that captures List<ShopTO>, so Gson can parse a list of shops.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ShopTO;

import java.util.List;

class ShopListTypeToken extends TypeToken<List<ShopTO>> {
    private final UserShopSearchResultActivity parent;

    ShopListTypeToken(UserShopSearchResultActivity parent) {
        this.parent = parent;
    }
}
