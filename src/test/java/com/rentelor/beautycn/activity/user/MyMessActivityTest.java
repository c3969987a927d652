/*
 * Tests the notice list for user 1 (phone 13800000001). It checks that the notices are listed,
 * that opening one records a read mark on the server, and that the detail screen loads the notice
 * page. The server's noticeReads array is saved before each test and restored after it. page()
 * fetches the loaded URL so the page content can be checked.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Mess;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import me.maxwin.view.XListView;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MyMessActivityTest {

	JsonArray reads;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		// Copy taken before the test, because opening a notice adds a read record.
		reads = server().data().array("noticeReads").deepCopy();
		logIn("13800000001");
	}

	@After
	public void restore() {
		synchronized (server().data()) {
			server().data().array("noticeReads").asList().clear();
			server().data().array("noticeReads").addAll(reads);
		}
	}

	static int rows(XListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/**
	 * Reads the whole response body at the URL as UTF-8, so the test can check what the notice
	 * page actually serves.
	 */
	static String page(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void theUsersNoticesAreListedAndOneIsMarkedReadAndOpensItsPage() throws Exception {
		MyMessActivity activity = Robolectric.buildActivity(MyMessActivity.class).setup().get();
		XListView list = (XListView) activity.findViewById(R.id.lv_list);
		waitFor("the notices", () -> rows(list) == 3);
		// The first data row must be the newest notice.
		Mess newest = (Mess) list.getItemAtPosition(list.getHeaderViewsCount());
		assertEquals("您的预约已确认", newest.getTitle());

		// Clicking the first row must both start the detail screen with the page URL and record
		// the read mark. The mark arrives in the background, hence the wait.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals("http://m.salon-app.example/notice/6003.html", detail.getStringExtra("url"));
		waitFor("the read mark", () -> server().data().array("noticeReads").asList().stream().anyMatch(r ->
				r.getAsJsonObject().get("userId").getAsString().equals("1")
						&& r.getAsJsonObject().get("noticeId").getAsString().equals("6003")));

		MyMessDetailActivity shown = Robolectric.buildActivity(MyMessDetailActivity.class, detail).setup().get();
		// The WebView is the first child of the showWV container, not a view with its own id.
		WebView web = (WebView) ((ViewGroup) shown.findViewById(R.id.showWV)).getChildAt(0);
		assertEquals("http://m.salon-app.example/notice/6003.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(page(shadowOf(web).getLastLoadedUrl()).contains("预约提醒"));
	}
}
