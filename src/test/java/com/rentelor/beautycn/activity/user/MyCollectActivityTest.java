/*
 * Tests the collected-works list for user 2: liking, unliking, a failed unlike, uncollecting and
 * paging after a failed load. Each test builds its own MyCollectActivity. Static helpers count
 * rows, read the DesignerWork at a row, build a row view and check the server's like records. The
 * collect and like arrays and work 3008's likeCount are saved in setUp and restored after each
 * test.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.DesignerWork;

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

@RunWith(AppTestRunner.class)
public class MyCollectActivityTest {

	JsonArray collects;
	JsonArray likes;
	/**
	 * Seeded like count of work 3008. It is the baseline for the unlike assertion and the value
	 * restored afterwards.
	 */
	int likeCount;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		collects = server().data().array("workCollects").deepCopy();
		likes = server().data().array("workLikes").deepCopy();
		likeCount = server().data().find("works", "id", "3008").get("likeCount").getAsInt();
		logIn("13800000002");
	}

	@After
	public void restore() {
		synchronized (server().data()) {
			server().data().array("workCollects").asList().clear();
			server().data().array("workCollects").addAll(collects);
			server().data().array("workLikes").asList().clear();
			server().data().array("workLikes").addAll(likes);
			server().data().find("works", "id", "3008").addProperty("likeCount", likeCount);
		}
	}

	static int rows(XListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static DesignerWork work(XListView list, int row) {
		return (DesignerWork) list.getItemAtPosition(row + list.getHeaderViewsCount());
	}

	static View row(XListView list, int row) {
		// Each call builds a new row view from the adapter's current item, with no view to reuse.
		// Text read from it therefore shows the latest state, and clicks go through whatever
		// listeners getView sets.
		return list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
	}

	static boolean liked(String workId) {
		// True when the server holds a like by user id "2" for the given work.
		return server().data().array("workLikes").asList().stream().anyMatch(l -> l.getAsJsonObject().get("userId")
				.getAsString().equals("2") && l.getAsJsonObject().get("workId").getAsString().equals(workId));
	}

	@Test
	public void collectedWorksAreListedUnlikedLikedAndUncollected() {
		MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
		XListView list = (XListView) activity.findViewById(R.id.lv_list);
		waitFor("the collected works", () -> rows(list) == 2);
		assertEquals("3008", work(list, 0).getId());
		assertEquals(1, work(list, 0).getLiked());
		// Count text before the unlike; after unlike then like it must read the same again.
		String praise = ((TextView) row(list, 0).findViewById(R.id.tv_praise)).getText().toString();

		row(list, 0).findViewById(R.id.ll_praise).performClick();
		waitFor("the unlike", () -> work(list, 0).getLiked() == 0);
		// Unliking must lower the item's count by exactly one, for example 12 becomes 11.
		assertEquals(likeCount - 1, work(list, 0).getLikeCount());
		assertEquals(false, liked("3008"));
		row(list, 0).findViewById(R.id.ll_praise).performClick();
		waitFor("the like", () -> work(list, 0).getLiked() == 1);
		assertEquals(praise, ((TextView) row(list, 0).findViewById(R.id.tv_praise)).getText().toString());
		assertEquals(true, liked("3008"));
		// The next cancel request fails. The view is kept so the test can wait for it to become
		// clickable again, and the item must still be liked.
		server().failNext("/designer/work/like/cancel");
		View like = row(list, 0).findViewById(R.id.ll_praise);
		like.performClick();
		waitFor("the like clickable after the failure", like::isClickable);
		assertEquals(1, work(list, 0).getLiked());

		// The second row is work 3003. Uncollecting it drops it from the list, leaves 3008 first
		// and removes its server record.
		row(list, 1).findViewById(R.id.ll_collect).performClick();
		waitFor("the uncollect", () -> rows(list) == 1);
		assertEquals("3008", work(list, 0).getId());
		assertEquals(null, server().data().array("workCollects").asList().stream()
				.filter(c -> c.getAsJsonObject().get("workId").getAsString().equals("3003")).findFirst().orElse(null));
	}

	@Test
	public void aFailedPageIsAskedForAgainByTheNextLoadMore() {
		MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
		XListView list = (XListView) activity.findViewById(R.id.lv_list);
		waitFor("the collected works", () -> rows(list) == 2);
		// After a failed load-more, the next one must ask for the same page, page 2, again.
		assertEquals("/designer/work/collect/my?page=2", AppTestRunner.loadMoreAfterAFailure("/designer/work/collect/my", () -> list.startLoadMore()));
	}
}
