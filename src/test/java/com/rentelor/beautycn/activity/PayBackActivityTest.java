/*
 * Robolectric tests of the payment screen for an existing unpaid order: each test logs in the same
 * phone user, builds the screen from an intent carrying the order id and booking details, taps pay
 * and checks the status text, the finish request count and any next screen. PayTask can be told to
 * answer "paid", and tearDown switches that answer off again. The snapshot taken by held() in
 * setUp is handed to forgetAdded in tearDown, so every test is bracketed by that pair.
 */
package com.rentelor.beautycn.activity;

import android.content.Intent;
import android.widget.RadioButton;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.rentelor.beautycn.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.AppPrefs;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static com.rentelor.beautycn.activity.PayActivityTest.forgetAdded;
import static com.rentelor.beautycn.activity.PayActivityTest.held;
import static com.rentelor.beautycn.activity.PayActivityTest.text;
import static com.rentelor.beautycn.activity.PayActivityTest.unpaidOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PayBackActivityTest {

	/**
	 * Snapshot returned by held() in setUp; it is passed back to forgetAdded in tearDown, so it is
	 * replaced before every test.
	 */
	int[] held;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		held = held();
	}

	@After
	public void tearDown() {
		// Resets the paid answer so a test that set it to true cannot make the next test's payment
		// succeed.
		PayTask.answerPaidForTest(false);
		forgetAdded(held);
	}

	PayBackActivity open(JsonObject order) {
		// Only the order id comes from the order; the other extras are fixed display values, which
		// the success test later reads back from PaySuccessActivity (for example, date and time
		// extras joined with one space).
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayBackActivity.class)
				.putExtra("orderid", order.get("id").getAsString()).putExtra("actName", "早场洗剪吹")
				.putExtra("shopName", "丝域美发(人民广场店)").putExtra("originalPrice", "58")
				.putExtra("orderDate", "2026-12-21").putExtra("orderTime", "10:30").putExtra("degreeName", "Amy林")
				.putExtra("address", "黄浦区南京西路88号2楼");
		return Robolectric.buildActivity(PayBackActivity.class, intent).setup().get();
	}

	@Test
	public void unpaidByAlipayOrWechatNothingIsReportedAndTheScreenSaysSo() {
		JsonObject order = unpaidOrder("1");
		PayBackActivity activity = open(order);
		assertEquals("Amy林", text(activity, R.id.tv_dname));

		// With PayTask not told to answer paid, the first tap uses the screen's default choice,
		// and the failure text appears in tv_showmsg.
		activity.findViewById(R.id.btn_pay).performClick();
		waitFor("the refusal", () -> "支付失败".equals(text(activity, R.id.tv_showmsg)));
		((RadioButton) activity.findViewById(R.id.rb_wxpay)).setChecked(true);
		activity.findViewById(R.id.btn_pay).performClick();
		// Waits until the wxtoken preference is filled, which shows the WeChat attempt went as far
		// as getting a token before reporting that no WeChat client is installed.
		waitFor("the WeChat token", () -> !AppPrefs.getString("wxtoken", activity).isEmpty());
		assertEquals("本机没有可用的微信客户端，暂不能使用微信支付", text(activity, R.id.tv_showmsg));
		// Neither failed attempt may tell the server the order was paid: zero requests to the
		// order's finish path.
		assertEquals(0, requestsTo("/order/pay/finish/" + order.get("id").getAsString()));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void paidTheServerIsToldAndTheSuccessPageShowsTheBooking() {
		PayTask.answerPaidForTest(true);
		JsonObject order = unpaidOrder("1");
		PayBackActivity activity = open(order);
		activity.findViewById(R.id.btn_pay).performClick();

		waitFor("the payment", activity::isFinishing);
		// Exactly one finish request is made for a successful payment.
		assertEquals(1, requestsTo("/order/pay/finish/" + order.get("id").getAsString()));
		Intent success = shadowOf(activity).getNextStartedActivity();
		// The intent the payment screen started is used to build the success page, so these checks
		// cover the extras it forwards.
		PaySuccessActivity page = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
		assertEquals("58", text(page, R.id.tv_jine));
		assertEquals("2026-12-21 10:30", text(page, R.id.tv_otime));
		assertEquals("Amy林", text(page, R.id.tv_dname));
		assertEquals("黄浦区南京西路88号2楼", text(page, R.id.tv_addr));
		// The app's word does not make the order paid.
		assertEquals(0, order.get("payStatus").getAsInt());
	}

	@Test
	public void anOrderThatIsNotTheUsersIsRefusedByTheServer() {
		PayTask.answerPaidForTest(true);
		// The order is built with argument "2" instead of "1"; even though PayTask answers paid,
		// the server's not-found message must appear and the screen must stay open.
		PayBackActivity activity = open(unpaidOrder("2"));
		activity.findViewById(R.id.btn_pay).performClick();

		waitFor("the refusal", () -> "订单不存在".equals(text(activity, R.id.tv_showmsg)));
		assertFalse(activity.isFinishing());
	}
}
