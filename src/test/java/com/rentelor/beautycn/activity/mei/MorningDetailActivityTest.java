/*
 * Follows one offer from its detail screen to payment. The offer's JSON from the server data is
 * passed in as strBean; the calendar popup picks the third date; a first reservation is made to
 * fail and the second one creates an order. That order must open payment with its id, and the
 * rules button opens the policy page for the offer id.
 */
package com.rentelor.beautycn.activity.mei;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lj.view.LJWebView;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.PayActivity;
import com.rentelor.beautycn.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MorningDetailActivityTest {

	@Test
	public void anOfferWithItsCalendarIsReservedOnTheChosenDateAndItsRulesRead() throws Exception {
		AppTestRunner.resetApp();
		logIn("13800000001");
		JsonObject offer = server().data().find("offers", "id", "4002");
		Intent open = new Intent(RuntimeEnvironment.getApplication(), MorningDetailActivity.class).putExtra("strBean", offer.toString());
		MorningDetailActivity detail = Robolectric.buildActivity(MorningDetailActivity.class, open).setup().get();
		assertEquals("10:00", ((TextView) detail.findViewById(R.id.tv_begintime)).getText().toString());
		assertEquals("268", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
		assertEquals("(早场烫发套餐)", ((TextView) detail.findViewById(R.id.tv_prd)).getText().toString());
		TextView date = (TextView) detail.findViewById(R.id.tv_date);
		// The date view is filled from the offer's calendar after setup, so the test waits for the
		// first date to appear.
		String first = offer.getAsJsonArray("dates").get(0).getAsJsonObject().get("date").getAsString();
		waitFor("the calendar", () -> first.equals(date.getText().toString()));

		detail.findViewById(R.id.rl_changedate).performClick();
		// The list of dates lives in the popup window opened by the click above.
		ListView dates = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.list_order_pop);
		// Header count plus 2 is the third date, matched to index 2 of the offer's dates.
		int position = dates.getHeaderViewsCount() + 2;
		dates.performItemClick(null, position, dates.getAdapter().getItemId(position));
		JsonObject third = offer.getAsJsonArray("dates").get(2).getAsJsonObject();
		assertEquals(third.get("date").getAsString(), date.getText().toString());
		assertEquals(third.get("week").getAsString(), ((TextView) detail.findViewById(R.id.tv_week)).getText().toString());

		// The size before reserving is the index at which the new order must appear.
		int orders = server().data().array("orders").size();
		// Makes the next reserve request fail, so the first click must create no order.
		server().failNext("/activity/reserve/4002");
		detail.findViewById(R.id.btn_pay).performClick();
		// The pay button enabled again is the sign that the failed request has been handled.
		waitFor("the failed order", detail.findViewById(R.id.btn_pay)::isEnabled);
		assertEquals("\u9884\u7EA6\u5E76\u652F\u4ED8", ((TextView) detail.findViewById(R.id.btn_pay)).getText().toString());
		detail.findViewById(R.id.btn_pay).performClick();
		waitFor("the order", detail::isFinishing);
		// The order the second click created is the one at the index counted before reserving.
		JsonObject order = server().data().array("orders").get(orders).getAsJsonObject();
		assertEquals("4002", order.get("objectId").getAsString());
		assertEquals(third.get("date").getAsString(), order.get("reserveDate").getAsString());
		assertEquals("1", order.get("userId").getAsString());
		Intent pay = shadowOf(detail).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(order.get("id").getAsString(), pay.getStringExtra("orderid"));

		detail.findViewById(R.id.ll_save).performClick();
		Intent rules = shadowOf(detail).getNextStartedActivity();
		// The rules screen receives the offer id, and its web view loads the notice page with that
		// id in the query.
		assertEquals("4002", rules.getStringExtra("id"));
		MorningPolicyActivity policy = Robolectric.buildActivity(MorningPolicyActivity.class, rules).setup().get();
		WebView web = (WebView) ((LJWebView) policy.findViewById(R.id.showWV)).getChildAt(0);
		assertEquals("http://m.appserver.example/activity/know.html?id=4002", shadowOf(web).getLastLoadedUrl());
		assertTrue(MorningActivityTest.page(web).contains("活动须知"));
	}
}
