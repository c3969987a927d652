/*
 * A Gson TypeToken for a ResultBody<Object> like response, where only success matters.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class DesignerLikeResultType extends TypeToken<ResultBody<Object>> {
   final DesignerLikeRequestCallback owner;

   DesignerLikeResultType(DesignerLikeRequestCallback owner) {
      this.owner = owner;
   }
}
