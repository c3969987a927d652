/*
 * Tests the feedback conversation screen for user 2 (phone 13800000002). It checks the seeded
 * thread, sending a message and the local length checks. Helpers count list rows without
 * XListView's header and footer, and fetch the Reply at a row. The server's feedback array is
 * copied before each test and put back after it.
 */
package com.rentelor.beautycn.activity.user;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import me.maxwin.view.XListView;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class MyAdviseActivityTest {

	MyAdviseActivity activity;
	XListView list;
	JsonArray feedback;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		// Deep copy taken before anything is sent, because a successful send appends to the server
		// array.
		feedback = server().data().array("feedback").deepCopy();
		logIn("13800000002");
		activity = Robolectric.buildActivity(MyAdviseActivity.class).setup().get();
		list = (XListView) activity.findViewById(R.id.commtList);
	}

	@After
	public void restore() {
		// Clearing and refilling happen under the data object's monitor. Code that synchronizes on
		// it then never sees the list empty in between.
		synchronized (server().data()) {
			server().data().array("feedback").asList().clear();
			server().data().array("feedback").addAll(feedback);
		}
	}

	/**
	 * Data rows only. For example, an adapter count of 5 with one header and one footer gives 3
	 * messages.
	 */
	int rows() {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	Reply reply(int row) {
		// Row numbers are 0-based data rows, shifted past the header views.
		return (Reply) list.getItemAtPosition(row + list.getHeaderViewsCount());
	}

	void send(String text) {
		((TextView) activity.findViewById(R.id.commentDetail)).setText(text);
		activity.findViewById(R.id.btn_send).performClick();
	}

	String message() {
		return ((TextView) activity.findViewById(R.id.tv_showmsg)).getText().toString();
	}

	@Test
	public void theConversationShowsAndAMessageIsSentAndAppended() {
		waitFor("the conversation", () -> rows() == 3);
		assertTrue(reply(0).isComeMsg());
		assertEquals("预约时间能不能多一些晚上的选择？", reply(1).getContent());
		assertTrue(reply(2).isComeMsg());

		// The text must be trimmed before sending and the input cleared afterwards. The new record
		// lands right after the seeded ones, at index feedback.size(), with the sender's userId.
		send("  希望能增加更多门店  ");
		waitFor("the message in the conversation", () -> rows() == 4);
		assertEquals("希望能增加更多门店", reply(3).getContent());
		assertEquals("", ((TextView) activity.findViewById(R.id.commentDetail)).getText().toString());
		JsonObject stored = server().data().array("feedback").get(feedback.size()).getAsJsonObject();
		assertEquals("2", stored.get("userId").getAsString());
	}

	@Test
	public void anEmptyOrTooLongMessageIsRefused() {
		long sent = requestsTo("/message/feedback/reply");
		// Whitespace-only text counts as empty. 121 characters is over the allowed length. Neither
		// case may reach the reply endpoint.
		send("   ");
		waitFor("the hint", () -> "请填写内容！".equals(message()));
		send("长".repeat(121));
		waitFor("the hint", () -> "内容过长！".equals(message()));
		assertEquals(sent, requestsTo("/message/feedback/reply"));
	}
}
