/*
 * Finishes registration or binding with the returned user. With no current user, the call counts
 * as a sign-up and the new access token is saved; otherwise it counts as a bind and the existing
 * token stays. In both cases the user is stored in memory and preferences, and the app moves to
 * MainActivity.
 */
package com.rentelor.beautycn.activity.user;

import app.callback.ValueCallback;
import app.util.AppPrefs;
import app.util.GsonHelper;
import app.util.IntentUtil;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.MainActivity;
import com.rentelor.beautycn.bean.UserTO;

/**
 * 注册/绑定成功回调
 * 
 */
class RegisterSuccessCallback implements ValueCallback<UserTO> {

	private final RegisterLoginCallback callback;

	RegisterSuccessCallback(RegisterLoginCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onValue(UserTO result) {
		// This null check runs before currentUser is overwritten below, so it sees the login state
		// from before this reply.
		if (BaseActivity.currentUser == null) {
			callback.activity.showLongToast("注册成功");
			MainApp.accessToken = result.getAccess_token();
			AppPrefs.saveString("access_token", MainApp.accessToken, callback.activity.getApplicationContext());
		} else {
			callback.activity.showLongToast("绑定成功");
		}
		BaseActivity.currentUser = result;
		MainApp.user = result;
		// The user is saved as Gson JSON under userinfo, next to the two in-memory copies set just
		// above.
		AppPrefs.saveString("userinfo", GsonHelper.getInstance().getGson().toJson(BaseActivity.currentUser), callback.activity.getApplicationContext());
		IntentUtil.startActivity(callback.activity, MainActivity.class);
		callback.activity.finish();
	}

	@Override
	public void onDone() {
	}

}
