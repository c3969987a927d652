/*
 * Robolectric tests of the wallet screen against the app's test server. Each test resets the app,
 * logs in as a seeded mobile number and opens the activity with a wallet type and score passed as
 * intent extras. The tests cover paging through the score history, switching to the coupon tab,
 * asking again for a page that failed, and the empty views for a user with nothing. The shared
 * `rows` helper counts only data rows, so header and footer views do not skew the expected page
 * sizes.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import me.maxwin.view.XListView;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class MyWalletActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
	}

	/**
	 * Logs in before building, then runs the activity through its full lifecycle with setup();
	 * wType 2 opens on the score panel in the first test.
	 */
	MyWalletActivity open(String mobile, int type, int score) {
		logIn(mobile);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)
				.putExtra("wType", type).putExtra("myScore", score);
		return Robolectric.buildActivity(MyWalletActivity.class, intent).setup().get();
	}

	static int rows(XListView list) {
		// The adapter count includes XListView's header and footer views, so they are subtracted:
		// a count of 12 with one header and one footer gives 10 data rows.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void scoreHistoryPagesOnAndCouponsShowOnTheirTab() {
		MyWalletActivity activity = open("13800000001", 2, 120);
		XListView scores = (XListView) activity.findViewById(R.id.lv_score);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_score).getVisibility());
		assertEquals("120", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
		// Loading is asynchronous, so the test waits instead of asserting; the first page gives 10
		// rows.
		waitFor("the first page of scores", () -> rows(scores) == 10);
		assertEquals("积分抵扣", activity.scores.get(0).getReason());

		scores.startLoadMore();
		waitFor("the second page", () -> rows(scores) == 12);
		scores.startLoadMore();
		// The third page comes back empty and the row count stays at 12, so the wait watches the
		// activity's page counter instead.
		waitFor("the empty third page", () -> activity.scorePage == 2);
		assertEquals(12, rows(scores));

		// The coupon radio button swaps the panels: the coupon panel becomes visible and the score
		// panel is hidden.
		activity.findViewById(R.id.rb_ticket).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_ticket).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.ll_score).getVisibility());
		waitFor("the coupons", () -> rows((XListView) activity.findViewById(R.id.lv_ticket)) == 4);
	}

	/** Loads more once with the server failing, then again; the path the second load asks for. */
	@Test
	public void aFailedPageOfEitherListIsAskedForAgainByTheNextLoadMore() {
		MyWalletActivity activity = open("13800000001", 2, 120);
		XListView scores = (XListView) activity.findViewById(R.id.lv_score);
		XListView coupons = (XListView) activity.findViewById(R.id.lv_ticket);
		waitFor("both first pages", () -> rows(scores) == 10 && rows(coupons) == 4);
		// loadMoreAfterAFailure returns the path of the load that follows the failure; page=2
		// shows the failed page is asked for again, not skipped.
		assertEquals("/wallet/score?page=2", AppTestRunner.loadMoreAfterAFailure("/wallet/score", scores::startLoadMore));
		activity.findViewById(R.id.rb_ticket).performClick();
		assertEquals("/wallet/coupon?page=2", AppTestRunner.loadMoreAfterAFailure("/wallet/coupon", coupons::startLoadMore));
	}

	@Test
	public void aWalletWithNothingShowsBothEmptyViews() {
		// A user with no coupons and a score of 0 should end with both empty-text views shown.
		MyWalletActivity activity = open("13800000003", 1, 0);
		waitFor("the empty coupons", () -> activity.findViewById(R.id.tv_empty_content).getVisibility() == View.VISIBLE);
		waitFor("the empty scores", () -> activity.findViewById(R.id.tv_empty_content1).getVisibility() == View.VISIBLE);
	}
}
