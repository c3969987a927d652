/*
 * Tests the offer list opened from a banner with a type, a title and a rules URL. The first page,
 * and the page the footer loads, are compared with offersOf, which rebuilds the expected order
 * from the server's own offers. Item clicks and the rules button are checked through the intents
 * they start. The rules page is then built from that intent, and its text is read by fetching the
 * URL its web view last loaded.
 */
package com.rentelor.beautycn.activity.mei;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.order.OrderPayActivity;
import com.rentelor.beautycn.bean.Morning;
import com.lj.view.LJWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.AppPrefs;
import app.util.GsonHelper;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MorningActivityTest {

	/** The server's offers of a type in a city, nearest first. */
	static List<String> offersOf(String city, String type) {
		// Keeps offers matching both the city code and the type id, then sorts them by ascending
		// distance; List.sort is stable, so equal distances keep their server order.
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : server().data().array("offers")) {
			JsonObject o = e.getAsJsonObject();
			if (city.equals(o.get("cityCode").getAsString()) && type.equals(o.get("typeId").getAsString())) {
				list.add(o);
			}
		}
		list.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
		List<String> ids = new ArrayList<>();
		list.forEach(o -> ids.add(o.get("id").getAsString()));
		return ids;
	}

	/** What a web view shows: the page at its URL, as the server answers it. */
	static String page(WebView view) throws Exception {
		// Opens the last loaded URL directly and returns the response body decoded as UTF-8.
		try (InputStream in = new URL(shadowOf(view).getLastLoadedUrl()).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void theOffersOfATypePageOpenForBookingAndShowTheirRules() throws Exception {
		AppTestRunner.resetApp();
		logIn("13800000001");
		AppPrefs.saveString("adcode", "310000", RuntimeEnvironment.getApplication());
		String readme = "http://m.salon-app.example/activity/readme-morning.html";
		Intent banner = new Intent(RuntimeEnvironment.getApplication(), MorningActivity.class).putExtra("type", "1")
				.putExtra("typeName", "早场特惠").putExtra("modelType", 1).putExtra("readmeUrl", readme);
		MorningActivity offers = Robolectric.buildActivity(MorningActivity.class, banner).setup().get();
		assertEquals("早场特惠", ((TextView) offers.findViewById(R.id.tv_title)).getText().toString());
		// The offers arrive after setup, and the list is null until then.
		waitFor("the offers", () -> offers.activities != null);
		List<String> all = offersOf("310000", "1");
		List<String> shown = new ArrayList<>();
		offers.activities.forEach(m -> shown.add(m.getId()));
		// The first page holds the five nearest offers.
		assertEquals(all.subList(0, 5), shown);

		// The load-more footer is the adapter's last item, and child 0 of its frame is the
		// clickable view; getView with a null convert view builds a fresh copy of it.
		int last = offers.listView.getAdapter().getCount() - 1;
		((FrameLayout) offers.listView.getAdapter().getView(last, null, offers.listView)).getChildAt(0).performClick();
		// The second page completes the list, and all.get(5) below requires that the city holds at
		// least six offers of this type.
		waitFor("the next page", () -> offers.activities.size() == all.size());
		assertEquals(all.get(5), offers.activities.get(5).getId());

		// The position counts header views, so header count plus 1 is the second offer, which must
		// match all.get(1).
		int position = offers.listView.getHeaderViewsCount() + 1;
		offers.listView.performItemClick(null, position, offers.listView.getAdapter().getItemId(position));
		Intent booking = shadowOf(offers).getNextStartedActivity();
		assertEquals(OrderPayActivity.class.getName(), booking.getComponent().getClassName());
		// The offer is handed over as JSON in strBean and decoded here with the app's own Gson.
		assertEquals(all.get(1), GsonHelper.getInstance().getGson().fromJson(booking.getStringExtra("strBean"), Morning.class).getId());

		offers.findViewById(R.id.ll_save).performClick();
		Intent rules = shadowOf(offers).getNextStartedActivity();
		assertEquals(MorningPolicyActivity.class.getName(), rules.getComponent().getClassName());
		// The rules URL is the readme URL followed by a query beginning with ?v.
		assertTrue(rules.getStringExtra("url").startsWith(readme + "?v"));
		MorningPolicyActivity policy = Robolectric.buildActivity(MorningPolicyActivity.class, rules).setup().get();
		// LJWebView holds its WebView as its first child.
		WebView web = (WebView) ((LJWebView) policy.findViewById(R.id.showWV)).getChildAt(0);
		assertTrue(page(web).contains("早场优惠限上午十点前到店"));
	}

	@Test
	public void aFailedPageOfOffersIsAskedForAgainByTheNextLoadMore() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		AppPrefs.saveString("adcode", "310000", RuntimeEnvironment.getApplication());
		Intent banner = new Intent(RuntimeEnvironment.getApplication(), MorningActivity.class).putExtra("type", "1")
				.putExtra("typeName", "早场特惠").putExtra("modelType", 1);
		MorningActivity offers = Robolectric.buildActivity(MorningActivity.class, banner).setup().get();
		waitFor("the offers", () -> offers.activities != null);
		int last = offers.listView.getAdapter().getCount() - 1;
		// Same footer as above; here it is clicked inside the retry helper.
		View more = ((FrameLayout) offers.listView.getAdapter().getView(last, null, offers.listView)).getChildAt(0);
		String path = "/activity/new/c/310000/get";
		// The retried request must carry page 2 and the type id.
		assertEquals(path + "?page=2&typeId=1", AppTestRunner.loadMoreAfterAFailure(path, () -> more.performClick()));
	}
}
