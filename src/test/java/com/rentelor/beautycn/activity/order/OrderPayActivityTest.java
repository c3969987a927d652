/*
 * Books a seeded offer through the offer order screen and follows it into payment. setUp moves the
 * offer's dates in the server data to the next five days so they lie ahead of the clock, keeping
 * the seeded array for restoreDates to put back; held and forgetAdded bracket each test so the
 * records it adds are dropped afterwards. The test picks a designer and a date from popups, then
 * submits three times: once with a forced server failure, once with the offer's dates emptied so
 * the server refuses, and once successfully, after which the stored order is checked.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonArray;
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

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.activity.PayActivityTest.forgetAdded;
import static com.rentelor.beautycn.activity.PayActivityTest.held;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static com.rentelor.beautycn.activity.order.ReserveActivityTest.andWaitForReply;
import static com.rentelor.beautycn.activity.order.ReserveActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class OrderPayActivityTest {

	JsonObject offer;
	JsonArray seededDates;
	int[] held;

	/** The offer's calendar is moved to the next five days, so that its dates lie ahead. */
	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		// Captured before the test adds anything and handed to forgetAdded afterwards, so only
		// records this test added are dropped.
		held = held();
		offer = server().data().find("offers", "id", "4001");
		// The object comes from the server's own data, so replacing its dates array changes what
		// the server answers for this offer.
		seededDates = offer.getAsJsonArray("dates");
		JsonArray dates = new JsonArray();
		for (int day = 1; day <= 5; day++) {
			JsonObject date = new JsonObject();
			// Day runs from 1 to 5, each a whole day of milliseconds after now, formatted
			// yyyy-MM-dd; the week label is 周 plus the day number, not the real weekday.
			date.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + day * 86400000L)));
			date.addProperty("week", "周" + day);
			dates.add(date);
		}
		offer.add("dates", dates);
	}

	@After
	public void restoreDates() {
		offer.add("dates", seededDates);
		forgetAdded(held);
	}

	@Test
	public void anOfferIsBookedWithTheChosenDesignerAndDateAndOpensPayment() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
				.putExtra("strBean", offer.toString());
		OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
		// morningDates being set means the calendar reply was handled.
		waitFor("the calendar", () -> activity.morningDates != null);
		assertEquals("Tony陈", text(activity, R.id.tv_empname));
		// Before any choice the date shown is the first of the moved dates.
		assertEquals(offer.getAsJsonArray("dates").get(0).getAsJsonObject().get("date").getAsString(), text(activity, R.id.tv_date));

		activity.findViewById(R.id.rl_emp_list).performClick();
		ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_order_pop);
		ListView designers = list;
		// Position 2 in the popup picks the designer with id 2002; the action waits for the
		// calendar request carrying that id before the new name is checked.
		andWaitForReply("/activity/calendar/4001?designerId=2002", () -> designers.performItemClick(null, 2, 1));
		assertEquals("Amy林", text(activity, R.id.tv_empname));
		activity.findViewById(R.id.rl_date_time).performClick();
		list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_order_pop);
		// Position 2 in the date popup must select the offer's second date, index 1, which the
		// order is later expected to keep.
		list.performItemClick(null, 2, 1);
		String date = offer.getAsJsonArray("dates").get(1).getAsJsonObject().get("date").getAsString();
		assertEquals(date, text(activity, R.id.tv_date));
		server().failNext("/activity/reserve/4001");
		activity.findViewById(R.id.tv_tijiao).performClick();
		// The submit button is enabled again after a failed or refused order, so waiting on it
		// marks the reply as handled; its label must then read as it did before the tap.
		waitFor("the failed order", activity.submitText::isEnabled);
		assertEquals("预约并支付", text(activity, R.id.tv_tijiao));
		JsonArray dates = offer.getAsJsonArray("dates");
		// An empty dates array makes the server refuse the booking; the saved array is put back
		// right after, so the third submit succeeds.
		offer.add("dates", new JsonArray());
		activity.findViewById(R.id.tv_tijiao).performClick();
		waitFor("the refused order", activity.submitText::isEnabled);
		offer.add("dates", dates);
		assertEquals("预约并支付", text(activity, R.id.tv_tijiao));
		activity.findViewById(R.id.tv_tijiao).performClick();

		waitFor("the order", activity::isFinishing);
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		JsonObject order = server().data().find("orders", "id", pay.getStringExtra("orderid"));
		assertEquals("4001", order.get("objectId").getAsString());
		assertEquals("Amy林", order.get("designer").getAsString());
		assertEquals(date, order.get("reserveDate").getAsString());
		// The order is stored unpaid, payStatus 0, with amount 58; payment is left to the screen
		// started next.
		assertEquals("58", order.get("amount").getAsString());
		assertEquals(0, order.get("payStatus").getAsInt());
	}
}
