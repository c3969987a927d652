/*
 * Gson type token for a single ShopTO, held with the reserve activity.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ShopTO;

class ShopType extends TypeToken<ShopTO> {
    final ReserveActivity activity;

    ShopType(ReserveActivity reserveActivity) {
        this.activity = reserveActivity;
    }
}
