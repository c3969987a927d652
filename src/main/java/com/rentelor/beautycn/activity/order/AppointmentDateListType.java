/*
 * Gson type token describing a plain List of AppointmentDate, giving a generic Type for parsing.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.AppointmentDate;

import java.util.List;

class AppointmentDateListType extends TypeToken<List<AppointmentDate>> {
    final OrderDateActivity activity;

    AppointmentDateListType(OrderDateActivity orderDateActivity) {
        this.activity = orderDateActivity;
    }
}
