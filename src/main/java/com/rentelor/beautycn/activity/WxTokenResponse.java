/*
 * Parses PayActivity's WeChat token response into a string map and stores its access_token with
 * the current time in preferences.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;

import android.content.SharedPreferences;

import app.util.AppPrefs;
import app.util.GsonHelper;

import java.util.Map;

class WxTokenResponse implements Response.Listener<String> {
    final PayActivity activity;

    WxTokenResponse(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onResponse(String body) {
        Map data = (Map) GsonHelper.getInstance().parseType(body, new StringMapType(this).getType());
        if (data != null) {
            SharedPreferences.Editor editor = AppPrefs.getPrefs(this.activity).edit();
            // Stored under the same wxtoken and wxtokentime keys that PayBackWxTokenResponse uses;
            // commit() writes synchronously.
            editor.putString("wxtoken", (String) data.get("access_token"));
            editor.putLong("wxtokentime", System.currentTimeMillis());
            editor.commit();
            return;
        }
        // A body that does not parse gets the same toast as a network error.
        this.activity.showToast("请求访问微信服务器失败，请稍后重试");
    }
}
