/*
 * Gson type token for a single Morning object, held with the pay activity.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.Morning;

class MorningType extends TypeToken<Morning> {
    final OrderPayActivity activity;

    MorningType(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }
}
