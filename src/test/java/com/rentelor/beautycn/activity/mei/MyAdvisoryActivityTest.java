/*
 * Covers the user's own questions. The list is opened through the main screen's user tab and its
 * row, and its pages are compared with questionsOf, which filters the server's questions by user
 * id and sorts them by updateDate, newest first. The first test pages to the end and opens a
 * question. The second makes one load-more fail, then checks the toast and that the retry asks for
 * page 2 again.
 */
package com.rentelor.beautycn.activity.mei;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.MainActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.AdvisoryTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MyAdvisoryActivityTest {

	/** The server's questions of the user, newest first. */
	static List<String> questionsOf(String userId) {
		List<JsonObject> list = new ArrayList<>();
		// The server's data object is locked so the questions array is read as one whole.
		synchronized (server().data()) {
			for (JsonElement e : server().data().array("questions")) {
				if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) {
					list.add(e.getAsJsonObject());
				}
			}
		}
		// Comparing b before a gives descending updateDate, which is newest first.
		list.sort((a, b) -> Long.compare(b.get("updateDate").getAsLong(), a.get("updateDate").getAsLong()));
		List<String> ids = new ArrayList<>();
		list.forEach(q -> ids.add(q.get("id").getAsString()));
		return ids;
	}

	@Test
	public void myQuestionsPageByPageUntilNoMoreAndOneOpens() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		// Opened from the user centre's row, as the app does.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tv_tab_user).performClick();
		// Time is advanced after switching tabs so the user tab's row is in place to be clicked.
		AppTestRunner.advance(100);
		main.findViewById(R.id.rl_advisory).performClick();
		// The activity is built from the intent the main screen started, so it gets the same
		// extras the app passes.
		MyAdvisoryActivity mine = Robolectric.buildActivity(MyAdvisoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		waitFor("the first page", () -> mine.advisories != null);
		List<String> all = questionsOf("1");
		List<String> shown = new ArrayList<>();
		mine.advisories.forEach(a -> shown.add(a.getId()));
		// The first page holds the five newest questions.
		assertEquals(all.subList(0, 5), shown);

		// The footer loads the next page, which is the last: shorter than the first.
		int last = mine.listView.getAdapter().getCount() - 1;
		TextView footer = (TextView) ((FrameLayout) mine.listView.getAdapter().getView(last, null, mine.listView)).getChildAt(0);
		footer.performClick();
		waitFor("the last page", () -> mine.advisories.size() == all.size());
		// Once the last page is in, the footer's text changes to the end-of-list message.
		assertEquals("没有更多了", footer.getText().toString());

		// Header count plus 5 is the sixth question, the first one the second page added.
		int position = mine.listView.getHeaderViewsCount() + 5;
		mine.listView.performItemClick(null, position, mine.listView.getAdapter().getItemId(position));
		Intent open = shadowOf(mine).getNextStartedActivity();
		assertEquals(AdvisoryDetailActivity.class.getName(), open.getComponent().getClassName());
		// The question id travels under the workId extra.
		assertEquals(((AdvisoryTO) mine.listView.getItemAtPosition(position)).getId(), open.getStringExtra("workId"));
		assertEquals(all.get(5), open.getStringExtra("workId"));
	}

	@Test
	public void aFailedLoadMoreIsToldAndAsksForTheSamePageAgain() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		MyAdvisoryActivity mine = Robolectric.buildActivity(MyAdvisoryActivity.class).setup().get();
		waitFor("the first page", () -> mine.advisories != null);
		server().failNext("/advisory/my/get");
		mine.listView.startLoadMore();
		// The failed page is reported in a toast, and the test waits for it.
		waitFor("the failure", () -> ShadowToast.getLatestToast() != null);
		assertEquals("服务器繁忙，请稍后再试", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
		// The request count is taken after the failure, so any increase comes from the retry
		// below.
		long loads = requestsTo("/advisory/my/get");
		mine.listView.startLoadMore();
		waitFor("the next page", () -> requestsTo("/advisory/my/get") > loads);
		assertTrue(server().lastRequest("/advisory/my/get").path().endsWith("?page=2"));
	}
}
