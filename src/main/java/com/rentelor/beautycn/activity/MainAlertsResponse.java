package com.rentelor.beautycn.activity;

import ab.r_2;

class MainAlertsResponse implements r_2.b_2<String> {
    final MainActivity activity;

    MainAlertsResponse(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(String body) {
        this.activity.handleResponse(body, new AlertListType(this).getType(), new AlertBadgeCallback(this));
    }
}
