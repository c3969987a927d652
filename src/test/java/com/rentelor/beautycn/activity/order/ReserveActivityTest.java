/*
 * Tests the booking screen and holds helpers the other order tests reuse: text reads a TextView,
 * newest returns the last record of a server data array, pickTime completes the date screen, and
 * andWaitForReply waits until the app has handled the reply to a path. open builds the screen and
 * waits until its dates and default time are bound. Tests cover a shop booking stored with
 * designer, time and tags; refusals made before any request; a time taken meanwhile; an account
 * that is not activated; and a paid work ordered into payment.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.PayActivity;
import com.rentelor.beautycn.activity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.AppPrefs;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.activity.PayActivityTest.forgetAdded;
import static com.rentelor.beautycn.activity.PayActivityTest.held;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ReserveActivityTest {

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

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static JsonObject newest(String array) {
		// null for an empty array; otherwise the element iterated last, which is the newest only
		// because records are appended at the end, as aTimeTakenMeanwhileIsRefusedByTheServer does
		// itself.
		JsonElement last = null;
		for (JsonElement e : server().data().array(array)) {
			last = e;
		}
		return last == null ? null : last.getAsJsonObject();
	}

	/** Opens OrderDateActivity as asked, taps the last free time of the first day and confirms. */
	static String pickTime(android.app.Activity caller) {
		// Reads the next started activity, so it must be called right after the tap that opens the
		// date screen and before anything else starts an activity.
		Intent asked = shadowOf(caller).getNextStartedActivity();
		assertEquals(OrderDateActivity.class.getName(), asked.getComponent().getClassName());
		OrderDateActivity dates = Robolectric.buildActivity(OrderDateActivity.class, asked).setup().get();
		GridView grid = dates.findViewById(R.id.gv_order_time);
		String time = null;
		// Every item found in selectedTimes is clicked and remembered; the loop runs to the end,
		// so the last such item is the one returned, and null is returned when there is none.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (dates.selectedTimes.contains(grid.getAdapter().getItem(i))) {
				time = (String) grid.getAdapter().getItem(i);
				grid.performItemClick(null, i, i);
			}
		}
		// Confirming must finish the date screen; the caller sees the choice only when it resumes.
		dates.findViewById(R.id.btn_choose).performClick();
		assertEquals(true, dates.isFinishing());
		return time;
	}

	/** Does the action, then waits until the app has handled the reply to its request to this path. */
	static void andWaitForReply(String path, Runnable action) {
		AtomicBoolean handled = new AtomicBoolean();
		// compareAndSet from false keeps the flag once it is true: a finished request for another
		// URL only writes false over false, so unrelated replies cannot clear it.
		RequestQueue.RequestFinishedListener<Object> listener = request -> handled.compareAndSet(false, request.getUrl().contains(path));
		// Registered before the action so a fast reply is not missed, and removed after the wait
		// so listeners do not pile up on the shared queue across calls.
		MainApp.getInstance().getRequestQueue().addRequestFinishedListener(listener);
		action.run();
		waitFor("the reply from " + path, handled::get);
		MainApp.getInstance().getRequestQueue().removeRequestFinishedListener(listener);
	}

	ActivityController<ReserveActivity> open(Intent intent) {
		ActivityController<ReserveActivity> controller = Robolectric.buildActivity(ReserveActivity.class, intent).setup();
		ReserveActivity activity = controller.get();
		// The time field is checked as well as the dates, because the default time is bound after
		// the dates arrive.
		waitFor("the dates", () -> activity.appointmentDates != null && !text(activity, R.id.tv_time).isEmpty());
		return controller;
	}

	@Test
	public void aBookingAtAShopWithADesignerDateTimeAndTagsIsStored() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveActivity.class)
				.putExtra("modelType", 0).putExtra("shop", server().data().find("shops", "id", "1001").toString());
		ActivityController<ReserveActivity> controller = open(intent);
		ReserveActivity activity = controller.get();
		ViewGroup tags = activity.findViewById(R.id.lbl_beizhu);
		// More than one tag is needed because the second tag is checked later in this test.
		waitFor("the designers and tags", () -> activity.designers != null && tags.getChildCount() > 1);

		activity.findViewById(R.id.rl_emp_list).performClick();
		ListView designers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_order_pop);
		// Position 2 picks designer 2002, which makes the screen reload the dates for shop 1001
		// and that designer; the wait covers that reply.
		andWaitForReply("/reserve/date/s/1001/d/2002", () -> designers.performItemClick(null, 2, 1));
		assertEquals("Amy林", text(activity, R.id.tv_realname_fb));

		activity.findViewById(R.id.rl_date_time).performClick();
		String time = pickTime(activity);
		// Pause and resume make the screen take up the time confirmed on the date screen, as the
		// next assertion checks.
		controller.pause().resume();
		assertEquals(time, text(activity, R.id.tv_time));
		assertEquals("立即预约", text(activity, R.id.btn_yy));
		((CheckBox) tags.getChildAt(1).findViewById(R.id.my_checkbox)).setChecked(true);
		// With the second tag checked besides the one already set, the stored tagsName must list
		// both, joined by a comma.
		activity.findViewById(R.id.btn_yy).performClick();

		waitFor("the booking", activity::isFinishing);
		// The booking request must have been sent over a secure connection.
		assertTrue(server().lastRequest("/reserve/add").secure());
		assertEquals(OrderSuccessActivity.class.getName(), AppTestRunner.nextStarted(activity));
		JsonObject reserve = newest("reserves");
		assertEquals("1", reserve.get("userId").getAsString());
		assertEquals("2002", reserve.get("designerId").getAsString());
		assertEquals("1001", reserve.get("shopId").getAsString());
		assertEquals("洗剪吹,烫发", reserve.get("tagsName").getAsString());
		// reserveDate is stored as epoch milliseconds; formatted as MM-dd HH:mm in the default
		// time zone it must equal the screen's date text, a space and the picked time.
		assertEquals(text(activity, R.id.tv_date) + " " + time,
				new SimpleDateFormat("MM-dd HH:mm").format(new Date(reserve.get("reserveDate").getAsLong())));
	}

	@Test
	public void aMissingNameABadPhoneAPastTimeOrNoTagIsRefusedBeforeAnyRequest() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveActivity.class)
				.putExtra("modelType", 1).putExtra("designer", server().data().find("designers", "id", "2001").toString());
		ActivityController<ReserveActivity> controller = open(intent);
		ReserveActivity activity = controller.get();
		ViewGroup tags = activity.findViewById(R.id.lbl_beizhu);
		waitFor("the tags", () -> tags.getChildCount() > 0);
		// Bookings counted before the invalid taps; the last assertion needs the count unchanged,
		// so every refusal happens on the device.
		long bookings = requestsTo("/reserve/add");
		TextView name = activity.findViewById(R.id.et_myname);
		TextView phone = activity.findViewById(R.id.et_myphone);

		// The rules are hit in turn, name, phone, tag, then time, each fixed before the next so
		// that only one rule fails per tap and tv_showmsg shows its message.
		name.setText("");
		activity.findViewById(R.id.btn_yy).performClick();
		waitFor("the name hint", () -> "请填写您的姓名".equals(text(activity, R.id.tv_showmsg)));
		name.setText("王美丽");
		// Seven digits, too short to pass as a phone number.
		phone.setText("1380000");
		activity.findViewById(R.id.btn_yy).performClick();
		waitFor("the phone hint", () -> "手机号码不正确".equals(text(activity, R.id.tv_showmsg)));
		phone.setText("13800000001");
		((CheckBox) tags.getChildAt(0).findViewById(R.id.my_checkbox)).setChecked(false);
		// After unchecking the first tag none is expected to be left, which triggers the tag
		// message.
		activity.findViewById(R.id.btn_yy).performClick();
		waitFor("the tag hint", () -> "请至少选择一个项目标签".equals(text(activity, R.id.tv_showmsg)));

		// These preferences make the screen replace its date and time on resume with today at
		// 00:00, a time already past when the test runs.
		AppPrefs.saveInt("needresetdatetime", 1, activity);
		AppPrefs.saveString("resetdate", new SimpleDateFormat("MM-dd").format(new Date()), activity);
		AppPrefs.saveString("resettime", "00:00", activity);
		controller.pause().resume();
		activity.findViewById(R.id.btn_yy).performClick();
		waitFor("the past time hint", () -> "您选择的时间已经过期请重新选择".equals(text(activity, R.id.tv_showmsg)));
		assertEquals(bookings, requestsTo("/reserve/add"));
	}

	@Test
	public void aTimeTakenMeanwhileIsRefusedByTheServer() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveActivity.class)
				.putExtra("modelType", 1).putExtra("designer", server().data().find("designers", "id", "2001").toString());
		ReserveActivity activity = open(intent).get();
		waitFor("the tags", () -> ((ViewGroup) activity.findViewById(R.id.lbl_beizhu)).getChildCount() > 0);
		// Another user's reservation with designer 2001 at the first offered time, put straight
		// into the server data to take that time while the screen is open.
		JsonObject other = new JsonObject();
		other.addProperty("userId", "2");
		other.addProperty("shopId", "1001");
		other.addProperty("designerId", "2001");
		// The first time of the first day is expected to be the screen's default, so tapping book
		// without picking a time collides with it.
		other.addProperty("reserveDate", activity.appointmentDates.get(0).getTimes().get(0));
		other.addProperty("status", 0);
		// The server data is modified under its own lock, the same object the test passes to
		// synchronized.
		synchronized (server().data()) {
			server().data().array("reserves").add(other);
		}
		activity.findViewById(R.id.btn_yy).performClick();

		waitFor("the refusal", () -> "该时间不可预约，请重新选择".equals(text(activity, R.id.tv_showmsg)));
		// The inserted record still being the newest shows the refused booking stored nothing.
		assertEquals(other, newest("reserves"));
	}

	@Test
	public void anAccountNotActivatedCannotBook() {
		// A second reset lets this test log in another seeded account, one the screen reports as
		// not activated.
		AppTestRunner.resetApp();
		logIn("13800000003");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveActivity.class)
				.putExtra("modelType", 0).putExtra("shop", server().data().find("shops", "id", "1001").toString());
		ReserveActivity activity = open(intent).get();
		assertEquals(false, activity.findViewById(R.id.btn_yy).isEnabled());
		assertEquals("未激活账号不可预约", text(activity, R.id.btn_yy));
	}

	@Test
	public void aPaidWorkFromItsPicturesIsOrderedAndOpensPayment() {
		JsonObject work = server().data().find("works", "id", "3001");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveActivity.class)
				.putExtra("modelType", 1).putExtra("designer", work.get("designer").toString())
				.putExtra("workId", "3001").putExtra("oriPrice", "298").putExtra("payPrice", "268")
				.putExtra("workTitle", "清爽短发BOBO").putExtra("reserveCount", 52).putExtra("needPay", true)
				.putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList(
						"http://cdn.salon-app.example/img/work-3001-front.png")));
		ReserveActivity activity = open(intent).get();
		assertEquals("268", text(activity, R.id.tv_pay_price));
		// The first order fails by force; the re-enabled button marks the reply as handled and
		// must show its label again.
		server().failNext("/designer/work/order/3001");
		activity.findViewById(R.id.btn_yy).performClick();
		waitFor("the failed order", activity.findViewById(R.id.btn_yy)::isEnabled);
		assertEquals("预约并支付", text(activity, R.id.btn_yy));
		activity.findViewById(R.id.btn_yy).performClick();

		waitFor("the order", activity::isFinishing);
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		JsonObject order = server().data().find("orders", "id", pay.getStringExtra("orderid"));
		assertNotNull(order);
		assertEquals("3001", order.get("objectId").getAsString());
		assertEquals("268", order.get("amount").getAsString());
		assertEquals("Tony陈", order.get("designer").getAsString());
		assertEquals(0, order.get("payStatus").getAsInt());
		assertEquals("1", order.get("userId").getAsString());
		// substring(5) drops the year and dash from the stored date, leaving month, day and time
		// to compare with the screen's fields.
		assertEquals(text(activity, R.id.tv_date) + " " + text(activity, R.id.tv_time), order.get("reserveDate").getAsString().substring(5));
	}
}
