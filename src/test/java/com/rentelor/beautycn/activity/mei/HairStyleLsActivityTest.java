/*
 * Exercises the works list for one tag near one city. openShortHairWorks resets the app, logs in,
 * stores the city code and opens the list with a title and tag, then waits until the works are
 * loaded and a first row is drawn. Rows are reached through row(), and every collect and like is
 * checked twice: on the work object or the row's text, and in the server's arrays through
 * marked(). A failed collect must leave the work unchanged and the control clickable again.
 */
package com.rentelor.beautycn.activity.mei;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.ViewPicActivity;
import com.rentelor.beautycn.activity.order.WorkCommentActivity;
import com.rentelor.beautycn.bean.DesignerWork;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.AppPrefs;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class HairStyleLsActivityTest {

	HairStyleLsActivity works;

	View row(int i) {
		// Only drawn rows are children of the list, so item i sits at header count plus i minus
		// the first visible position; with one header and the list at the top, item 0 is child 1.
		return works.listView.getChildAt(works.listView.getHeaderViewsCount() + i - works.listView.getFirstVisiblePosition());
	}

	/**
	 * True when the named server array holds an entry for user 1 and this work id.
	 */
	static boolean marked(String array, String workId) {
		for (JsonElement e : server().data().array(array)) {
			JsonObject m = e.getAsJsonObject();
			if ("1".equals(m.get("userId").getAsString()) && workId.equals(m.get("workId").getAsString())) {
				return true;
			}
		}
		return false;
	}

	/** The first user opens the 短发 works near Shanghai and waits for the first row. */
	void openShortHairWorks() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		AppPrefs.saveString("adcode", "310000", RuntimeEnvironment.getApplication());
		Intent open = new Intent(RuntimeEnvironment.getApplication(), HairStyleLsActivity.class).putExtra("titlename", "短发")
				.putExtra("tag", "6");
		works = Robolectric.buildActivity(HairStyleLsActivity.class, open).setup().get();
		// Both conditions are needed: the works can be loaded before the list has drawn any row.
		waitFor("the works", () -> works.works != null && row(0) != null);
	}

	@Test
	public void theWorksOfATagNearMeAreCollectedLikedAndOpened() {
		openShortHairWorks();
		List<String> shown = new ArrayList<>();
		for (DesignerWork w : works.works) {
			shown.add(w.getId());
		}
		// These four ids are the works the server returns for tag 6 in city 310000, in the order
		// given.
		assertEquals(List.of("3001", "3006", "3011", "3014"), shown);

		DesignerWork first = works.works.get(0);
		row(0).findViewById(R.id.ll_collect).performClick();
		// A first click collects, a second takes it back; each must reach the server's
		// workCollects array.
		waitFor("the collect", () -> first.getCollected() == 1);
		assertTrue(marked("workCollects", "3001"));
		row(0).findViewById(R.id.ll_collect).performClick();
		waitFor("the collect taken back", () -> first.getCollected() == 0);
		assertFalse(marked("workCollects", "3001"));
		// The next collect request is made to fail, so the click below must leave collected at 0.
		server().failNext("/designer/work/collect");
		View collect = row(0).findViewById(R.id.ll_collect);
		collect.performClick();
		// The control turning clickable again is the sign that the failed request has been
		// handled.
		waitFor("the collect clickable after the failure", collect::isClickable);
		assertEquals(0, first.getCollected());

		// The count is read before clicking so the row text can be checked at count plus one, then
		// back at count.
		int likes = first.getLikeCount();
		row(0).findViewById(R.id.ll_praise).performClick();
		waitFor("the like", () -> ((likes + 1) + "").equals(((TextView) row(0).findViewById(R.id.tv_praise)).getText().toString()));
		assertTrue(marked("workLikes", "3001"));
		row(0).findViewById(R.id.ll_praise).performClick();
		waitFor("the like taken back", () -> (likes + "").equals(((TextView) row(0).findViewById(R.id.tv_praise)).getText().toString()));
		assertFalse(marked("workLikes", "3001"));

		row(0).findViewById(R.id.imageView1).performClick();
		Intent pictures = shadowOf(works).getNextStartedActivity();
		assertEquals(ViewPicActivity.class.getName(), pictures.getComponent().getClassName());
		assertEquals("3001", pictures.getStringExtra("workId"));
		// Tapping the picture opens the viewer with the work id and three image URLs.
		assertEquals(3, pictures.getStringArrayListExtra("imgList").size());

		row(0).findViewById(R.id.ll_review).performClick();
		Intent comments = shadowOf(works).getNextStartedActivity();
		assertEquals(WorkCommentActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals("3001", comments.getStringExtra("workId"));
	}

	@Test
	public void aFailedPageOfWorksIsAskedForAgainByTheNextLoadMore() {
		openShortHairWorks();
		String path = "/designer/near/work/c/310000/t/6";
		// The helper returns the path of the retried request, which must ask for page 2 again.
		assertEquals(path + "?page=2", AppTestRunner.loadMoreAfterAFailure(path, () -> works.listView.startLoadMore()));
	}
}
