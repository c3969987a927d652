/*
 * Gson type token describing a ResultBody that holds a list of DesignerTO, used for the shop's
 * designer list response.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class ShopDetailDesignerListType extends TypeToken<ResultBody<List<DesignerTO>>> {

    final ShopDetailDesignerLoadCallback parent;

    ShopDetailDesignerListType(final ShopDetailDesignerLoadCallback parent) {
        this.parent = parent;
    }
}
