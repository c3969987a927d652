/*
 * Robolectric tests that drive the questions tab of the main screen against the stub server. setUp
 * logs in, stores a city code, opens the tab and waits until the fragment holds its first page,
 * then keeps its RecyclerView. questionsOf gives the expected newest-first ids from the server's
 * data, and shown reads the ids the fragment holds. row waits for laid-out rows, and pull feeds a
 * finger drag to the refresh layout. The main test checks paging, refresh, the screens each entry
 * opens, and that a like made in the detail screen shows in the row once the main screen resumes.
 */
package app.screen;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.MainActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.mei.AdvisoryDetailActivity;
import com.rentelor.beautycn.activity.mei.AdvisoryNewActivity;
import com.rentelor.beautycn.activity.mei.MyAdvisoryActivity;
import com.rentelor.beautycn.bean.AdvisoryTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import app.util.AppPrefs;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.nextStarted;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdvisoryFragmentTest {

	/**
	 * State set in setUp and shared by the helpers and tests; tab() also reassigns tab.
	 */
	ActivityController<MainActivity> controller;
	MainActivity main;
	AdvisoryFragment tab;
	RecyclerView rows;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		// The pull's spinner tells its listener when its animation ends, which happens as the screen
		// is drawn frame by frame, as on a device.
		ShadowView.setUseRealViewAnimations(true);
		// These switches are static, so tearDown turns them off again and other test classes don't
		// inherit real animations and draw passes.
		ShadowView.setUseRealDrawTraversals(true);
		logIn("13800000001");
		// The tab's page requests and questionsOf both use this city code.
		AppPrefs.saveString("adcode", "310000", RuntimeEnvironment.getApplication());
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		main.findViewById(R.id.tv_tab_advisory).performClick();
		// tab() can be null until the fragment is added, and the size check makes sure the first
		// page has arrived before rows are read.
		waitFor("the questions tab", () -> tab() != null && tab.advisories.size() > 0);
		rows = (RecyclerView) tab.getView().findViewById(R.id.rv_advisory);
	}

	@After
	public void tearDown() {
		ShadowView.setUseRealViewAnimations(false);
		ShadowView.setUseRealDrawTraversals(false);
	}

	/**
	 * Caches the last AdvisoryFragment found among the attached fragments in tab. If none is
	 * attached it returns the previous value, which is null before the first match.
	 */
	AdvisoryFragment tab() {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof AdvisoryFragment) {
				tab = (AdvisoryFragment) f;
			}
		}
		return tab;
	}

	/** The server's questions of the city, newest first. */
	static List<String> questionsOf(String city) {
		List<JsonObject> list = new ArrayList<>();
		// Reads while holding the server data's lock, so the list isn't walked while the server
		// changes it.
		synchronized (server().data()) {
			for (JsonElement e : server().data().array("questions")) {
				if (city.equals(e.getAsJsonObject().get("cityCode").getAsString())) {
					list.add(e.getAsJsonObject());
				}
			}
		}
		// Newest first by updateDate: dates 5, 9, 7 give the order 9, 7, 5, matching the feed's
		// order.
		list.sort((a, b) -> Long.compare(b.get("updateDate").getAsLong(), a.get("updateDate").getAsLong()));
		List<String> ids = new ArrayList<>();
		list.forEach(q -> ids.add(q.get("id").getAsString()));
		return ids;
	}

	List<String> shown() {
		List<String> ids = new ArrayList<>();
		for (AdvisoryTO a : tab.advisories) {
			ids.add(a.getId());
		}
		return ids;
	}

	View row(int position) {
		// Rows get view holders only after a layout pass, so it polls instead of reading a null
		// holder.
		waitFor("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
		return rows.findViewHolderForAdapterPosition(position).itemView;
	}

	/** A finger pulling the list down from its top, or up from its bottom. */
	void pull(boolean fromTop) {
		// Scrolls to the edge and waits until the list can't scroll further that way, so the drag
		// goes to the refresh layout instead of moving the list.
		rows.scrollToPosition(fromTop ? 0 : tab.adapter.getItemCount() - 1);
		waitFor("the list's " + (fromTop ? "top" : "end"), () -> !rows.canScrollVertically(fromTop ? -1 : 1));
		SwipyRefreshLayout layout = tab.refreshLayout;
		// The drag runs between 10% and 90% of the layout's height. From the top, an 800 px layout
		// goes 80 → 720 in ten 64 px moves; from the bottom it goes the other way.
		float start = layout.getHeight() * (fromTop ? 0.1f : 0.9f);
		float end = layout.getHeight() * (fromTop ? 0.9f : 0.1f);
		long t = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, start, 0));
		for (int i = 1; i <= 10; i++) {
			layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, start + (end - start) * i / 10, 0));
		}
		// The moves are 10 ms apart, and the lift comes 120 ms after the press.
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, end, 0));
	}

	@Test
	public void theCityFeedPagesRefreshesOpensItsEntriesAndPatchesARowOnReturn() {
		List<String> city = questionsOf("310000");
		// The first page holds the city's five newest questions.
		assertEquals(city.subList(0, 5), shown());
		JsonObject first = server().data().find("questions", "id", city.get(0));
		assertEquals(first.get("desc").getAsString(), ((TextView) row(0).findViewById(R.id.tv_content)).getText().toString());

		pull(false);
		waitFor("the next page", () -> tab.advisories.size() > 5);
		// The second page extends the list to ten, or to all of the city's questions if there are
		// fewer.
		assertEquals(city.subList(0, Math.min(10, city.size())), shown());
		// Counts the page-1 requests before the top pull, so the next check proves the refresh
		// fetched page 1 exactly once more.
		long firstPages = server().requests().stream().filter(r -> r.path().endsWith("/list/get?page=1")).count();
		pull(true);
		// A refresh replaces the list with the first page, so its size drops back to 5.
		waitFor("the first page again", () -> tab.advisories.size() == 5);
		assertEquals(firstPages + 1, server().requests().stream().filter(r -> r.path().endsWith("/list/get?page=1")).count());

		tab.getView().findViewById(R.id.ll_save).performClick();
		assertEquals(MyAdvisoryActivity.class.getName(), nextStarted(main));
		tab.getView().findViewById(R.id.rl_btn).performClick();
		assertEquals(AdvisoryNewActivity.class.getName(), nextStarted(main));
		row(0).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(AdvisoryDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(city.get(0), open.getStringExtra("workId"));

		// Liking it in the detail and going back patches the row's count.
		controller.pause();
		// This count is read before the detail opens; the detail must first show it, then one more
		// after the like.
		int likes = tab.advisories.get(0).getLikeCount();
		AdvisoryDetailActivity detail = Robolectric.buildActivity(AdvisoryDetailActivity.class, open).setup().get();
		TextView zan = (TextView) detail.findViewById(R.id.tv_zan);
		waitFor("the question", () -> (likes + "").equals(zan.getText().toString()));
		detail.findViewById(R.id.ll_zan).performClick();
		waitFor("the like", () -> ((likes + 1) + "").equals(zan.getText().toString()));
		detail.findViewById(R.id.ll_return).performClick();
		// Pausing and resuming the main screen around the detail follows the lifecycle of leaving
		// and returning; the row must show the new count after resume.
		controller.resume();
		assertEquals((likes + 1) + "", ((TextView) row(0).findViewById(R.id.tv_praise)).getText().toString());
	}

	@Test
	public void aFailedPageIsAskedForAgainByTheNextPull() {
		String path = "/advisory/c/310000/list/get";
		// Given the page path and the pull as the retry action, the helper must report a second
		// request for page 2.
		assertEquals(path + "?page=2", AppTestRunner.loadMoreAfterAFailure(path, () -> pull(false)));
	}
}
