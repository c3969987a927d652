/*
 * Gson type token for a ResultBody wrapping one DesignerTO, used by DesignerLoadCallback to parse
 * the designer response.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.ResultBody;

class DesignerResultType extends TypeToken<ResultBody<DesignerTO>> {
    final DesignerLoadCallback owner;

    DesignerResultType(DesignerLoadCallback designerLoadCallback) {
        this.owner = designerLoadCallback;
    }
}
