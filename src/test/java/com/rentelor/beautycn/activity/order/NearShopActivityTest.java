/*
 * Tests the nearby shops screen against location fixes set with AppTestRunner.locateAt and read
 * when the relocate row is tapped. openThenLocate is the shared start: it waits for the first
 * answer, recognised by the footer text in the list's last adapter position, before supplying a
 * fix. toast reads the message field of the latest toast. One test checks that each fix reloads
 * the shops and updates the address, the progress bar and the saved city code; the other checks
 * that a failed load-more asks for the same page again.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.util.AppPrefs;

import static app.screen.ShopSearchFragmentTest.shown;
import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class NearShopActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
	}



	@Test
	public void aFixAndARelocationReloadTheNearestShops() {
		// The first fix is given inside openThenLocate, only after the answer without a city has
		// arrived.
		NearShopActivity activity = openThenLocate();
		ListView list = (ListView) activity.findViewById(R.id.lv_list);
		TextView address = (TextView) activity.findViewById(R.id.tv_addr);
		waitFor("the shops near the fix", () -> shown(list).equals(
				Arrays.asList("丝域美发(人民广场店)", "剪艺造型(新天地店)", "衡山路造型工作室")));
		assertEquals("黄浦区人民广场", address.getText().toString());

		// A second fix in another district; the final assertion expects 110000 in preferences
		// although this fix carries 110105.
		AppTestRunner.locateAt("39.9087", "116.46", "110105", "北京市", "朝阳区建国门外大街");
		activity.findViewById(R.id.rl_dingwei).performClick();
		waitFor("the shops near the new fix", () -> shown(list).equals(Arrays.asList("时尚发型(国贸店)")));
		assertEquals("朝阳区建国门外大街", address.getText().toString());
		// The location progress bar must be hidden again once the new fix has been handled.
		assertEquals(View.GONE, activity.findViewById(R.id.pb_loc).getVisibility());
		assertEquals("110000", AppPrefs.getString("adcode", activity));
	}

	/**
	 * Opens the screen with no fix yet, waits until its first request (no city known) is answered,
	 * then lets a fix arrive through the relocate row. The stand-in delivers a fix at once, and a fix
	 * at the start would race that first answer, which a device's slower fix never does.
	 */
	static NearShopActivity openThenLocate() {
		NearShopActivity activity = Robolectric.buildActivity(NearShopActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_list);
		// The last adapter position is the footer, a FrameLayout whose first child holds its text;
		// that text appearing means the request made without a city was answered.
		waitFor("the answer without a city", () -> "没有更多了".equals(((TextView) ((FrameLayout) list.getAdapter()
				.getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0)).getText().toString()));
		AppTestRunner.locateAt("31.2336", "121.4741", "310101", "上海市", "黄浦区人民广场");
		activity.findViewById(R.id.rl_dingwei).performClick();
		return activity;
	}

	static String toast() {
		// Null when there is no latest toast; otherwise the text of the toast view's message
		// field.
		return ShadowToast.getLatestToast() == null ? null
				: ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
	}

	@Test
	public void aFailedLoadMoreAsksForTheSamePageAgain() {
		NearShopActivity activity = openThenLocate();
		ListView list = (ListView) activity.findViewById(R.id.lv_list);
		waitFor("the shops near the fix", () -> shown(list).size() == 3);
		// Built from the saved adcode, so the path matches whatever city the fix stored.
		String path = "/shop/near/get/c/" + AppPrefs.getString("adcode", activity) + "/cat/1/s/1/d/-1";
		server().failNext(path);
		activity.onLoadMore();
		// The error toast marks the failed load-more as handled before the requests are counted.
		waitFor("the failure", () -> "服务器繁忙，请稍后再试".equals(toast()));
		long loads = requestsTo(path);
		activity.onLoadMore();
		waitFor("the next page", () -> requestsTo(path) > loads);
		// page=2 shows the failed second page was requested again rather than skipped.
		assertTrue(server().lastRequest(path).path().contains("?page=2&"));
	}
}
