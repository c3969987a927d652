/*
 * Gson type token for a bare OrderTO, without the ResultBody wrapper that FashionOrderResultType
 * describes.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.OrderTO;

class FashionOrderTypeToken extends TypeToken<OrderTO> {
  final MyOrderDetailFashionActivity activity;

  FashionOrderTypeToken(MyOrderDetailFashionActivity activity) {
    this.activity = activity;
  }
}
