/*
 * Tests the comments on design work 3009. setUp opens the screen and waits until a known comment
 * is listed, so every test starts from loaded comments. The tests cover the two-to-forty character
 * rule with no post sent, a failed post that is retried and then listed first, and retried paging.
 * They also cover the reply popup opened by picking a row, including its character counter, its
 * validation and the reply stored with the comment on the server.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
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

import java.util.Arrays;

import me.maxwin.view.XListView;

import static app.screen.ShopSearchFragmentTest.pick;
import static app.screen.ShopSearchFragmentTest.texts;
import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class WorkCommentActivityTest {

	/**
	 * Set in setUp and shared by each test's body; list and message are looked up once per test.
	 */
	WorkCommentActivity activity;
	ListView list;
	TextView message;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkCommentActivity.class);
		intent.putExtra("workId", "3009");
		activity = Robolectric.buildActivity(WorkCommentActivity.class, intent).setup().get();
		list = (ListView) activity.findViewById(R.id.commtList);
		message = (TextView) activity.findViewById(R.id.tv_showmsg);
		// Waiting here means no test body runs before the first page of comments has arrived.
		waitFor("the comments", () -> texts(list, R.id.tv_comment).contains("显脸小，爱了。"));
	}

	@Test
	public void aCommentOfTwoToFortyCharactersIsPostedAndListedFirst() {
		long posts = requestsTo("/designer/work/add/comment");
		((TextView) activity.findViewById(R.id.commentDetail)).setText("美");
		activity.findViewById(R.id.btn_send).performClick();
		waitFor("the hint", () -> "至少输入2个字!".equals(message.getText().toString()));
		((TextView) activity.findViewById(R.id.commentDetail)).setText("一二三四五六七八九十".repeat(4) + "多");
		activity.findViewById(R.id.btn_send).performClick();
		waitFor("the hint", () -> "最多输入40个字!".equals(message.getText().toString()));
		// Neither refused attempt reached the server.
		assertEquals(posts, requestsTo("/designer/work/add/comment"));

		((TextView) activity.findViewById(R.id.commentDetail)).setText("卷度刚好，想约同款");
		// Only this one post fails; the second click on send goes through.
		server().failNext("/designer/work/add/comment");
		activity.findViewById(R.id.btn_send).performClick();
		waitFor("the failure", () -> ShadowToast.getLatestToast() != null && activity.getText(R.string.str_sys_server_error).toString().equals(
				((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString()));
		activity.findViewById(R.id.btn_send).performClick();
		waitFor("the new comment first", () -> texts(list, R.id.tv_comment).get(0).equals("卷度刚好，想约同款"));
		// The new top comment carries the logged-in user's name, the same name the server records
		// as fromUser on a reply.
		assertEquals("王美丽", texts(list, R.id.tv_comment_user).get(0));
		// The input box is emptied once the comment has been posted.
		assertEquals("", ((TextView) activity.findViewById(R.id.commentDetail)).getText().toString());
	}

	@Test
	public void aFailedPageOfCommentsIsAskedForAgainByTheNextLoadMore() {
		String path = "/designer/work/get/3009/comment";
		assertEquals(path + "?page=2", AppTestRunner.loadMoreAfterAFailure(path, () -> ((XListView) list).startLoadMore()));
	}

	@Test
	public void aReplyToACommentIsCheckedThenKeptWithIt() {
		int row = texts(list, R.id.tv_comment).indexOf("显脸小，爱了。");
		// pick is given the row index plus one, the offset this test uses between texts positions
		// and list positions.
		pick(list, row + 1);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View reply = popup.getContentView();
		// The popup names the comment's author after "回复" and two spaces.
		assertEquals("回复  张小红", ((TextView) reply.findViewById(R.id.tv_touser)).getText().toString());

		((TextView) reply.findViewById(R.id.et_reply)).setText("谢");
		reply.findViewById(R.id.btn_reply).performClick();
		waitFor("the hint", () -> "至少输入2个字!".equals(message.getText().toString()));
		((TextView) reply.findViewById(R.id.et_reply)).setText("谢谢喜欢");
		// The counter shows typed characters against the 40 limit: 谢谢喜欢 is 4, so it reads 4/40.
		assertEquals("4/40", ((TextView) reply.findViewById(R.id.tv_zishu)).getText().toString());
		reply.findViewById(R.id.btn_reply).performClick();
		waitFor("the reply to close", () -> !popup.isShowing());

		// The reply is stored under the comment at the same index in the work's workComments
		// array, and its last reply is the newest.
		JsonObject comment = server().data().object("workComments").getAsJsonArray("3009").get(row).getAsJsonObject();
		JsonObject kept = comment.getAsJsonArray("replies").get(comment.getAsJsonArray("replies").size() - 1).getAsJsonObject();
		assertEquals("谢谢喜欢", kept.get("content").getAsString());
		assertEquals("王美丽", kept.getAsJsonObject("fromUser").get("name").getAsString());
		assertEquals("张小红", kept.getAsJsonObject("toUser").get("name").getAsString());
		// After the reply is sent, the preference stored under reply3 holds an empty string.
		assertEquals("", app.util.AppPrefs.getString("reply3", activity));
		assertFalse(popup.isShowing());
	}
}
