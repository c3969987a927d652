/*
 * Tests the password-change screen against the test runner's server data for the user with phone
 * 13800000002. setUp resets the app, grabs that user's server record, logs in and builds the
 * screen. Each test fills the two fields through change() and reads hints through message(). The
 * after-hook writes the seeded password back into the record.
 */
package com.rentelor.beautycn.activity.user;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.AppPrefs;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(AppTestRunner.class)
public class ChangePwdActivityTest {

	ChangePwdActivity activity;
	/**
	 * Live server record for the logged-in user: the tests read the server's changes through it,
	 * such as the new token and the unchanged password.
	 */
	JsonObject stored;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		stored = server().data().find("users", "mobile", "13800000002");
		logIn("13800000002");
		activity = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
	}

	@After
	public void restorePassword() {
		// Only the password is put back, not the token, so the next setUp can find and use this
		// user with the seeded password again.
		stored.addProperty("password", "abc123");
	}

	/**
	 * The old password goes into et_pwd and the new one into et_yanz, and btn_reg submits them.
	 */
	void change(String oldPwd, String newPwd) {
		((TextView) activity.findViewById(R.id.et_pwd)).setText(oldPwd);
		((TextView) activity.findViewById(R.id.et_yanz)).setText(newPwd);
		activity.findViewById(R.id.btn_reg).performClick();
	}

	String message() {
		return ((TextView) activity.findViewById(R.id.tv_showmsg)).getText().toString();
	}

	@Test
	public void theNewPasswordGivesANewTokenAndLogsIn() {
		String oldToken = MainApp.accessToken;
		change("abc123", "xyz789");
		// The screen finishing is the sign that the server accepted the change.
		waitFor("the change", activity::isFinishing);
		String token = stored.get("access_token").getAsString();
		// The server must hand out a fresh token, and the app must keep that exact token both in
		// MainApp and in preferences.
		assertFalse(token.equals(oldToken));
		assertEquals(token, MainApp.accessToken);
		assertEquals(token, AppPrefs.getString("access_token", activity));

		// Clearing the app state first means the new password is proved through a real login from
		// the login screen.
		AppTestRunner.resetApp();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((TextView) login.findViewById(R.id.et_phone)).setText("13800000002");
		((TextView) login.findViewById(R.id.et_pwd)).setText("xyz789");
		login.findViewById(R.id.btn_login).performClick();
		waitFor("the login", login::isFinishing);
		assertEquals("李强", MainApp.user.getName());
	}

	@Test
	public void bothPasswordsAreRequiredAndAWrongOldOneIsRefused() {
		long changes = requestsTo("/user/beauty/changepwd");
		change("", "xyz789");
		waitFor("the hint", () -> "请输入旧密码".equals(message()));
		change("abc123", "");
		waitFor("the hint", () -> "请输入新密码".equals(message()));
		// Both empty-field cases must be refused on the device, so the request count for the
		// change endpoint is unchanged.
		assertEquals(changes, requestsTo("/user/beauty/changepwd"));

		change("wrong", "xyz789");
		waitFor("the refusal", () -> "旧密码不正确".equals(message()));
		// A wrong old password leaves the screen open and the stored password as it was.
		assertFalse(activity.isFinishing());
		assertEquals("abc123", stored.get("password").getAsString());
	}
}
