/*
 * Gson type token for a ResultBody wrapping a list of appointment dates, the Type that
 * OrderPicDateLoadCallback passes to handleResponse.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.AppointmentDate;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class AppointmentDateResultType extends TypeToken<ResultBody<List<AppointmentDate>>> {
    final OrderPicDateLoadCallback owner;

    AppointmentDateResultType(OrderPicDateLoadCallback orderPicDateLoadCallback) {
        this.owner = orderPicDateLoadCallback;
    }
}
