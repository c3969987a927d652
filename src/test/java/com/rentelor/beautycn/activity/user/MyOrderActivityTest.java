/*
 * Tests the order screen's three tabs (all, unpaid and paid) and row actions for user 2: opening
 * an order and deleting one through a confirm dialog. Fragments are reached through the activity's
 * fields, and each fragment's list through its lv_face view. The server's orders array is saved in
 * setUp and restored after each test.
 */
package com.rentelor.beautycn.activity.user;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.OrderTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.screen.OrderListFragment;
import me.maxwin.view.XListView;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MyOrderActivityTest {

	MyOrderActivity activity;
	JsonArray orders;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		orders = server().data().array("orders").deepCopy();
		logIn("13800000002");
		activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
	}

	@After
	public void restoreOrders() {
		synchronized (server().data()) {
			JsonArray stored = server().data().array("orders");
			stored.asList().clear();
			stored.addAll(orders);
		}
	}

	/**
	 * The fragment must already have a view; getView() is null before it is created, which is why
	 * the waits check it first.
	 */
	static XListView list(OrderListFragment tab) {
		return (XListView) tab.getView().findViewById(R.id.lv_face);
	}

	static int rows(XListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static OrderTO order(XListView list, int row) {
		return (OrderTO) list.getItemAtPosition(row + list.getHeaderViewsCount());
	}

	/**
	 * The tab buttons are the children of the first child of the tabs view: 0 is all, 1 unpaid and
	 * 2 paid.
	 */
	void selectTab(int index) {
		((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(index).performClick();
	}

	@Test
	public void theTabsListAllUnpaidAndPaidOrdersWhichOpenAndAreDeletedOnlyWhenConfirmed() {
		// The fragment field and its view may not exist yet when the test starts, so both are
		// checked before the rows are counted.
		waitFor("all orders", () -> activity.allOrdersFragment != null && activity.allOrdersFragment.getView() != null
				&& rows(list(activity.allOrdersFragment)) == 3);
		XListView all = list(activity.allOrdersFragment);
		assertEquals("202612020002", order(all, 0).getId());
		selectTab(1);
		waitFor("the unpaid order", () -> activity.unpaidFragment.getView() != null && rows(list(activity.unpaidFragment)) == 1);
		// Status 0 is expected for the order on the unpaid tab.
		assertEquals(0, order(list(activity.unpaidFragment), 0).getPayStatus());
		selectTab(2);
		waitFor("the paid orders", () -> activity.paidFragment.getView() != null && rows(list(activity.paidFragment)) == 2);
		selectTab(0);
		// A click on the first row must open the detail screen with that order's id as the
		// "orderId" extra.
		all.performItemClick(null, all.getHeaderViewsCount(), 0);
		assertEquals("202612020002", shadowOf(activity).getNextStartedActivity().getStringExtra("orderId"));

		// Third data row, which is order 202611150003.
		int row = all.getHeaderViewsCount() + 2;
		View item = all.getAdapter().getView(row, null, all);
		item.findViewById(R.id.tv_delete).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("你确定要删除该单据吗？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		long removals = requestsTo("/order/pay/remove/202611150003");
		// Clicking positiveButton must send no remove request for the order.
		dialog.findViewById(R.id.positiveButton).performClick();
		assertEquals(removals, requestsTo("/order/pay/remove/202611150003"));

		// The same row view opens a new dialog. Its negativeButton removes the order from the list
		// and from the server data.
		item.findViewById(R.id.tv_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
		waitFor("the list without it", () -> rows(all) == 2);
		assertNull(server().data().find("orders", "id", "202611150003"));
	}
}
