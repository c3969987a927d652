/*
 * Exercises the shop detail screen, opened with only a shop id in its shopInfo JSON. Everything
 * else it shows comes from the fake server after launch, which is why the checks wait for it. The
 * tests cover the shop fields, designers and offers, and works paged by pulling the scroll view
 * from the end and reset by pulling from the start. They also cover collect state stored on the
 * server, the intents started by tapping each field, and the empty states for an unknown shop. The
 * helpers text, collected and collectIcon read the screen, the server's data and the collect
 * icon's resource.
 */
package com.rentelor.beautycn.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.ShopTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.util.GsonHelper;

import static app.screen.ShopSearchFragmentTest.texts;
import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ShopDetailActivityTest {

	/**
	 * Rebuilt for each test in setUp, so tests share no screen state.
	 */
	ShopDetailActivity activity;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class);
		// Only the id is passed; name, address and the rest must arrive from the server.
		intent.putExtra("shopInfo", "{\"id\":\"1001\"}");
		activity = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * True when any shopCollects record pairs user id "1" with shop 1001; after an uncollect it is
	 * false only if no such record remains.
	 */
	boolean collected() {
		for (JsonElement e : server().data().array("shopCollects")) {
			if (e.getAsJsonObject().get("userId").getAsString().equals("1")
					&& e.getAsJsonObject().get("shopId").getAsString().equals("1001")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * getCreatedFromResId gives the resource the drawable was made from, so the collect state is
	 * compared by resource id rather than by pixels.
	 */
	int collectIcon() {
		return shadowOf(((ImageView) activity.findViewById(R.id.shop_collect)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void itShowsTheShopItsDesignersOffersAndPagedWorks() {
		waitFor("the shop", () -> "丝域美发(人民广场店)".equals(text(R.id.tv_shop_name)));
		assertEquals("黄浦区南京西路88号2楼", text(R.id.tv_shop_addr));
		assertEquals("021-63501001", text(R.id.tv_shop_telephone));
		assertEquals("2 张", text(R.id.tv_shop_pic_cnt));
		assertEquals("本店营业时间10:00-22:00，节假日照常营业。", text(R.id.tv_notice));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_shop_price).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_shop_appointment).getVisibility());

		AdapterView<?> designers = (AdapterView<?>) activity.findViewById(R.id.listview_emp);
		waitFor("the designers", () -> texts(designers, R.id.tv_emp_name).equals(Arrays.asList("Tony陈", "Amy林")));
		LinearLayout offers = (LinearLayout) activity.findViewById(R.id.ll_activity);
		waitFor("the offer", () -> offers.getChildCount() == 1);
		assertEquals("(早场洗剪吹)", ((TextView) offers.getChildAt(0).findViewById(R.id.tv_prd)).getText().toString());

		AdapterView<?> works = (AdapterView<?>) activity.findViewById(R.id.my_gridview_shop_work);
		// The first page of works holds 3 items and the second adds 1, making 4. A pull from the
		// start reloads page one and replaces the list, so the count goes back to 3 rather than 7.
		waitFor("the first page of works", () -> works.getAdapter().getCount() == 3);
		PullToRefreshScrollView scroll = (PullToRefreshScrollView) activity.findViewById(R.id.mPullRefreshScrollView);
		scroll.startRefresh(PullToRefreshBase.Mode.PULL_FROM_END);
		waitFor("the second page of works", () -> works.getAdapter().getCount() == 4);
		// The request count is taken first, so the wait below proves a new request was made rather
		// than relying on the item count alone.
		long loads = requestsTo("/designer/shop/1001/get");
		scroll.startRefresh(PullToRefreshBase.Mode.PULL_FROM_START);
		waitFor("the refresh", () -> requestsTo("/designer/shop/1001/get") > loads);
		waitFor("the first page again", () -> works.getAdapter().getCount() == 3);
	}

	@Test
	public void aFailedPageOfWorksIsAskedForAgainByTheNextPull() {
		AdapterView<?> works = (AdapterView<?>) activity.findViewById(R.id.my_gridview_shop_work);
		waitFor("the first page of works", () -> works.getAdapter().getCount() == 3);
		PullToRefreshScrollView scroll = (PullToRefreshScrollView) activity.findViewById(R.id.mPullRefreshScrollView);
		// The pull from the end that follows the failure must ask for page 2 again.
		assertEquals("/designer/shop/1001/get?page=2", AppTestRunner.loadMoreAfterAFailure("/designer/shop/1001/get", () -> scroll.startRefresh(PullToRefreshBase.Mode.PULL_FROM_END)));
	}

	@Test
	public void collectAndUncollectAreKeptByTheServer() {
		waitFor("the shop", () -> "丝域美发(人民广场店)".equals(text(R.id.tv_shop_name)));
		assertEquals(R.drawable.icon_collect0, collectIcon());
		activity.findViewById(R.id.shop_collect).performClick();
		// The icon changes only once the server has answered, hence the wait rather than an
		// immediate assert.
		waitFor("the collect", () -> collectIcon() == R.drawable.icon_collect1);
		assertTrue(collected());

		activity.findViewById(R.id.shop_collect).performClick();
		waitFor("the uncollect", () -> collectIcon() == R.drawable.icon_collect0);
		assertFalse(collected());
	}

	@Test
	public void theNoticeCallPricesReviewsMapAndBookingOpenFromTheShop() {
		waitFor("the shop", () -> "丝域美发(人民广场店)".equals(text(R.id.tv_shop_name)));
		activity.findViewById(R.id.rl_notice).performClick();
		// The notice dialog is the latest one shown, and its positive button must close it.
		Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals("本店营业时间10:00-22:00，节假日照常营业。", ((TextView) notice.findViewById(R.id.message)).getText().toString());
		notice.findViewById(R.id.positiveButton).performClick();
		assertFalse(notice.isShowing());

		activity.findViewById(R.id.tv_shop_telephone).performClick();
		// Each getNextStartedActivity call takes the next recorded intent, so these checks must
		// follow the order of the taps.
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:021-63501001", call.getDataString());

		activity.findViewById(R.id.tv_shop_price).performClick();
		Intent prices = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopPriceLsActivity.class.getName(), prices.getComponent().getClassName());
		// The price screen gets the whole shop as JSON under shopInfo, which is parsed back here
		// to check its id.
		assertEquals("1001", GsonHelper.getInstance().parseObject(prices.getStringExtra("shopInfo"), ShopTO.class).getId());

		activity.findViewById(R.id.btn_shop_comment).performClick();
		Intent reviews = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopCommtLsActivity.class.getName(), reviews.getComponent().getClassName());
		assertEquals("1001", reviews.getStringExtra("shopid"));

		activity.findViewById(R.id.tv_shop_addr).performClick();
		Intent map = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("黄浦区南京西路88号2楼", map.getStringExtra("shopaddr"));

		activity.findViewById(R.id.iv_shop_appointment).performClick();
		Intent booking = shadowOf(activity).getNextStartedActivity();
		assertEquals(ReserveActivity.class.getName(), booking.getComponent().getClassName());
		// Booking from the shop passes modelType 0 together with the shop's JSON under "shop".
		assertEquals(0, booking.getIntExtra("modelType", -1));
		assertEquals("丝域美发(人民广场店)", GsonHelper.getInstance().parseObject(booking.getStringExtra("shop"), ShopTO.class).getName());
	}

	@Test
	public void aShopTheServerNoLongerHasSaysSo() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class);
		intent.putExtra("shopInfo", "{\"id\":\"9999\"}");
		// Id 9999 is not in the fake data, so the server's refusal text is shown.
		ShopDetailActivity closed = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
		TextView message = (TextView) closed.findViewById(R.id.tv_showmsg);
		waitFor("the refusal", () -> "门店不存在或已关闭".equals(message.getText().toString()));
		// With no shop, both the works and designers empty views become visible.
		waitFor("no works", () -> closed.findViewById(R.id.ll_no_shop_work).getVisibility() == View.VISIBLE);
		waitFor("no designers", () -> closed.findViewById(R.id.ll_no_emp).getVisibility() == View.VISIBLE);
	}
}
