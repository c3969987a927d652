package com.rentelor.beautycn.activity;

import ab.r_2;

class DesignerListResponse implements r_2.b_2<String> {
    final SelecterDesignerActivity activity;

    DesignerListResponse(SelecterDesignerActivity selecterDesignerActivity) {
        this.activity = selecterDesignerActivity;
    }

    @Override
    public void a(String body) {
        this.activity.handleResponse(body, new DesignerPageType(this).getType(), new DesignerListCallback(this));
    }
}
