/*
 * Tests rating a finished booking (5101, designer 2001) for user 2. It covers a valid rating, the
 * local input checks, a refusal by the server and a failed request. setUp copies the reserves
 * array and designer 2001's comments, then opens the screen with the booking's extras. rate()
 * fills price and text and submits, and message() reads the hint. The after-hook puts both copies
 * back.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.order.DesignerDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(AppTestRunner.class)
public class MyReserveCommentActivityTest {

	MyReserveCommentActivity activity;
	JsonArray reserves;
	JsonArray designerComments;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		reserves = server().data().array("reserves").deepCopy();
		// The comments are copied because a successful rating appends to designer 2001's list.
		designerComments = server().data().object("designerComments").getAsJsonArray("2001").deepCopy();
		logIn("13800000002");
		// The date, booking id, shop and designer name come only from these extras, and the date
		// is shown as given.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyReserveCommentActivity.class)
				.putExtra("reserveDate", "2026-12-10 14:00").putExtra("reserveId", "5101")
				.putExtra("shopName", "丝域美发(人民广场店)").putExtra("designerName", "Tony陈");
		activity = Robolectric.buildActivity(MyReserveCommentActivity.class, intent).setup().get();
	}

	@After
	public void restore() {
		synchronized (server().data()) {
			server().data().array("reserves").asList().clear();
			server().data().array("reserves").addAll(reserves);
			// add() replaces the key's array with the saved copy.
			server().data().object("designerComments").add("2001", designerComments);
		}
	}

	void rate(String price, String content) {
		((TextView) activity.findViewById(R.id.et_price)).setText(price);
		((TextView) activity.findViewById(R.id.et_content)).setText(content);
		activity.findViewById(R.id.tv_tijiao).performClick();
	}

	String message() {
		return ((TextView) activity.findViewById(R.id.tv_showmsg)).getText().toString();
	}

	@Test
	public void aFinishedBookingIsRatedWithPriceLevelAndText() {
		assertEquals("2026-12-10 14:00", ((TextView) activity.findViewById(R.id.tv_date_s)).getText().toString());
		// Choosing rb_2 must be stored as level 4 in the comment.
		activity.findViewById(R.id.rb_2).performClick();
		rate("88", "剪得很好，很满意");
		// The counter shows the content length out of 60: the text here has 8 characters.
		assertEquals("8/60", ((TextView) activity.findViewById(R.id.tv_zishu)).getText().toString());
		waitFor("the rating", activity::isFinishing);

		JsonObject reserve = server().data().find("reserves", "id", "5101");
		assertEquals(1, reserve.get("commentStatus").getAsInt());
		JsonObject comment = reserve.getAsJsonObject("comment");
		// An empty or numeric price is sent as a number, here 88.0.
		assertEquals(88.0, comment.get("price").getAsDouble(), 0);
		assertEquals(4, comment.get("level").getAsInt());
		JsonArray comments = server().data().object("designerComments").getAsJsonArray("2001");
		assertEquals("剪得很好，很满意", comments.get(comments.size() - 1).getAsJsonObject().get("content").getAsString());

		// The designer's card counts the new review.
		DesignerDetailActivity designer = Robolectric.buildActivity(DesignerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				DesignerDetailActivity.class).putExtra("designerId", "2001").putExtra("empId", "E2001")).setup().get();
		TextView count = (TextView) designer.findViewById(R.id.tv_pingCount);
		// The designer screen's review count ends in ")" and must be one more than the seeded
		// count. For example, 5 seeded comments give "6)".
		waitFor("the review count", () -> (designerComments.size() + 1 + ")").equals(count.getText().toString()));
	}

	@Test
	public void aPriceThatIsNoNumberAndTextShorterThanTwoOrLongerThanSixtyAreRefused() {
		long ratings = requestsTo("/reserve/comment/add");
		// "八十" is not a number. An empty price is accepted, as the later cases show. "好" is
		// shorter than 2 characters and 61 characters is over 60. No case may reach the rating
		// endpoint.
		rate("八十", "剪得很好");
		waitFor("the hint", () -> "服务价格请填写数字".equals(message()));
		rate("", "好");
		waitFor("the hint", () -> "请填写内容(不少于2字)".equals(message()));
		rate("", "好".repeat(61));
		waitFor("the hint", () -> "填写内容的字数太多了，请删减".equals(message()));
		assertEquals(ratings, requestsTo("/reserve/comment/add"));
	}

	@Test
	public void aBookingRatedBeforeIsRefusedByTheServerAndTheDialogCloses() {
		// Marking the booking as already rated makes the server refuse. The screen then shows the
		// server's message, closes its dialog and stays open.
		server().data().find("reserves", "id", "5101").addProperty("commentStatus", 1);
		rate("", "再评价一次");
		waitFor("the refusal", () -> "该预约不能评价".equals(message()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aFailedRatingClosesTheDialog() {
		long ratings = requestsTo("/reserve/comment/add");
		// The next rating request fails. The wait ends only once the request was counted and the
		// dialog has closed, and the screen must stay open.
		server().failNext("/reserve/comment/add");
		rate("", "剪得很好");
		waitFor("the failure", () -> requestsTo("/reserve/comment/add") == ratings + 1 && !ShadowDialog.getLatestDialog().isShowing());
		assertFalse(activity.isFinishing());
	}
}
