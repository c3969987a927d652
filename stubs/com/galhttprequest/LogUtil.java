// Stand-in for LogUtil of the GalHttpRequest library (not served by any registry): error logging.
package com.galhttprequest;

import android.util.Log;

public class LogUtil {

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void e(String msg, Throwable t) {
		Log.e("GalHttpRequest", msg, t);
	}
}
