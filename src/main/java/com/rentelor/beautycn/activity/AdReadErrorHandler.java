package com.rentelor.beautycn.activity;

import ab.r_2;

// Error listener for ad read report
class AdReadErrorHandler implements r_2.a_2 {
    final WelcomeAdClickListener parent;

    AdReadErrorHandler(WelcomeAdClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(ab.w_2 error) {
        parent.activity.onRequestError();
    }
}
