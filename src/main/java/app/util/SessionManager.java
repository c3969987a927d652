/*
 * Keeps the server session id in the "beautycn" preferences under the key JSESSIONID, and
 * re-authenticates when the server issues a different id. saveSessionId compares the incoming id
 * with the stored one. authenticate builds a login URL from the user id, app version, OS release
 * and push registration id, then sends it with LoginCallback.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import cn.jpush.android.api.JPushInterface;

import com.galhttprequest.LogUtil;

public class SessionManager {
	
	public static String getSessionId(Context context) {
		return context.getSharedPreferences("beautycn", Context.MODE_PRIVATE)
				.getString("JSESSIONID", "");
	}

	/** 保存session，如果session有改变，则重新认证 */
	public static void saveSessionId(final Context context, String sessionId) {
		// Empty ids are ignored, so this method never clears a stored session.
		if (Utils.isEmpty(sessionId))
			return ;
		LogUtil.e("111","sessionId received");
		SharedPreferences sp = context.getSharedPreferences("beautycn", Context.MODE_PRIVATE);
		String sessionIdLocal = sp.getString("JSESSIONID", "");
		if (!Utils.isEmpty(sessionId) && sessionIdLocal.equals(sessionId)) {
			//session没有变化
		} else {
			sp.edit().putString("JSESSIONID", sessionId).commit();
			// On a fresh install, the first id received is only saved; authentication runs only
			// when a different non-empty id was already stored.
			if (!Utils.isEmpty(sessionIdLocal) && !sessionIdLocal.equals(sessionId)) {
				//服务器session更新了，需要重新认证
				LogUtil.e("111","服务器session已更新");
				authenticate(context);
			}
		}
	}
	
	/** 登录认证 */
	public static void authenticate(Context context) {
		// Missing package info or an encoding error is printed and aborts the request, with no
		// retry.
		try {
			Log.e("112", Build.MODEL + ", "+ Build.VERSION.SDK + ", " + Build.VERSION.RELEASE);
			String url = "http://api.salon-booking.example/appAuth?source=Android&wxId=" 
					+ URLEncoder.encode(String.valueOf(UserIdProvider.getUserId(context)), "UTF-8")+ "&version=" 
					+ context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName
					+"&osversion="+Build.VERSION.RELEASE;
			String registrationId = JPushInterface.getRegistrationID(context);//极光推送用户
			// The token parameter is added only when the push service already has a registration
			// id.
			if (!Utils.isEmpty(registrationId)) {
				url += "&token=" + URLEncoder.encode(registrationId, "UTF-8") ;
			}
			Log.d("112", url);
			HttpRequest httpReq = HttpRequest.create(context, url);
			httpReq.setCallback(new LoginCallback());
			// The request uses LoginCallback, which only logs, so this method never checks whether
			// the login succeeded.
			httpReq.execute();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
