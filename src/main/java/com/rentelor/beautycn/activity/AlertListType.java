/*
 * Subclassing TypeToken captures ResultBody<List<Alert>>, so getType() hands Gson the full generic
 * type that erasure would otherwise drop.
 */
package com.rentelor.beautycn.activity;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.Alert;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class AlertListType extends TypeToken<ResultBody<List<Alert>>> {
    final MainAlertsResponse response;

    AlertListType(MainAlertsResponse response) {
        super();
        this.response = response;
    }
}
