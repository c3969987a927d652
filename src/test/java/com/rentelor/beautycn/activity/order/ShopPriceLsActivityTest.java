/*
 * Tests the price screen, opened with the full shop record taken from the fake server's data. Shop
 * 1002 has priced items, so it shows a list and hides the image view. Shop 1004 instead shows the
 * image view, hides the list and requests its price image. A failed load-more shows a server-busy
 * toast, and the next attempt asks for the same page again.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static app.screen.ShopSearchFragmentTest.texts;
import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class ShopPriceLsActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
	}

	static ShopPriceLsActivity open(String shopId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopPriceLsActivity.class);
		// find returns the shop's record from the fake data, and toString turns it into the JSON
		// the screen expects under shopInfo.
		intent.putExtra("shopInfo", server().data().find("shops", "id", shopId).toString());
		return Robolectric.buildActivity(ShopPriceLsActivity.class, intent).setup().get();
	}

	@Test
	public void aShopShowsItsPriceListOrItsPriceImage() {
		ShopPriceLsActivity list = open("1002");
		ListView prices = (ListView) list.findViewById(R.id.shopPriceList);
		waitFor("the prices", () -> texts(prices, R.id.tv_project_name).equals(Arrays.asList("洗剪吹", "烫发", "染发", "护理")));
		// Prices are shown as whole numbers behind a ￥ sign, in the same order as the item names.
		assertEquals(Arrays.asList("￥88", "￥388", "￥358", "￥168"), texts(prices, R.id.tv_project_price));
		assertEquals(View.GONE, list.findViewById(R.id.image).getVisibility());

		// The image request count is taken before opening shop 1004, so the wait below sees only
		// the request this screen makes.
		long images = requestsTo("/img/price-1004.png");
		ShopPriceLsActivity image = open("1004");
		assertEquals(View.VISIBLE, image.findViewById(R.id.image).getVisibility());
		assertEquals(View.GONE, image.findViewById(R.id.shopPriceList).getVisibility());
		waitFor("the price image", () -> requestsTo("/img/price-1004.png") > images);
	}

	@Test
	public void aFailedLoadMoreIsToldAndAsksForTheSamePageAgain() {
		ShopPriceLsActivity list = open("1002");
		ListView prices = (ListView) list.findViewById(R.id.shopPriceList);
		waitFor("the prices", () -> texts(prices, R.id.tv_project_name).size() == 4);
		server().failNext("/getShopPriceList");
		list.listView.startLoadMore();
		waitFor("the failure", () -> ShadowToast.getLatestToast() != null);
		// The failure toast shows this busy message, read from the toast_message view of its
		// custom layout.
		assertEquals("服务器繁忙，请稍后再试", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
		long loads = requestsTo("/getShopPriceList");
		list.listView.startLoadMore();
		waitFor("the next page", () -> requestsTo("/getShopPriceList") > loads);
		// Pages hold ten items, so page 2 starts at offset 10, since (2 − 1) × 10 = 10. The retry
		// keeps page 2 rather than moving on to 3.
		assertTrue(server().lastRequest("/getShopPriceList").path().contains("&page=2&start=10"));
	}
}
