// Stand-in for JPush's client (JPushInterface; not served by any registry). There is no push service
// here: the device never gets a registration id, so the app registers without a push token.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	/** "" : not registered with a push service. */
	public static String getRegistrationID(Context context) {
		return "";
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
