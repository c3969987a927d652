/*
 * Tests the login screen: phone and password sign-in, the checks done before any request, and
 * WeChat and QQ sign-in. Each test starts from a reset app and a fresh LoginActivity. The logIn()
 * helper types the credentials and clicks login, and message() reads the hint line. Results are
 * checked in MainApp, in AppPrefs and in the server's users data.
 */
package com.rentelor.beautycn.activity.user;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.MainActivity;
import com.rentelor.beautycn.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.AppPrefs;

import static com.rentelor.beautycn.AppTestRunner.nextStarted;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(AppTestRunner.class)
public class LoginActivityTest {

	LoginActivity activity;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}


	/**
	 * Fills the phone and password fields and clicks btn_login. The request it causes, if any,
	 * runs in the background, so callers wait on a condition.
	 */
	void logIn(String phone, String password) {
		((TextView) activity.findViewById(R.id.et_phone)).setText(phone);
		((TextView) activity.findViewById(R.id.et_pwd)).setText(password);
		activity.findViewById(R.id.btn_login).performClick();
	}

	String message() {
		return ((TextView) activity.findViewById(R.id.tv_showmsg)).getText().toString();
	}

	@Test
	public void aKnownUserGetsInAndIsStored() {
		logIn("13800000001", "123456");
		waitFor("the login", activity::isFinishing);
		// A successful login must launch MainActivity as the next screen.
		assertEquals(MainActivity.class.getName(), nextStarted(activity));
		assertEquals("王美丽", MainApp.user.getName());
		// The app must keep the server's exact token in memory and in preferences. It must also
		// store the user as JSON under "userinfo", which is parsed back here to check the name.
		String token = server().data().find("users", "mobile", "13800000001").get("access_token").getAsString();
		assertEquals(token, MainApp.accessToken);
		assertEquals(token, AppPrefs.getString("access_token", activity));
		assertEquals("王美丽", app.util.GsonHelper.getInstance().getGson()
				.fromJson(AppPrefs.getString("userinfo", activity), com.rentelor.beautycn.bean.UserTO.class).getName());
	}

	@Test
	public void aWrongPasswordShowsTheServersMessage() {
		logIn("13800000001", "wrong");
		waitFor("the refusal", () -> "手机号或密码错误".equals(message()));
		// A refused login shows the server's own message and leaves no user set.
		assertNull(MainApp.user);
	}

	@Test
	public void aMissingOrShortPhoneIsRefusedBeforeAnyRequest() {
		// Request count before the bad inputs. Each case must be refused locally: an empty phone,
		// a 7-digit phone such as 1380000, which is rejected as incorrect, and an empty password.
		long logins = requestsTo("/user/beauty/login");
		logIn("", "123456");
		waitFor("the hint", () -> "请输入手机号".equals(message()));
		logIn("1380000", "123456");
		waitFor("the hint", () -> "手机号码不正确".equals(message()));
		logIn("13800000001", "");
		waitFor("the hint", () -> "请输入密码".equals(message()));
		assertEquals(logins, requestsTo("/user/beauty/login"));
	}

	@Test
	public void wechatAndQqSignInFindOrMakeTheirUser() {
		// The sharesdk.* system properties give the id and name expected for the WeChat account.
		// The server must then hold a user keyed by wechatId, and the app must hold that user's
		// token.
		System.setProperty("sharesdk.Wechat.userId", "wx-openid-7");
		System.setProperty("sharesdk.Wechat.userName", "微信用户");
		activity.findViewById(R.id.iv_wxlogin).performClick();
		waitFor("the WeChat login", activity::isFinishing);
		assertEquals(MainActivity.class.getName(), nextStarted(activity));
		assertEquals("微信用户", MainApp.user.getName());
		JsonObject stored = server().data().find("users", "wechatId", "wx-openid-7");
		assertNotNull(stored);
		assertEquals(stored.get("access_token").getAsString(), MainApp.accessToken);

		// The app is reset and a new activity is built, because the first one has finished and the
		// QQ path must start logged out.
		AppTestRunner.resetApp();
		System.setProperty("sharesdk.QQ.userId", "qq-openid-7");
		System.setProperty("sharesdk.QQ.userName", "QQ用户");
		LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
		second.findViewById(R.id.iv_qqlogin).performClick();
		waitFor("the QQ login", second::isFinishing);
		assertEquals("QQ用户", MainApp.user.getName());
		assertNotNull(server().data().find("users", "qqId", "qq-openid-7"));
	}
}
