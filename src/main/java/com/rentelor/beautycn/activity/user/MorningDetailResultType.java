/*
 * Gson type token for ResultBody<Morning>, so the morning detail wrapper is parsed with its
 * generic payload type intact.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.Morning;
import com.rentelor.beautycn.bean.ResultBody;

class MorningDetailResultType extends TypeToken<ResultBody<Morning>> {
  final MorningDetailResponseHandler owner;

  MorningDetailResultType(MorningDetailResponseHandler owner) {
    this.owner = owner;
  }
}
