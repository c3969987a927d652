/*
 * Tests finding a member card after the phone search finds none. The phone-code search falls
 * through to a shop-by-name search, then to a shop list that is filtered by distance and sorted.
 * Picking a shop binds its card and closes the whole chain of search screens. setUp logs in as
 * 13800000003 and stores adcode 310000, which shows up as the city segment of the shop-list paths.
 * @After removes bindings for wxId "3" so the card bound here does not reach other tests.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.ShopTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.AppPrefs;
import app.util.HttpRequest;
import me.maxwin.view.XListView;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class UserCardSearchActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000003");
		AppPrefs.saveString("adcode", "310000", org.robolectric.RuntimeEnvironment.getApplication());
	}

	@After
	public void dropBindings() {
		synchronized (server().data()) {
			// Edits the binding list while holding the lock on the server's data object.
			server().data().array("cardBindings").asList().removeIf(b -> b.getAsJsonObject().get("wxId").getAsString().equals("3"));
		}
	}

	static void type(android.app.Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	static int rows(XListView list) {
		// A null adapter, before any results have arrived, counts as zero rows.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/**
	 * Opens a filter tab's popup and clicks its list item by position, using the position as the
	 * id as well.
	 */
	void choose(UserShopSearchResultActivity result, int tab, int item) {
		result.findViewById(tab).performClick();
		ListView items = (ListView) shadowOf(result.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_dialog);
		items.performItemClick(null, item, item);
	}

	@Test
	public void aCardFoundAtAShopFoundByNameClosesTheSearchScreens() {
		ActivityController<UserCardSearchActivity> search = Robolectric.buildActivity(UserCardSearchActivity.class).setup();
		UserCardSearchActivity phone = search.get();
		type(phone, R.id.et_phone, "13800000003");
		phone.findViewById(R.id.btn_getyanz).performClick();
		waitFor("the code", () -> server().userCentre().cardCodes().containsKey("13800000003"));
		type(phone, R.id.et_yanz, server().userCentre().cardCodes().get("13800000003"));
		phone.findViewById(R.id.btn_search).performClick();
		// Finding no card by phone starts the shop search; peeking waits for the intent without
		// consuming it.
		waitFor("no card found by the phone", () -> shadowOf(phone).peekNextStartedActivity() != null);
		Intent byShop = shadowOf(phone).getNextStartedActivity();
		assertEquals(UserShopSearchActivity.class.getName(), byShop.getComponent().getClassName());

		ActivityController<UserShopSearchActivity> shopSearch = Robolectric.buildActivity(UserShopSearchActivity.class, byShop).setup();
		UserShopSearchActivity shopName = shopSearch.get();
		// The verified phone is carried through to the shop search screen.
		assertEquals("13800000003", ((TextView) shopName.findViewById(R.id.tx_phone)).getText().toString());
		type(shopName, R.id.et_shop, "剪艺");
		shopName.findViewById(R.id.btn_search_shop).performClick();
		// The name search starts the result screen at once, carrying the typed keyword.
		Intent found = shadowOf(shopName).getNextStartedActivity();
		assertEquals("剪艺", found.getStringExtra("keyword"));

		UserShopSearchResultActivity result = Robolectric.buildActivity(UserShopSearchResultActivity.class, found).setup().get();
		XListView shops = (XListView) result.findViewById(R.id.shopList);
		waitFor("the shops by name", () -> rows(shops) == 1);
		// Option 1 limits the list to 1000 m, which excludes the only matching shop; option 2
		// brings it back.
		choose(result, R.id.llShopDistance, 1);
		assertEquals("1000米", ((TextView) result.findViewById(R.id.shopDistance)).getText().toString());
		waitFor("no shop within 1000 m", () -> rows(shops) == 0);
		choose(result, R.id.llShopDistance, 2);
		waitFor("the shop within 2000 m", () -> rows(shops) == 1);
		choose(result, R.id.llShopOrderState, 1);
		assertEquals("按评价", ((TextView) result.findViewById(R.id.shopOrderState)).getText().toString());
		// The chosen order and distance change the s and d segments of the request path, so
		// waiting for this exact path shows that the re-sorted request went out.
		waitFor("the shops by rating", () -> server().lastRequest("/shop/near/get/c/310000/cat/-1/s/2/d/2") != null);
		// Reads position 1, the same position clicked below.
		ShopTO shop = (ShopTO) shops.getItemAtPosition(1);
		assertEquals("剪艺造型(新天地店)", shop.getName());

		shops.performItemClick(null, 1, shops.getAdapter().getItemId(1));
		waitFor("the card at the shop", result::isFinishing);
		// Each earlier screen is paused and resumed once the result screen finishes, and must then
		// be finishing, so returning to it closes it.
		shopSearch.pause().resume();
		assertTrue(shopName.isFinishing());
		search.pause().resume();
		assertTrue(phone.isFinishing());
		// The binding stored for wxId "3" names card 88020001.
		assertEquals("88020001", server().data().array("cardBindings").asList().stream()
				.filter(b -> b.getAsJsonObject().get("wxId").getAsString().equals("3")).findFirst().get()
				.getAsJsonObject().get("cardId").getAsString());
	}

	@Test
	public void aFailedPageOfShopsIsAskedForAgainByTheNextLoadMore() {
		// Builds the result screen directly from phone and keyword extras, skipping the earlier
		// screens.
		Intent found = new Intent(RuntimeEnvironment.getApplication(), UserShopSearchResultActivity.class)
				.putExtra("phone", "13800000003").putExtra("keyword", "剪艺");
		UserShopSearchResultActivity result = Robolectric.buildActivity(UserShopSearchResultActivity.class, found).setup().get();
		XListView shops = (XListView) result.findViewById(R.id.shopList);
		waitFor("the shops by name", () -> rows(shops) == 1);
		String path = "/shop/near/get/c/310000/cat/-1/s/1/d/-1";
		HttpRequest.cacheEnabled = false; // as any form post (BaseActivity.postRequest) leaves it
		// The next request to the default shop-list path fails, which must show msgLayout.
		server().failNext(path);
		shops.startLoadMore();
		waitFor("the failure", () -> result.msgLayout.getVisibility() == View.VISIBLE);
		// Counting requests before the second load-more lets the wait detect the retry.
		long asked = requestsTo(path);
		shops.startLoadMore();
		waitFor("the next load", () -> requestsTo(path) > asked);
		// The retry asks for page 2 again, with the keyword URL-encoded.
		assertEquals(path + "?page=2&keyword=" + Uri.encode("剪艺"), server().lastRequest(path).path());
	}
}
