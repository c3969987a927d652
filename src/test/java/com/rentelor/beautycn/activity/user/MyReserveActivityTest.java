/*
 * Tests the booking list for user 2: the listing, the status filter popup, the detail screen with
 * its rating button, and paging after a failed load. setUp builds the list screen. Helpers count
 * rows, read the Reserve at a row, pick a filter and read text.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Reserve;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import me.maxwin.view.XListView;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MyReserveActivityTest {

	MyReserveActivity activity;
	XListView list;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000002");
		activity = Robolectric.buildActivity(MyReserveActivity.class).setup().get();
		list = (XListView) activity.findViewById(R.id.lv_list);
	}

	int rows() {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	Reserve reserve(int row) {
		return (Reserve) list.getItemAtPosition(row + list.getHeaderViewsCount());
	}

	/**
	 * Opens the status popup through ll_save and clicks one item in it. tv_save then shows the
	 * chosen status.
	 */
	void filter(int item) {
		activity.findViewById(R.id.ll_save).performClick();
		shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
	}

	static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void bookingsAreListedFilteredByStatusAndAFinishedOneOpensForRating() {
		waitFor("the bookings", () -> rows() == 3);
		assertEquals("5102", reserve(0).getId());
		// Before any filter, the label shows the generic status title.
		assertEquals("预约状态", text(activity, R.id.tv_save));

		filter(R.id.ll_yiquxiao);
		// The cancelled filter leaves only booking 5103.
		waitFor("the cancelled booking", () -> rows() == 1);
		assertEquals("5103", reserve(0).getId());
		assertEquals("已取消", text(activity, R.id.tv_save));
		filter(R.id.ll_buxian);
		waitFor("all bookings", () -> rows() == 3);

		// Position header count + 1 is the second data row, booking 5101.
		list.performItemClick(null, list.getHeaderViewsCount() + 1, 1);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals("5101", detail.getStringExtra("reserveId"));
		MyReserveDetailActivity shown = Robolectric.buildActivity(MyReserveDetailActivity.class, detail).setup().get();
		assertEquals("已接受", text(shown, R.id.tv_status));
		assertEquals("Tony陈", text(shown, R.id.tv_empname));
		assertEquals("202611150003", text(shown, R.id.tv_id));
		// An accepted booking makes the rating button clickable.
		assertTrue(shown.findViewById(R.id.tv_judge).isClickable());

		shown.findViewById(R.id.tv_judge).performClick();
		// Rating carries the booking id and shop name to MyReserveCommentActivity and finishes the
		// detail screen.
		Intent rate = shadowOf(shown).getNextStartedActivity();
		assertEquals(MyReserveCommentActivity.class.getName(), rate.getComponent().getClassName());
		assertEquals("5101", rate.getStringExtra("reserveId"));
		assertEquals("丝域美发(人民广场店)", rate.getStringExtra("shopName"));
		assertTrue(shown.isFinishing());
	}

	@Test
	public void aFailedPageIsAskedForAgainByTheNextLoadMore() {
		waitFor("the bookings", () -> rows() == 3);
		// With no filter chosen, the request repeated after a failure carries status=-1 and page
		// 2.
		assertEquals("/reserve/user/get?page=2&status=-1", AppTestRunner.loadMoreAfterAFailure("/reserve/user/get", () -> list.startLoadMore()));
	}

	@Test
	public void aBookingNotYetAcceptedCannotBeRated() {
		waitFor("the bookings", () -> rows() == 3);
		// The first row is a booking still pending, which must not be rateable.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		MyReserveDetailActivity shown = Robolectric.buildActivity(MyReserveDetailActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("预约中", text(shown, R.id.tv_status));
		assertFalse(shown.findViewById(R.id.tv_judge).isClickable());
	}
}
