package com.rentelor.beautycn.activity;

import ab.r_2;
import ab.w_2;

class MainErrorHandler implements r_2.a_2 {
    final MainActivity activity;

    MainErrorHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(w_2 error) {
        this.activity.onRequestError();
        this.activity.clearBadges(1);
    }
}
