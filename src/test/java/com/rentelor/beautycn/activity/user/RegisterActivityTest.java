/*
 * Tests the SMS-code flows for registration and password reset against the test server. Both tests
 * go through requestCode, which types the phone, presses the code button, waits until the server
 * holds a code for that phone and the screen shows the sent reply, checks the button is disabled,
 * and returns the code. Registration is then tried with no code, a wrong code and the right one.
 * The reset test ends by logging in with the new password.
 */
package com.rentelor.beautycn.activity.user;

import android.widget.Button;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.MainActivity;
import com.rentelor.beautycn.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.rentelor.beautycn.AppTestRunner.advance;
import static com.rentelor.beautycn.AppTestRunner.nextStarted;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class RegisterActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
	}

	static void type(android.app.Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	/**
	 * Both the screen's own validation and the server's replies appear in this one message view.
	 */
	static String message(android.app.Activity screen) {
		return ((TextView) screen.findViewById(R.id.tv_showmsg)).getText().toString();
	}

	/** Asks for the SMS code on the screen and returns the one the server sent. */
	static String requestCode(android.app.Activity screen, String phone) {
		type(screen, R.id.et_phone, phone);
		Button codeButton = (Button) screen.findViewById(R.id.btn_getyanz);
		codeButton.performClick();
		waitFor("the SMS code", () -> server().users().smsCodes().containsKey(phone));
		waitFor("the reply shown", () -> "验证码已发送，请注意查收".equals(message(screen)));
		// The code button stays disabled while its countdown runs.
		assertFalse(codeButton.isEnabled());
		return server().users().smsCodes().get(phone);
	}

	@Test
	public void registeringNeedsTheSmsCodeTheServerSent() {
		RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		Button codeButton = (Button) activity.findViewById(R.id.btn_getyanz);
		String code = requestCode(activity, "13900000009");
		// The SMS request must have gone over a secure connection.
		assertTrue(server().lastRequest("/message/sendSms").secure());
		// One second on the clock lets the countdown tick, so the label shows the seconds left.
		advance(1000);
		assertTrue(codeButton.getText().toString().endsWith("秒重新获取"));

		type(activity, R.id.et_pwd, "pass99");
		// Counted before the click so the test can show that an empty code is refused on the
		// screen without any request reaching the server.
		long before = requestsTo("/user/beauty/reg");
		activity.findViewById(R.id.btn_reg).performClick();
		waitFor("the screen's refusal", () -> "请输入验证码".equals(message(activity)));
		assertEquals(before, requestsTo("/user/beauty/reg"));

		// Picks a code sure to differ from the real one: 000000, or 111111 when the real code
		// happens to be 000000.
		type(activity, R.id.et_yanz, code.equals("000000") ? "111111" : "000000");
		activity.findViewById(R.id.btn_reg).performClick();
		waitFor("the server's refusal", () -> "验证码不正确".equals(message(activity)));

		type(activity, R.id.et_yanz, code);
		activity.findViewById(R.id.btn_reg).performClick();
		waitFor("the registration", activity::isFinishing);
		// A successful registration finishes this screen, starts MainActivity, logs in the new
		// user and stores the user on the server.
		assertEquals(MainActivity.class.getName(), nextStarted(activity));
		assertEquals("13900000009", MainApp.user.getMobile());
		assertNotNull(server().data().find("users", "mobile", "13900000009"));

		// After 60 more seconds the countdown is over: the button is enabled again and shows its
		// retry label.
		advance(60000);
		assertTrue(codeButton.isEnabled());
		assertEquals("重新获取", codeButton.getText().toString());
	}

	@Test
	public void aForgottenPasswordIsResetWithTheSmsCode() {
		ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
		String code = requestCode(activity, "13800000002");
		type(activity, R.id.et_pwd, "newpass2");
		type(activity, R.id.et_yanz, code);
		activity.findViewById(R.id.btn_reg).performClick();
		waitFor("the reset", activity::isFinishing);
		// The success message is still readable on the finishing screen.
		assertEquals("修改成功", message(activity));

		// Logging in with the new password proves the reset reached the server; the seeded user's
		// name comes back.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_phone, "13800000002");
		type(login, R.id.et_pwd, "newpass2");
		login.findViewById(R.id.btn_login).performClick();
		waitFor("the login with the new password", login::isFinishing);
		assertEquals("李强", MainApp.user.getName());
	}
}
