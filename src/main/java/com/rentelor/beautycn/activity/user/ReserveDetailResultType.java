/*
 * Gson type token for ResultBody<Reserve>, so the reserve detail wrapper is parsed with its
 * generic payload type intact.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.Reserve;
import com.rentelor.beautycn.bean.ResultBody;

class ReserveDetailResultType extends TypeToken<ResultBody<Reserve>> {
  final ReserveDetailResponseHandler owner;

  ReserveDetailResultType(ReserveDetailResponseHandler owner) {
    this.owner = owner;
  }
}
