/*
 * Tests the nearby designers list. setUp logs in and stores city code 310000 in preferences, which
 * becomes part of the list's request path. rows binds each adapter position into a fresh holder
 * and keeps only views that contain a name field; names reads the names from those rows. One test
 * compares the name order by distance and then by rank and opens a designer's card; the other
 * checks that a failed pull from the bottom asks for the same page again.
 */
package com.rentelor.beautycn.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppPrefs;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class NearDesignerActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		// This code reappears in the path /user/designer/near/c/310000 watched by the second test.
		AppPrefs.saveString("adcode", "310000", RuntimeEnvironment.getApplication());
	}

	/** Each designer row of the list as the adapter binds it, the footer left out. */
	static List<View> rows(RecyclerView list) {
		RecyclerView.Adapter adapter = list.getAdapter();
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			// Binding every position into new holders reads rows the RecyclerView may never have
			// laid out, so the check does not depend on scrolling or screen size.
			RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			// The footer's layout has no name field, so a null lookup marks a row that is not a
			// designer and leaves it out.
			if (holder.itemView.findViewById(R.id.tv_realname) != null) {
				rows.add(holder.itemView);
			}
		}
		return rows;
	}

	static List<String> names(RecyclerView list) {
		List<String> names = new ArrayList<>();
		for (View row : rows(list)) {
			names.add(((TextView) row.findViewById(R.id.tv_realname)).getText().toString());
		}
		return names;
	}

	@Test
	public void designersComeNearestFirstThenByRankAndOpenTheirCard() {
		NearDesignerActivity activity = Robolectric.buildActivity(NearDesignerActivity.class).setup().get();
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_advisory);
		waitFor("the nearest designers", () -> names(list).equals(Arrays.asList("Tony陈", "Amy林", "Kevin王", "Lily赵", "Jason周")));

		activity.findViewById(R.id.ll_save).performClick();
		PopupWindow sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Choosing the rank entry in the sort popup reloads the list in a different order and sets
		// the sort button's label to the chosen sort.
		sorts.getContentView().findViewById(R.id.ll_mingci).performClick();
		waitFor("the designers by rank", () -> names(list).equals(Arrays.asList("Tony陈", "Coco吴", "Amy林", "Leo孙", "Kevin王")));
		assertEquals("名次", ((TextView) activity.findViewById(R.id.tv_save)).getText().toString());

		// Index 1 is the second designer in rank order, whose card intent must carry designer 2006
		// and employee E2006.
		rows(list).get(1).performClick();
		android.content.Intent card = shadowOf(activity).getNextStartedActivity();
		assertEquals(DesignerDetailActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("2006", card.getStringExtra("designerId"));
		assertEquals("E2006", card.getStringExtra("empId"));
	}

	@Test
	public void aFailedPullFromTheBottomAsksForTheSamePageAgain() {
		NearDesignerActivity activity = Robolectric.buildActivity(NearDesignerActivity.class).setup().get();
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_advisory);
		waitFor("the nearest designers", () -> names(list).size() == 5);
		String path = "/user/designer/near/c/310000";
		// failNext makes the next request to this path fail, so the first bottom pull ends in an
		// error toast instead of a second page.
		server().failNext(path);
		// The listener is built and called directly with BOTTOM, driving the load-more branch
		// without a swipe gesture.
		NearDesignerRefreshListener pull = new NearDesignerRefreshListener(activity);
		pull.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
		waitFor("the failure", () -> ShadowToast.getLatestToast() != null);
		// The request count is taken after the failure, so the retry is recognised as any request
		// beyond it.
		long loads = requestsTo(path);
		pull.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
		waitFor("the next page", () -> requestsTo(path) > loads);
		// page=2 in the last request shows the failed page was asked for again instead of page 3.
		assertTrue(server().lastRequest(path).path().contains("?page=2&"));
	}
}
