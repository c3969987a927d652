/*
 * Gathers device and app facts: an id for the device, the app's version name and code, the phone
 * model with its OS release, and whether and how the device is online. getDeviceId falls back from
 * the system Android id to a random id kept in the prefs under "deviceId", so later calls return
 * the saved value. The version lookups share getPackageInfo and the network checks share
 * getActiveNetwork, and both helpers answer null instead of throwing.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * Device, app version and network facts sent with requests and logs.
 */
public class NetworkUtil {

	public enum NetworkType {
		WIFI, MOBILE, NONE
	}

	/** The system's Android id; where there is none, an id made once and kept in the prefs. */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Only an empty system id falls back; the prefs are read first so an id made earlier is
		// reused.
		if (Utils.isEmpty(id)) {
			id = AppPrefs.getString("deviceId", context);
			if (Utils.isEmpty(id)) {
				// A random UUID with its dashes removed leaves 32 hex digits, saved so the next
				// call returns the same id.
				id = UUID.randomUUID().toString().replace("-", "");
				AppPrefs.saveString("deviceId", id, context);
			}
		}
		return id;
	}

	public static String getAppVersion(Context context) {
		return getVersionName(context);
	}

	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		// Gives an empty string, not null, when the package info can't be read.
		return info == null ? "" : info.versionName;
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	public static String getPhoneVersion() {
		// Model and OS release joined by a comma, so a model X on release 9 gives "X,9".
		return Build.MODEL + "," + Build.VERSION.RELEASE;
	}

	public static NetworkType getNetworkType(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		// A network that is known but not yet connected counts as none.
		if (info == null || !info.isConnected()) {
			return NetworkType.NONE;
		}
		// Any connected type other than Wi-Fi is reported as MOBILE.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI : NetworkType.MOBILE;
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected();
	}

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
