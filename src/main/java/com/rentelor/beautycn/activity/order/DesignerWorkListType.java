/*
 * A Gson TypeToken that captures ResultBody<List<DesignerWork>>, so the generic works page
 * response survives type erasure.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.DesignerWork;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class DesignerWorkListType extends TypeToken<ResultBody<List<DesignerWork>>> {
   final DesignerWorkListCallback owner;

   DesignerWorkListType(DesignerWorkListCallback owner) {
      this.owner = owner;
   }
}
