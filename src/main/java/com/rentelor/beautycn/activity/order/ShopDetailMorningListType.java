/*
 * Gson type token describing a ResultBody that holds a list of Morning offers, used for the offer
 * list response.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.Morning;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class ShopDetailMorningListType extends TypeToken<ResultBody<List<Morning>>> {

    final ShopDetailMorningLoadCallback parent;

    ShopDetailMorningListType(final ShopDetailMorningLoadCallback parent) {
        this.parent = parent;
    }
}
