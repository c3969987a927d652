/*
 * Robolectric tests of the category menu and the works grid it opens. setUp logs in and stores
 * adcode 310000, which appears in the nearest-order request path. ModuleActivity lists a tag's
 * priced works in popular (the default), newest or distance order. Each order change reloads from
 * the first page, and a pull from the end asks for the next page. The tests check that a failed
 * pull, or one made without a network, asks for the same page again, and that a work with no
 * photos shows the placeholder image.
 */
package com.rentelor.beautycn.activity.hairvolume;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.ViewPicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.util.AppPrefs;

import static app.screen.ShopSearchFragmentTest.pick;
import static app.screen.ShopSearchFragmentTest.texts;
import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ModuleActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		AppPrefs.saveString("adcode", "310000", RuntimeEnvironment.getApplication());
	}

	@Test
	public void aCategorysPricedWorksComePopularNewestOrNearest() {
		MainVolumeActivity menu = Robolectric.buildActivity(MainVolumeActivity.class).setup().get();
		GridView categories = (GridView) menu.findViewById(R.id.gv_main_content);
		menu.findViewById(R.id.rb_menu_colors).performClick();
		// The colors tab lists four categories and the hairstyles tab five; the first hairstyle
		// opens tag "4".
		assertEquals(4, categories.getAdapter().getCount());
		menu.findViewById(R.id.rb_menu_hairstyls).performClick();
		assertEquals(5, categories.getAdapter().getCount());
		pick(categories, 0);
		Intent open = shadowOf(menu).getNextStartedActivity();
		assertEquals("4", open.getStringExtra("tag_id"));
		assertEquals("长发", open.getStringExtra("tag_name"));

		ModuleActivity module = Robolectric.buildActivity(ModuleActivity.class, open).setup().get();
		GridView works = ((PullToRefreshGridView) module.findViewById(R.id.fl_detail_content)).getRefreshableView();
		// Default order, most booked first; the same three works appear in a different order for
		// newest and for distance below.
		waitFor("the most booked works", () -> texts(works, R.id.tv_work_title).equals(Arrays.asList("法式慵懒大卷", "华丽新娘造型", "优雅盘发")));
		module.findViewById(R.id.rb_newest).performClick();
		waitFor("the newest works", () -> texts(works, R.id.tv_work_title).equals(Arrays.asList("华丽新娘造型", "优雅盘发", "法式慵懒大卷")));
		module.findViewById(R.id.rb_distance).performClick();
		waitFor("the nearest works", () -> texts(works, R.id.tv_work_title).equals(Arrays.asList("法式慵懒大卷", "优雅盘发", "华丽新娘造型")));
		List<String> prices = texts(works, R.id.tv_work_hair);
		// The first work in distance order shows ￥348 in the grid, while the viewer below receives
		// oriPrice 388 for it.
		assertEquals("￥348", prices.get(0));

		works.getAdapter().getView(0, null, works).findViewById(R.id.iv_work_icon).performClick();
		Intent pictures = shadowOf(module).getNextStartedActivity();
		assertEquals(ViewPicActivity.class.getName(), pictures.getComponent().getClassName());
		// Row 0 in distance order is work 3003; the viewer gets its id and the pay flag.
		assertEquals("3003", pictures.getStringExtra("workId"));
		assertTrue(pictures.getBooleanExtra("needPay", false));
		assertEquals("388", pictures.getStringExtra("oriPrice"));
	}

	@Test
	public void anotherOrderStartsAgainFromItsFirstPage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleActivity.class);
		intent.putExtra("tag_id", "4");
		intent.putExtra("tag_name", "长发");
		ModuleActivity module = Robolectric.buildActivity(ModuleActivity.class, intent).setup().get();
		PullToRefreshGridView refresh = (PullToRefreshGridView) module.findViewById(R.id.fl_detail_content);
		GridView works = refresh.getRefreshableView();
		waitFor("the most booked works", () -> works.getAdapter().getCount() == 3);
		long loads = requestsTo("/designer/work/price/country/t/4");
		refresh.startRefresh(PullToRefreshBase.Mode.PULL_FROM_END);
		// After a pull past the last page, switching to newest must still show the three newest
		// works from page one, not an empty or appended page.
		waitFor("the page after the last", () -> requestsTo("/designer/work/price/country/t/4") > loads);

		module.findViewById(R.id.rb_newest).performClick();
		waitFor("the newest works", () -> texts(works, R.id.tv_work_title).equals(Arrays.asList("华丽新娘造型", "优雅盘发", "法式慵懒大卷")));
	}

	@Test
	public void aWorkWithoutPhotosShowsThePlaceholder() {
		JsonObject work = server().data().find("works", "id", "3003");
		// Work 3003 is row 0 in the default order; its images are swapped for an empty array and
		// restored in finally, so the shared server data is reset even if an assertion fails.
		JsonElement images = work.remove("images");
		work.add("images", new JsonArray());
		try {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleActivity.class);
			intent.putExtra("tag_id", "4");
			ModuleActivity module = Robolectric.buildActivity(ModuleActivity.class, intent).setup().get();
			GridView works = ((PullToRefreshGridView) module.findViewById(R.id.fl_detail_content)).getRefreshableView();
			waitFor("the most booked works", () -> texts(works, R.id.tv_work_title).size() == 3);
			ImageView icon = (ImageView) works.getAdapter().getView(0, null, works).findViewById(R.id.iv_work_icon);
			// With no images the row falls back to icon_nopic.
			assertEquals(R.drawable.icon_nopic, shadowOf(icon.getDrawable()).getCreatedFromResId());
		} finally {
			work.add("images", images);
		}
	}

	@Test
	public void aPullUpThatFailsOrFindsNoNetworkAsksForTheSamePageAgain() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleActivity.class);
		intent.putExtra("tag_id", "4");
		ModuleActivity module = Robolectric.buildActivity(ModuleActivity.class, intent).setup().get();
		PullToRefreshGridView refresh = (PullToRefreshGridView) module.findViewById(R.id.fl_detail_content);
		GridView works = refresh.getRefreshableView();
		waitFor("the most booked works", () -> works.getAdapter().getCount() == 3);
		module.findViewById(R.id.rb_distance).performClick();
		waitFor("the nearest works", () -> works.getAdapter().getCount() == 3);
		// Nearest-order path for adcode 310000 and tag 4.
		String nearby = "/designer/work/price/c/310000/t/4";
		// failNext makes the next request to this path fail; the grid then gets an empty view.
		server().failNext(nearby);
		refresh.startRefresh(PullToRefreshBase.Mode.PULL_FROM_END);
		waitFor("the failure", () -> works.getEmptyView() != null);
		long nearbyLoads = requestsTo(nearby);
		refresh.startRefresh(PullToRefreshBase.Mode.PULL_FROM_END);
		waitFor("the next page", () -> requestsTo(nearby) > nearbyLoads);
		// The pull after the failure still asks for page 2; the regex accepts page=2 after ? or &
		// and followed by & or the end.
		assertTrue(server().lastRequest(nearby).path().matches(".*[?&]page=2(&.*)?"));

		module.findViewById(R.id.rb_popular).performClick();
		waitFor("the most booked works", () -> works.getAdapter().getCount() == 3);
		String path = "/designer/work/price/country/t/4";
		server().failNext(path);
		refresh.startRefresh(PullToRefreshBase.Mode.PULL_FROM_END);
		// On the popular path a failed pull shows a toast instead.
		waitFor("the failure", () -> ShadowToast.getLatestToast() != null);
		ConnectivityManager network = (ConnectivityManager) module.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		// The network is removed for one pull only and then restored; that pull must not move the
		// page counter.
		shadowOf(network).setActiveNetworkInfo(null);
		refresh.startRefresh(PullToRefreshBase.Mode.PULL_FROM_END);
		shadowOf(network).setActiveNetworkInfo(online);
		long loads = requestsTo(path);
		refresh.startRefresh(PullToRefreshBase.Mode.PULL_FROM_END);
		waitFor("the next page", () -> requestsTo(path) > loads);
		// page=2 is still the first query parameter, so neither the failed pull nor the offline
		// pull skipped a page.
		assertTrue(server().lastRequest(path).path().contains("?page=2&"));
	}
}
