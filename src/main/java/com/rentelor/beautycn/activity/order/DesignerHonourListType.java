/*
 * A Gson TypeToken that captures ResultBody<List<Honour>>, so a generic honours response can be
 * deserialized without type erasure.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.Honour;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class DesignerHonourListType extends TypeToken<ResultBody<List<Honour>>> {
   final DesignerHonourListCallback owner;

   DesignerHonourListType(DesignerHonourListCallback owner) {
      this.owner = owner;
   }
}
