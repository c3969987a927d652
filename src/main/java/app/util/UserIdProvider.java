package app.util;

import android.content.Context;

import com.rentelor.beautycn.MainApp;

/**
 * The id that identifies this user to the server: the logged-in user's id, else the device id.
 */
public class UserIdProvider {

	public static String getUserId(Context context) {
		if (MainApp.user != null && !Utils.isEmpty(MainApp.user.getId())) {
			return MainApp.user.getId();
		}
		return NetworkUtil.getDeviceId(context);
	}
}
