/*
 * Checks the shop review form. Text outside two to forty characters, empty text and a zero-star
 * rating each get an on-screen hint and never reach /shop/add/comment. Posting is proven by
 * request counts taken before and after, and by the review that lands in the fake server's data.
 * failNext makes one post fail so the test can show that the form stays open and a second click
 * succeeds.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPrefs;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(AppTestRunner.class)
public class ShopCommentActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
	}

	@Test
	public void aReviewShorterThanTwoOrLongerThanFortyIsRefusedBeforeSending() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCommentActivity.class);
		intent.putExtra("shopid", "1001");
		ShopCommentActivity activity = Robolectric.buildActivity(ShopCommentActivity.class, intent).setup().get();
		TextView message = (TextView) activity.findViewById(R.id.tv_showmsg);
		// The baseline is taken before any click, so equal counts at the end prove that none of
		// the three refused attempts was posted.
		long posts = requestsTo("/shop/add/comment");

		((TextView) activity.findViewById(R.id.commentDetail)).setText("好");
		activity.findViewById(R.id.btn_commit).performClick();
		waitFor("the hint", () -> "至少输入2个字!".equals(message.getText().toString()));
		((TextView) activity.findViewById(R.id.commentDetail)).setText("一二三四五六七八九十".repeat(4) + "多");
		activity.findViewById(R.id.btn_commit).performClick();
		waitFor("the hint", () -> "最多输入40个字!".equals(message.getText().toString()));
		((TextView) activity.findViewById(R.id.commentDetail)).setText("");
		activity.findViewById(R.id.btn_commit).performClick();
		waitFor("the hint", () -> "请输入评价内容".equals(message.getText().toString()));

		assertEquals(posts, requestsTo("/shop/add/comment"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aReviewWithoutStarsIsRefusedAndGoesThroughOnceStarsAreGiven() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCommentActivity.class);
		intent.putExtra("shopid", "1003");
		ShopCommentActivity activity = Robolectric.buildActivity(ShopCommentActivity.class, intent).setup().get();
		TextView message = (TextView) activity.findViewById(R.id.tv_showmsg);
		((TextView) activity.findViewById(R.id.commentDetail)).setText("美甲款式很多");
		((RatingBar) activity.findViewById(R.id.commentRatingBar)).setRating(0);
		activity.findViewById(R.id.btn_commit).performClick();
		waitFor("the refusal", () -> "请为门店评星".equals(message.getText().toString()));
		assertFalse(activity.isFinishing());

		((RatingBar) activity.findViewById(R.id.commentRatingBar)).setRating(5);
		// Only the next request to this path fails, so the later click on the same button goes
		// through.
		server().failNext("/shop/add/comment");
		activity.findViewById(R.id.btn_commit).performClick();
		// The toast's text is read from the toast_message view inside its custom layout and
		// compared with the server-error string resource.
		waitFor("the failure", () -> ShadowToast.getLatestToast() != null && activity.getText(R.string.str_sys_server_error).toString().equals(
				((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString()));
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.btn_commit).performClick();
		waitFor("the review to be posted", activity::isFinishing);
		// The shop's array in shopComments gains the new review at its end, so the last element is
		// the one just posted.
		JsonObject kept = server().data().object("shopComments").getAsJsonArray("1003").get(
				server().data().object("shopComments").getAsJsonArray("1003").size() - 1).getAsJsonObject();
		assertEquals("美甲款式很多", kept.get("content").getAsString());
		assertEquals(5, kept.get("level").getAsInt());
		// After a successful post, the activity leaves refreshShopComment set to 1 in preferences.
		assertEquals(1, AppPrefs.getInt("refreshShopComment", 0, activity));
	}
}
