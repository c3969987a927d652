/*
 * Gson type token for ResultBody<OrderTO>, created per response so the fashion order wrapper and
 * its generic payload can be parsed.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.OrderTO;
import com.rentelor.beautycn.bean.ResultBody;

class FashionOrderResultType extends TypeToken<ResultBody<OrderTO>> {
  final FashionOrderResponseHandler owner;

  FashionOrderResultType(FashionOrderResponseHandler owner) {
    this.owner = owner;
  }
}
