/*
 * Robolectric tests of the question detail screen. open builds it for one workId and waits for the
 * question to load; it sets the detail and list fields that the other helpers read, so each test
 * calls open first. send opens the reply popup, through ll_gosend for a negative row or by tapping
 * that comment row, then types and sends. stored returns the fake server's question record, so
 * tests can check it after each request. The tests cover the header and its images, taking back a
 * like, reloading a failed page, comments and replies, reporting, the length limits and resending
 * after a failure.
 */
package com.rentelor.beautycn.activity.mei;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.ViewPicActivity;
import com.rentelor.beautycn.bean.CommentAdvisory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPrefs;
import me.maxwin.view.XListView;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AdvisoryDetailActivityTest {

	AdvisoryDetailActivity detail;
	/**
	 * The comment list; its adapter wraps the comment adapter with the header rows.
	 */
	ListView list;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
	}

	void open(String id) {
		detail = Robolectric.buildActivity(AdvisoryDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AdvisoryDetailActivity.class).putExtra("workId", id)).setup().get();
		list = (ListView) detail.findViewById(R.id.lv_work_show);
		waitFor("the question", () -> detail.advisory != null);
	}

	String header(int id) {
		return ((TextView) detail.headerView.findViewById(id)).getText().toString();
	}

	String text(int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	int comments() {
		// Counts only the wrapped comment adapter, so header rows are not included.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	/** Opens the reply popup (on a comment row, or "my advice" for none) and sends the text. */
	View send(int row, String text) {
		if (row < 0) {
			detail.findViewById(R.id.ll_gosend).performClick();
		} else {
			// Header rows come before the comments, so comment row 0 is at list position
			// getHeaderViewsCount().
			int position = list.getHeaderViewsCount() + row;
			list.performItemClick(null, position, list.getAdapter().getItemId(position));
		}
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((TextView) popup.findViewById(R.id.et_reply)).setText(text);
		popup.findViewById(R.id.btn_reply).performClick();
		return popup;
	}

	JsonObject stored(String id) {
		return server().data().find("questions", "id", id);
	}

	@Test
	public void theHeaderImagesAndALikeThatIsTakenBack() {
		open("5002");
		JsonObject q = stored("5002");
		assertEquals("李强", header(R.id.tv_author));
		assertEquals(q.get("desc").getAsString(), header(R.id.tv_content));
		// Question 5002 has one image, so only the first image view is visible.
		assertEquals(View.VISIBLE, detail.headerView.findViewById(R.id.iv_img1).getVisibility());
		assertEquals(View.GONE, detail.headerView.findViewById(R.id.iv_img2).getVisibility());
		assertEquals(1, comments());
		detail.headerView.findViewById(R.id.iv_img1).performClick();
		Intent pictures = shadowOf(detail).getNextStartedActivity();
		assertEquals(ViewPicActivity.class.getName(), pictures.getComponent().getClassName());
		// Tapping the image passes the image URLs to the viewer, with the first image's URL first.
		assertEquals(q.getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString(),
				pictures.getStringArrayListExtra("imgList").get(0));

		// Like count before any tap; a like adds one on the screen and on the server, and a second
		// tap restores both.
		int likes = q.get("likeCount").getAsInt();
		assertEquals(likes + "", text(R.id.tv_zan));
		detail.findViewById(R.id.ll_zan).performClick();
		waitFor("the like", () -> ((likes + 1) + "").equals(text(R.id.tv_zan)));
		assertEquals(likes + 1, q.get("likeCount").getAsInt());
		detail.findViewById(R.id.ll_zan).performClick();
		waitFor("the like taken back", () -> (likes + "").equals(text(R.id.tv_zan)));
		assertEquals(likes, q.get("likeCount").getAsInt());
		// After the like is taken back, no like record for 5002 remains.
		for (JsonElement e : server().data().array("advisoryLikes")) {
			assertNotEquals("5002", e.getAsJsonObject().get("advisoryId").getAsString());
		}
	}

	@Test
	public void aFailedPageOfCommentsIsAskedForAgainByTheNextLoadMore() {
		open("5002");
		// The helper returns the path of the request made after a failed load; page=2 there means
		// the failed page is requested again.
		assertEquals("/advisory/get/5002?page=2", AppTestRunner.loadMoreAfterAFailure("/advisory/get/5002", () -> ((XListView) list).startLoadMore()));
	}

	@Test
	public void aCommentAReplyToACommentAndAReport() {
		open("5004");
		int before = comments();
		View popup = send(-1, "提前两周做护理更稳妥");
		// Without a target row the popup is addressed as "my advice"; on a comment row it reads
		// "回复: " plus that comment author's name.
		assertEquals("我的建议", ((TextView) popup.findViewById(R.id.tv_touser)).getText().toString());
		waitFor("the comment listed", () -> comments() == before + 1);
		// A new comment is appended at index before on the server and carries the logged-in user's
		// id 1.
		JsonObject added = stored("5004").getAsJsonArray("comments").get(before).getAsJsonObject();
		assertEquals("提前两周做护理更稳妥", added.get("content").getAsString());
		assertEquals("1", added.getAsJsonObject("user").get("id").getAsString());

		CommentAdvisory first = (CommentAdvisory) list.getAdapter().getItem(list.getHeaderViewsCount());
		popup = send(0, "谢谢建议，我试试");
		assertEquals("回复: " + first.getUser().getName(), ((TextView) popup.findViewById(R.id.tv_touser)).getText().toString());
		JsonObject comment = stored("5004").getAsJsonArray("comments").get(0).getAsJsonObject();
		waitFor("the reply", () -> comment.has("replies"));
		JsonObject reply = comment.getAsJsonArray("replies").get(0).getAsJsonObject();
		assertEquals("谢谢建议，我试试", reply.get("content").getAsString());
		// The reply goes to the first comment's author and comes from user 1.
		assertEquals(first.getUser().getId(), reply.getAsJsonObject("toUser").get("id").getAsString());
		assertEquals("1", reply.getAsJsonObject("fromUser").get("id").getAsString());
		// The draft kept under "reply" plus the target user's id is emptied after a successful
		// send.
		waitFor("the draft cleared", () -> "".equals(AppPrefs.getString("reply" + first.getUser().getId(), detail)));

		detail.findViewById(R.id.ll_save).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// ll_save opens a confirmation dialog; its positive button files the report and closes the
		// screen.
		dialog.findViewById(R.id.positiveButton).performClick();
		waitFor("the report", detail::isFinishing);
		boolean reported = false;
		for (JsonElement e : server().data().array("advisoryReports")) {
			reported |= "5004".equals(e.getAsJsonObject().get("advisoryId").getAsString());
		}
		assertTrue(reported);
		// refresh_advisory is set to 1 after the report.
		assertEquals(1, AppPrefs.getInt("refresh_advisory", 0, detail));
	}

	@Test
	public void aCommentOfOneOrOverFortyCharactersIsRefusedBeforeAnyRequest() {
		open("5003");
		long sent = requestsTo("/advisory/add/comment");
		// One character is below the 2-character minimum; 41 characters exceeds the 40-character
		// maximum.
		send(-1, "好");
		waitFor("the hint", () -> "至少输入2个字!".equals(text(R.id.tv_showmsg)));
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((TextView) popup.getContentView().findViewById(R.id.et_reply)).setText("好".repeat(41));
		popup.getContentView().findViewById(R.id.btn_reply).performClick();
		waitFor("the hint", () -> "最多输入40个字!".equals(text(R.id.tv_showmsg)));
		// Neither refused text sent a request: the popup stays open and the question still has no
		// comments.
		assertEquals(sent, requestsTo("/advisory/add/comment"));
		assertTrue(popup.isShowing());
		assertEquals(0, stored("5003").getAsJsonArray("comments").size());
	}

	@Test
	public void aCommentThatFailsCanBeSentAgain() {
		open("5004");
		long sent = requestsTo("/advisory/add/comment");
		// Only the first send fails; it shows the server-error text in the toast.
		server().failNext("/advisory/add/comment");
		send(-1, "提前两周做护理更稳妥");
		waitFor("the failure", () -> ShadowToast.getLatestToast() != null && detail.getText(R.string.str_sys_server_error).toString().equals(
				((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString()));
		send(-1, "提前两周做护理更稳妥");
		// Two requests must reach the endpoint: the failed one and the resend of the same text.
		waitFor("the second comment sent", () -> requestsTo("/advisory/add/comment") == sent + 2);
	}
}
