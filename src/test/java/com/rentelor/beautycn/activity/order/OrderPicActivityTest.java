/*
 * Orders a paid work from its pictures screen and follows it into payment. The intent carries the
 * work id, title, original price, booking count, the work's designer as JSON from the server data
 * and one picture. Once the designer and dates are bound, the test picks a time through
 * ReserveActivityTest.pickTime, then submits three times: a forced server failure, a refusal with
 * the work's pay field set to 0, and a success with pay 528. held and forgetAdded drop the records
 * the test adds.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.PayActivity;
import com.rentelor.beautycn.activity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.activity.PayActivityTest.forgetAdded;
import static com.rentelor.beautycn.activity.PayActivityTest.held;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static com.rentelor.beautycn.activity.order.ReserveActivityTest.pickTime;
import static com.rentelor.beautycn.activity.order.ReserveActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class OrderPicActivityTest {

	int[] held;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		held = held();
	}

	@After
	public void tearDown() {
		forgetAdded(held);
	}

	@Test
	public void aPaidWorkIsOrderedForThePickedTimeAndOpensPayment() {
		JsonObject work = server().data().find("works", "id", "3010");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPicActivity.class)
				.putExtra("workId", "3010").putExtra("oriPrice", "588").putExtra("workTitle", "华丽新娘造型")
				.putExtra("reserveCount", 22).putExtra("designer", work.get("designer").toString())
				.putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList(
						"http://cdn.salon-app.example/img/work-3010-front.png")));
		ActivityController<OrderPicActivity> controller = Robolectric.buildActivity(OrderPicActivity.class, intent).setup();
		OrderPicActivity activity = controller.get();
		// Both must hold: the dates list is loaded and the time field already shows a default.
		waitFor("the designer and dates", () -> activity.appointmentDates != null && !text(activity, R.id.tv_time).isEmpty());
		assertEquals("发现美发(徐家汇店)", text(activity, R.id.tv_shopname));

		activity.findViewById(R.id.rl_date_time).performClick();
		String time = pickTime(activity);
		// The screen picks up the time chosen on the date screen when it resumes, so pause and
		// resume replay that step after pickTime confirmed it.
		controller.pause().resume();
		server().failNext("/designer/work/order/3010");
		activity.findViewById(R.id.tv_tijiao).performClick();
		// The re-enabled submit button marks the failed reply as handled.
		waitFor("the failed order", activity.submitText::isEnabled);
		assertEquals("预约并支付", text(activity, R.id.tv_tijiao));
		// A pay of 0 on the work makes the server refuse the order; 528 is set afterwards, and
		// that amount, not the 588 original price from the intent, is what the stored order must
		// carry.
		work.addProperty("pay", "0");
		activity.findViewById(R.id.tv_tijiao).performClick();
		waitFor("the refused order", activity.submitText::isEnabled);
		work.addProperty("pay", "528");
		assertEquals("预约并支付", text(activity, R.id.tv_tijiao));
		activity.findViewById(R.id.tv_tijiao).performClick();

		waitFor("the order", activity::isFinishing);
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		JsonObject order = server().data().find("orders", "id", pay.getStringExtra("orderid"));
		assertEquals("3010", order.get("objectId").getAsString());
		assertEquals("528", order.get("amount").getAsString());
		// substring(5) drops a four-digit year and its dash, so the stored date and time must
		// equal the screen's date text, a space and the picked time.
		assertEquals(text(activity, R.id.tv_date) + " " + time, order.get("reserveDate").getAsString().substring(5));
		assertEquals(0, order.get("payStatus").getAsInt());
	}
}
