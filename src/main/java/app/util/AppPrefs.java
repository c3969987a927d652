/*
 * Wraps one private SharedPreferences file named "beautycn" with typed save and get helpers; every
 * call goes through getPrefs, which opens the file once and then reuses it.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存app相关的配置
 */
public class AppPrefs {
    /**
     * Cached after the first getPrefs call; once it is set, the Context passed to later calls is
     * not used to reopen the file.
     */
    private static SharedPreferences prefs = null;

    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
        	prefs = context.getSharedPreferences("beautycn", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static boolean saveInt(String key, int value, Context context) {
        // commit writes synchronously and returns whether the write succeeded.
        return getPrefs(context).edit().putInt(key, value).commit();
    }
    
    public static boolean saveFloat(String key, float value, Context context) {
        return getPrefs(context).edit().putFloat(key, value).commit();
    }

    public static boolean saveString(String key, String value, Context context) {
        return getPrefs(context).edit().putString(key, value).commit();
    }

    public static int getInt(String key, int defValue, Context context) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static String getString(String key, Context context) {
        // A missing key returns an empty string rather than null; getStringWithDefault lets the
        // caller choose another fallback.
        return getPrefs(context).getString(key, "");
    }
    
    public static String getStringWithDefault(String key, final String defValue, Context context) {
        return getPrefs(context).getString(key, defValue);
    }
    
	public static float getFloat(String key, float defValue, Context context) {
		return getPrefs(context).getFloat(key, defValue);
	}

    /**
     * Unlike the other save methods, this one discards the commit result.
     */
    public static void saveLong(String key, long value, Context context) {
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defValue, Context context) {
        return getPrefs(context).getLong(key, defValue);
    }
    
}
