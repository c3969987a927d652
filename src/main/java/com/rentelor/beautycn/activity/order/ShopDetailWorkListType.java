/*
 * Gson type token describing a ResultBody that holds a list of Work_designer, used for the works
 * page response.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.Work_designer;

import java.util.List;

class ShopDetailWorkListType extends TypeToken<ResultBody<List<Work_designer>>> {

    final ShopDetailWorkLoadCallback parent;

    ShopDetailWorkListType(final ShopDetailWorkLoadCallback parent) {
        this.parent = parent;
    }
}
