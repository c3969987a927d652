/*
 * Gson type token for a ResultBody wrapping a list of MorningDate, used by
 * OrderPayDateLoadCallback to parse the date response.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.MorningDate;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class MorningDateListType extends TypeToken<ResultBody<List<MorningDate>>> {
    final OrderPayDateLoadCallback owner;

    MorningDateListType(OrderPayDateLoadCallback orderPayDateLoadCallback) {
        this.owner = orderPayDateLoadCallback;
    }
}
