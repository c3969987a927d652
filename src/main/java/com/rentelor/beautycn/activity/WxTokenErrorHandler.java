package com.rentelor.beautycn.activity;

import ab.r_2;
import ab.w_2;

class WxTokenErrorHandler implements r_2.a_2 {
    final PayActivity activity;

    WxTokenErrorHandler(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void a(w_2 error) {
        this.activity.showToast("请求访问微信服务器失败，请稍后重试");
    }
}
