/*
 * Checks the main screen's alert badges, which are built from the server's alert list, and its
 * update check on start. Tests change the shared stub server's data (question 5001's comments and
 * the advertised version). setUp therefore copies the comments before anything runs, and restore
 * waits out any update-check thread before putting the version and comments back.
 */
package com.rentelor.beautycn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.mei.AdvisoryDetailActivity;
import com.rentelor.beautycn.activity.mei.MyAdvisoryActivity;

import app.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MainActivityTest {

	/**
	 * A deep copy of question 5001's comments, taken before a test adds to the live array.
	 */
	JsonArray comments;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		// The copy is taken before logIn, so it holds the comments as seeded, without anything
		// added during this test.
		comments = question().getAsJsonArray("comments").deepCopy();
		logIn("13800000001");
	}

	@After
	public void restore() {
		// This must come first: an update check still running could otherwise show its dialog
		// after the version is reset, or during the next test.
		AppTestRunner.waitForUpdateChecks();
		server().core().setVersion(1, "1.0");
		// Locked like the other writers of the server's data, so requests being served do not see
		// a half-restored question.
		synchronized (server().data()) {
			// add replaces the comments array with the saved copy, dropping the comment this test
			// added; the count is set to match it.
			question().add("comments", comments);
			question().addProperty("commentCount", comments.size());
		}
	}

	/** The first user's question 5001. */
	static JsonObject question() {
		return server().data().find("questions", "id", "5001");
	}

	@Test
	public void theAlertListPutsBadgesOnTheTabsAndRowsUntilTheyAreOpened() {
		// Another user comments on the first user's question.
		logIn("13800000002");
		Robolectric.buildActivity(AdvisoryDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				AdvisoryDetailActivity.class).putExtra("workId", "5001")).setup().get().findViewById(R.id.ll_gosend).performClick();
		// The reply box is a popup window, reached through the application's latest popup rather
		// than the activity's views.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((TextView) popup.findViewById(R.id.et_reply)).setText("空气刘海会显脸小");
		popup.findViewById(R.id.btn_reply).performClick();
		// The wait is on the server's data, so the comment is stored before the owner logs back
		// in.
		waitFor("the comment", () -> question().getAsJsonArray("comments").size() == comments.size() + 1);
		// logIn also removes this user's alertsSeen entry, so the alert list counts the new
		// comment.
		logIn("13800000001");

		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		waitFor("the alert badges", () -> main.advisoryHint.getVisibility() == View.VISIBLE);
		assertEquals("1", main.advisoryHint.getText().toString());
		assertEquals(View.VISIBLE, main.userCenterHint.getVisibility());
		assertEquals("3", main.userCenterHint.getText().toString());
		assertEquals("http://m.salon-app.example/share/work/{id}", AppPrefs.getString("urlWork", main));

		main.findViewById(R.id.tv_tab_user).performClick();
		// Lets the tab switch run on the main looper before the tab's row views are looked up.
		AppTestRunner.advance(100);
		View rowBadge = main.findViewById(R.id.tv_hint_advisory);
		assertEquals(View.VISIBLE, rowBadge.getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_hint_mess).getVisibility());
		main.findViewById(R.id.rl_advisory).performClick();
		Intent mine = shadowOf(main).getNextStartedActivity();
		assertEquals(MyAdvisoryActivity.class.getName(), mine.getComponent().getClassName());
		// Clicking the row hides its badge and stores numAdvisory as 0 at once, before the list
		// screen is even built.
		assertEquals(View.GONE, rowBadge.getVisibility());
		assertEquals(0, AppPrefs.getInt("numAdvisory", -1, main));

		// Once the list was seen, the server's next alert list no longer counts it.
		long seen = AppTestRunner.requestsTo("/advisory/my/get");
		Robolectric.buildActivity(MyAdvisoryActivity.class, mine).setup();
		waitFor("my questions", () -> AppTestRunner.requestsTo("/advisory/my/get") > seen);
		// Pausing and resuming makes the main screen fetch the alert list again.
		controller.pause().resume();
		waitFor("the new alert list", () -> main.advisoryHint.getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, main.userCenterHint.getVisibility());
		// restore sets version 1 "1.0" after every test; with it, no update dialog appears.
		assertNull("the same version stays silent", ShadowDialog.getLatestDialog());
	}

	@Test
	public void aNewerVersionOffersTheUpdateOnStart() {
		// Version 2 "1.1" is above the 1 "1.0" that leaves the app silent, so the start-up check
		// offers an update.
		server().core().setVersion(2, "1.1");
		Robolectric.buildActivity(MainActivity.class).setup();
		waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("版本更新", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
	}
}
