/*
 * Stores a new access token from the password-change reply: a non-empty value is saved to
 * preferences under access_token, copied into MainApp.accessToken, and the activity then closes
 * with its animation.
 */
package com.rentelor.beautycn.activity.user;

import app.callback.ValueCallback;
import app.util.AppPrefs;
import app.util.Utils;
import com.rentelor.beautycn.MainApp;

/**
 * 保存 access_token 回调
 * 
 */
class AccessTokenCallback implements ValueCallback<String> {

	private final ChangePwdResponseHandler loader;

	AccessTokenCallback(ChangePwdResponseHandler loader) {
		this.loader = loader;
	}

	@Override
	public void onValue(String result) {
		// When Utils.isEmpty reports the value empty, nothing is saved and the activity stays
		// open.
		if (!Utils.isEmpty(result)) {
			AppPrefs.saveString("access_token", result, loader.activity.getApplicationContext());
			MainApp.accessToken = result;
			loader.activity.finishWithAnimation();
		}
	}

	@Override
	public void onDone() {
	}

}
