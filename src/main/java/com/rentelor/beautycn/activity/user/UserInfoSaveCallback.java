/*
 * Takes the updated user from a profile save, writes it as JSON to the userinfo preference, sets
 * MainApp.user, and then closes the screen.
 */
package com.rentelor.beautycn.activity.user;

import app.callback.ValueCallback;
import app.util.AppPrefs;
import app.util.GsonHelper;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.bean.UserTO;

class UserInfoSaveCallback implements ValueCallback<UserTO> {

	private final UserInfoUpdateCallback callback;

	UserInfoSaveCallback(UserInfoUpdateCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onValue(UserTO result) {
		AppPrefs.saveString("userinfo", GsonHelper.getInstance().getGson().toJson(result),
				callback.activity.getApplicationContext());
		MainApp.user = result;
		// finish runs last, after both the stored and the in-memory copies of the user are
		// updated.
		callback.activity.finish();
	}

	@Override
	public void onDone() {
	}

}
