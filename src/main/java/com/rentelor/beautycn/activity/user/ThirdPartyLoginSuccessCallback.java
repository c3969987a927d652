/*
 * Completes a third-party login by storing the user and token in static fields on BaseActivity and
 * MainApp, and adding the token and device id to the shared request headers. It then saves the
 * user JSON and token to preferences, opens MainActivity and finishes the login screen.
 */
package com.rentelor.beautycn.activity.user;

import android.content.SharedPreferences;

import app.callback.ValueCallback;
import app.util.AppPrefs;
import app.util.GsonHelper;
import app.util.IntentUtil;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.MainActivity;
import com.rentelor.beautycn.bean.UserTO;

class ThirdPartyLoginSuccessCallback implements ValueCallback<UserTO> {
    private final ThirdPartyLoginResponseCallback parent;

    ThirdPartyLoginSuccessCallback(ThirdPartyLoginResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(UserTO user) {
        BaseActivity.currentUser = user;
        parent.activity.showLongToast("登录成功");
        // user must be non-null, because its token is read straight away.
        MainApp.accessToken = BaseActivity.currentUser.getAccess_token();

        MainApp.user = BaseActivity.currentUser;
        // put replaces both header entries on every login, so the shared map keeps only the newest
        // token.
        BaseActivity.headers.put("access_token", MainApp.accessToken);
        BaseActivity.headers.put("device_id", MainApp.deviceId);
        SharedPreferences.Editor editor = AppPrefs.getPrefs(parent.activity.getApplicationContext()).edit();
        editor.putString("userinfo", GsonHelper.getInstance().getGson().toJson(BaseActivity.currentUser));
        editor.putString("access_token", MainApp.accessToken);
        editor.apply();
        IntentUtil.startActivity(parent.activity, MainActivity.class);
        // finish removes the login screen once MainActivity has been started.
        parent.activity.finish();
    }

    @Override
    public void onDone() {

    }
}
