/*
 * Volley error listener for PayActivity's WeChat token request; it only shows a toast saying the
 * WeChat server could not be reached.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WxTokenErrorHandler implements Response.ErrorListener {
    final PayActivity activity;

    WxTokenErrorHandler(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.showToast("请求访问微信服务器失败，请稍后重试");
    }
}
