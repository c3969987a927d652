/*
 * Gson type token for a ResultBody with an Object payload, used for the favorite response.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class ShopDetailFavoriteType extends TypeToken<ResultBody<Object>> {

    final ShopDetailFavoriteLoadCallback parent;

    ShopDetailFavoriteType(final ShopDetailFavoriteLoadCallback parent) {
        this.parent = parent;
    }
}
