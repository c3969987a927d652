/*
 * Gson type token for ResultBody<OrderTO>, used when parsing the order response on the morning
 * detail screen.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.OrderTO;
import com.rentelor.beautycn.bean.ResultBody;

class MorningOrderResultType extends TypeToken<ResultBody<OrderTO>> {
  final MorningOrderResponseHandler owner;

  MorningOrderResultType(MorningOrderResponseHandler owner) {
    this.owner = owner;
  }
}
