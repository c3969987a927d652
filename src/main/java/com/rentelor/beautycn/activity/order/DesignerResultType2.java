/*
 * A Gson TypeToken that captures ResultBody<DesignerTO>, so the designer detail response keeps its
 * generic type when parsed.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.ResultBody;

class DesignerResultType2 extends TypeToken<ResultBody<DesignerTO>> {
   final DesignerDetailLoadCallback owner;

   DesignerResultType2(DesignerDetailLoadCallback owner) {
      this.owner = owner;
   }
}
