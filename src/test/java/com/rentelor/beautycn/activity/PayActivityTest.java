package com.rentelor.beautycn.activity;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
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
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PayActivityTest {

	/**
	 * The order added for this test; it is the same object the server holds, so its payStatus can
	 * be read directly.
	 */
	JsonObject order;
	/**
	 * Sizes of the orders and reserves arrays before the test, as returned by held().
	 */
	int[] held;

	/** An unpaid order of the user, as the server keeps the orders it makes. */
	static JsonObject unpaidOrder(String userId) {
		JsonObject order = new JsonObject();
		// The id is "9" followed by nanoTime modulo 10^9, e.g. 12345678901234 gives "9678901234",
		// so repeated calls give differing ids.
		String id = "9" + System.nanoTime() % 1_000_000_000L;
		order.addProperty("id", id);
		order.addProperty("objectId", "3001");
		order.addProperty("objectImage", "http://cdn.salon-app.example/img/work-3001-front.png");
		order.addProperty("createDate", System.currentTimeMillis());
		order.addProperty("source", "清爽短发BOBO");
		order.addProperty("amount", "268");
		order.addProperty("reserveDate", "2026-12-20 10:00");
		order.addProperty("designer", "Tony陈");
		order.addProperty("designerId", "2001");
		order.addProperty("payStatus", 0);
		order.addProperty("useStatus", 0);
		order.addProperty("shopId", "1001");
		order.addProperty("shopName", "丝域美发(人民广场店)");
		order.addProperty("shopAddress", "黄浦区南京西路88号2楼");
		JsonObject pay = new JsonObject();
		// The callback address carries the order id; the paid test checks that it reaches the pay
		// request as notify_url.
		pay.addProperty("callbackUrl", "http://api.salon.example/order/pay/notify/" + id);
		JsonArray pays = new JsonArray();
		pays.add(pay);
		order.add("pays", pays);
		order.addProperty("userId", userId);
		// Appended under the server data's lock, as the other writers do, while requests may be
		// reading the orders.
		synchronized (server().data()) {
			server().data().array("orders").add(order);
		}
		// The object returned is the one stored in the server's array, not a copy.
		return order;
	}

	/** How many orders and bookings the server holds, so that {@link #forgetAdded} can drop what a test adds. */
	public static int[] held() {
		synchronized (server().data()) {
			return new int[] { server().data().array("orders").size(), server().data().array("reserves").size() };
		}
	}

	/**
	 * Removes entries from the end until each array is back to its recorded size, e.g. held {5, 2}
	 * with one order added trims orders from 6 to 5. This relies on tests only appending.
	 */
	public static void forgetAdded(int[] held) {
		synchronized (server().data()) {
			String[] names = { "orders", "reserves" };
			for (int i = 0; i < names.length; i++) {
				JsonArray array = server().data().array(names[i]);
				// An array already at or below its recorded size is left as it is.
				while (array.size() > held[i]) {
					array.remove(array.size() - 1);
				}
			}
		}
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		held = held();
		order = unpaidOrder("1");
	}

	@After
	public void tearDown() {
		PayTask.answerPaidForTest(false);
		forgetAdded(held);
	}

	PayActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
				.putExtra("orderid", order.get("id").getAsString());
		PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
		// The pay button is enabled only once the order has loaded, so tests start from a
		// filled-in screen.
		waitFor("the order", () -> activity.findViewById(R.id.btn_pay).isEnabled());
		return activity;
	}

	@Test
	public void unpaidByAlipayOrWechatTheOrderStaysUnpaidAndTheScreenSaysSo() {
		PayActivity activity = open();
		assertEquals("丝域美发(人民广场店)", text(activity, R.id.tv_shopname));
		assertEquals("268", text(activity, R.id.tv_price));

		activity.findViewById(R.id.btn_pay).performClick();
		waitFor("the refusal", () -> "支付失败".equals(text(activity, R.id.tv_showmsg)));
		((RadioButton) activity.findViewById(R.id.rb_wxpay)).setChecked(true);
		activity.findViewById(R.id.btn_pay).performClick();
		// A WeChat payment first stores a token from the server; the no-client message is only
		// checked once that token has been stored.
		waitFor("the WeChat token", () -> !AppPrefs.getString("wxtoken", activity).isEmpty());
		assertEquals("本机没有可用的微信客户端，暂不能使用微信支付", text(activity, R.id.tv_showmsg));
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The server's own order object is still unpaid after both attempts.
		assertEquals(0, order.get("payStatus").getAsInt());
	}

	@Test
	public void paidTheSuccessPageShowsAmountTimeDesignerAndAddress() {
		// The answer is set before the screen opens and the pay button is pressed.
		PayTask.answerPaidForTest(true);
		PayActivity activity = open();
		activity.findViewById(R.id.btn_pay).performClick();

		// The screen finishing is the signal that the payment went through.
		waitFor("the payment", activity::isFinishing);
		assertTrue(PayTask.getLastOrderInfo().contains("notify_url=\"" + order.getAsJsonArray("pays").get(0).getAsJsonObject().get("callbackUrl").getAsString()));
		Intent success = shadowOf(activity).getNextStartedActivity();
		assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
		PaySuccessActivity page = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
		assertEquals("268", text(page, R.id.tv_jine));
		assertEquals("2026-12-20 10:00", text(page, R.id.tv_otime));
		assertEquals("Tony陈", text(page, R.id.tv_dname));
		assertEquals("黄浦区南京西路88号2楼", text(page, R.id.tv_addr));
		// Only the payment service's call to the pay record's callback marks it paid.
		assertEquals(0, order.get("payStatus").getAsInt());
	}
}
