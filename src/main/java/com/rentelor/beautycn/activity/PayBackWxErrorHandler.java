package com.rentelor.beautycn.activity;

import ab.r_2;
import ab.w_2;

class PayBackWxErrorHandler implements r_2.a_2 {
    final PayBackActivity activity;

    PayBackWxErrorHandler(PayBackActivity payBackActivity) {
        this.activity = payBackActivity;
    }

    @Override
    public void a(w_2 error) {
        this.activity.showToast("请求访问微信服务器失败，请稍后重试");
    }
}
