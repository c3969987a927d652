/*
 * Drives the search screen with Robolectric against the test runner's fake server. Each test
 * resets the app, logs in, stores an adcode and opens the screen with a search type. It then types
 * a keyword, clicks search and polls with waitFor until the list matches. The static open and
 * search helpers hold those steps so every test repeats them the same way. The cases cover shop
 * results, keyword history that outlives the activity until cleared, a retried results page,
 * designer results and the empty view.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import app.util.AppPrefs;
import me.maxwin.view.XListView;

import static app.screen.ShopSearchFragmentTest.shown;
import static app.screen.ShopSearchFragmentTest.texts;
import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class SearchActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		// The stored adcode 310000 reappears as the c segment of the shop search path in the
		// paging test, so the two values must change together.
		AppPrefs.saveString("adcode", "310000", RuntimeEnvironment.getApplication());
	}

	static SearchActivity open(int searchType) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
		// The extra key is spelled "searchTyp"; these tests pass 1 for a shop search and 2 for a
		// designer search.
		intent.putExtra("searchTyp", searchType);
		// setup() takes the activity through create, start and resume, so its views exist before
		// the tests look them up.
		return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
	}

	static void search(SearchActivity activity, String keyword) {
		((TextView) activity.findViewById(R.id.et_search)).setText(keyword);
		activity.findViewById(R.id.btn_search).performClick();
	}

	@Test
	public void aShopSearchShowsTheMatchesAndKeepsTheKeywordUntilCleared() {
		SearchActivity activity = open(1);
		ListView results = (ListView) activity.findViewById(R.id.shopList);
		ListView history = (ListView) activity.findViewById(R.id.lv_search);
		search(activity, "美发");
		waitFor("the matching shops", () -> shown(results).equals(Arrays.asList("丝域美发(人民广场店)", "发现美发(徐家汇店)")));

		// Cancelling leaves the results and shows the history block again, which now lists the
		// keyword just searched.
		activity.findViewById(R.id.ll_cancel).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_search_his).getVisibility());
		assertEquals(Arrays.asList("美发"), texts(history, R.id.tv_text));
		// A brand-new instance still lists the keyword, so the history is stored outside the
		// activity's own fields.
		SearchActivity later = open(1);
		assertEquals(Arrays.asList("美发"), texts((ListView) later.findViewById(R.id.lv_search), R.id.tv_text));

		later.findViewById(R.id.tv_clear).performClick();
		assertEquals(Collections.emptyList(), texts((ListView) later.findViewById(R.id.lv_search), R.id.tv_text));
		// A third fresh instance also shows nothing, so clearing removed the stored history as
		// well as the rows on screen.
		assertEquals(Collections.emptyList(), texts((ListView) open(1).findViewById(R.id.lv_search), R.id.tv_text));
	}

	@Test
	public void aFailedPageOfShopsIsAskedForAgainByTheNextLoadMore() {
		SearchActivity activity = open(1);
		XListView results = (XListView) activity.findViewById(R.id.shopList);
		search(activity, "美发");
		waitFor("the matching shops", () -> shown(results).size() == 2);
		String path = "/shop/near/get/c/310000/cat/-1/s/1/d/-1";
		// The helper returns the path of the request made after a failure; page=2 means the failed
		// page is asked for again rather than skipped. The keyword goes through Uri.encode because
		// the request carries it percent-encoded.
		assertEquals(path + "?page=2&keyword=" + Uri.encode("美发"), AppTestRunner.loadMoreAfterAFailure(path, () -> results.startLoadMore()));
	}

	@Test
	public void aDesignerSearchFindsByNameAndAnEmptyResultSaysSo() {
		SearchActivity activity = open(2);
		ListView results = (ListView) activity.findViewById(R.id.shopList);
		search(activity, "Tony");
		waitFor("the designer", () -> texts(results, R.id.tv_realname).equals(Arrays.asList("Tony陈")));

		activity.findViewById(R.id.ll_cancel).performClick();
		search(activity, "无此人");
		waitFor("the empty result", () -> results.getEmptyView() != null
				&& results.getEmptyView().getVisibility() == View.VISIBLE);
		assertEquals("这里什么也没有，去别处转转吧！",
				((TextView) ((ViewGroup) results.getEmptyView()).getChildAt(0)).getText().toString());
		activity.findViewById(R.id.ll_cancel).performClick();
		// Both keywords are listed oldest first, with the designer name ahead of the search that
		// found nothing.
		assertEquals(Arrays.asList("Tony", "无此人"), texts((ListView) activity.findViewById(R.id.lv_search), R.id.tv_text));
	}
}
