package com.rentelor.beautycn.activity;

import ab.r_2;
import ab.w_2;

class DesignerErrorHandler implements r_2.a_2 {
    final SelecterDesignerActivity activity;

    DesignerErrorHandler(SelecterDesignerActivity selecterDesignerActivity) {
        this.activity = selecterDesignerActivity;
    }

    @Override
    public void a(w_2 error) {
        this.activity.onRequestError();
    }
}
