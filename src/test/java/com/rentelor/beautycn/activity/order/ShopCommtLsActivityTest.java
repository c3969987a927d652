/*
 * Tests the shop reviews list. It loads the reviews for shop 1002 and hands off to the review form
 * through the intent that its send button starts. When the form has posted and the list resumes,
 * the new review shows at the top. A second case fails one load-more request and checks that the
 * next attempt asks for the same page again.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static app.screen.ShopSearchFragmentTest.texts;
import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ShopCommtLsActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
	}

	@Test
	public void theReviewsListAndAPostedReviewComesFirst() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCommtLsActivity.class);
		intent.putExtra("shopid", "1002");
		ActivityController<ShopCommtLsActivity> reviews = Robolectric.buildActivity(ShopCommtLsActivity.class, intent).setup();
		ListView list = (ListView) reviews.get().findViewById(R.id.shopCommtList);
		waitFor("the reviews", () -> texts(list, R.id.tv_comment).size() > 0);
		// The count is taken after the first load, so the later wait is for exactly one extra row.
		int before = texts(list, R.id.tv_comment).size();

		reviews.get().findViewById(R.id.btn_send).performClick();
		// Robolectric records started intents instead of launching them, so the test builds the
		// form itself from that intent, which carries the shop id across.
		Intent write = shadowOf(reviews.get()).getNextStartedActivity();
		assertEquals(ShopCommentActivity.class.getName(), write.getComponent().getClassName());
		// Pausing here and resuming after the post stands in for coming back from the form, which
		// is when the list shows the new review.
		reviews.pause();
		ShopCommentActivity comment = Robolectric.buildActivity(ShopCommentActivity.class, write).setup().get();
		((TextView) comment.findViewById(R.id.commentDetail)).setText("发型师手艺好，环境干净");
		((RatingBar) comment.findViewById(R.id.commentRatingBar)).setRating(4);
		comment.findViewById(R.id.btn_commit).performClick();
		waitFor("the review to be posted", comment::isFinishing);

		reviews.resume();
		waitFor("the new review first", () -> texts(list, R.id.tv_comment).size() == before + 1);
		assertEquals("发型师手艺好，环境干净", texts(list, R.id.tv_comment).get(0));
		// getView builds the row at adapter position 1 directly from the adapter, and its rating
		// bar must hold the four stars just given.
		assertEquals(4f, ((RatingBar) list.getAdapter().getView(1, null, list).findViewById(R.id.commentRatingBar)).getRating(), 0f);
	}

	@Test
	public void aFailedLoadMoreAsksForTheSamePageAgain() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCommtLsActivity.class);
		intent.putExtra("shopid", "1002");
		ShopCommtLsActivity reviews = Robolectric.buildActivity(ShopCommtLsActivity.class, intent).setup().get();
		ListView list = (ListView) reviews.findViewById(R.id.shopCommtList);
		waitFor("the reviews", () -> texts(list, R.id.tv_comment).size() > 0);
		String path = "/shop/get/1002/comment";
		server().failNext(path);
		// listView is the activity's own field and is reached directly to trigger paging.
		reviews.listView.startLoadMore();
		waitFor("the failure", () -> ShadowToast.getLatestToast() != null);
		// The count is taken after the failure, so the wait below is for the retry alone.
		long loads = requestsTo(path);
		reviews.listView.startLoadMore();
		waitFor("the next page", () -> requestsTo(path) > loads);
		// The retry still ends in page=2, so the failed page was not counted as loaded.
		assertTrue(server().lastRequest(path).path().endsWith("?page=2"));
	}
}
