/*
 * Receives the result of a third-party sign-in through ShareSDK. When user info comes back, it
 * forwards name, icon, gender, token and open id to openAuthLogin along with the login type given
 * at construction. Every other outcome only closes the progress dialog: error, cancel, another
 * action, or a null platform. The error path also shows a toast.
 */
package com.rentelor.beautycn.activity.user;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ThirdPartyLoginListener implements PlatformActionListener {
    private final LoginActivity activity;
    private final int loginType;

    ThirdPartyLoginListener(LoginActivity activity, int loginType) {
        this.activity = activity;
        this.loginType = loginType;
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        activity.showToast("微信登录异常");
        activity.dismissProgressDialog();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
        // Only the user-info action carries the profile; any other action ends the flow.
        if (action == Platform.ACTION_USER_INFOR) {
            String gender;
            if (platform == null) {
                activity.dismissProgressDialog();
                return;
            }
            // Gender code: "m" becomes 1, and anything else, including null, becomes 2.
            if ("m".equals(platform.getDb().getUserGender()))
                gender = "1";
            else
                gender = "2";
            String user_name = platform.getDb().getUserName();
            String user_icon = platform.getDb().getUserIcon();
            String token = platform.getDb().getToken();
            String open_id = platform.getDb().getUserId();
            // gender is always "1" or "2" here, so parseInt cannot throw.
            activity.openAuthLogin(user_name, user_icon, Integer.parseInt(gender), token, open_id, loginType);
        } else {
            activity.dismissProgressDialog();
        }


    }

    @Override
    public void onCancel(Platform platform, int i) {
        activity.dismissProgressDialog();
    }
}
