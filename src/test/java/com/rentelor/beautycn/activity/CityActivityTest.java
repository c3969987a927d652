/*
 * Drives the city chooser: picking a city from the full list, a search, the hot-city grid or the
 * located city stores setCity and setCode, and picking from the list finishes the screen. The
 * first test also checks that the main screen's shop tab reloads for the chosen city once it
 * resumes. Each test starts from a reset app, with a seeded user logged in and Shanghai's adcode
 * stored.
 */
package com.rentelor.beautycn.activity;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import app.util.AppPrefs;

import static app.screen.ShopSearchFragmentTest.pick;
import static app.screen.ShopSearchFragmentTest.shown;
import static app.screen.ShopSearchFragmentTest.texts;
import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CityActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		// The stored adcode 310000 makes the shop tab start on Shanghai's shops, the baseline that
		// the first test moves away from.
		AppPrefs.saveString("adcode", "310000", RuntimeEnvironment.getApplication());
	}


	/**
	 * Builds a fresh chooser with no intent extras; each call gives an independent screen.
	 */
	static CityActivity open() {
		return Robolectric.buildActivity(CityActivity.class).setup().get();
	}

	@Test
	public void aCityPickedFromTheListIsStoredAndTheShopTabFollowsIt() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.tv_tab_shop).performClick();
		// The list view only exists once the shop tab has been built, so its presence is waited
		// for before it is cast.
		waitFor("the shop tab", () -> main.get().findViewById(R.id.lv_list) != null);
		ListView shops = (ListView) main.get().findViewById(R.id.lv_list);
		waitFor("Shanghai's shops", () -> shown(shops).contains("丝域美发(人民广场店)"));

		main.get().findViewById(R.id.tv_tab_home).performClick();
		main.get().findViewById(R.id.tv_location).performClick();
		Intent choose = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(CityActivity.class.getName(), choose.getComponent().getClassName());
		// Main is paused while the chooser runs and resumed afterwards, so that its resume is what
		// picks up the newly stored city.
		main.pause();
		CityActivity city = Robolectric.buildActivity(CityActivity.class, choose).setup().get();
		ListView cities = (ListView) city.findViewById(R.id.country_lvcountry);
		assertEquals("北京市", texts(cities, R.id.title).get(0));
		pick(cities, 1);
		assertTrue(city.isFinishing());
		assertEquals("北京市", AppPrefs.getString("setCity", city));
		assertEquals("110000", AppPrefs.getString("setCode", city));

		main.resume();
		main.get().findViewById(R.id.tv_tab_shop).performClick();
		// The same list view instance as before is checked, so the tab reloads its data rather
		// than being rebuilt.
		waitFor("Beijing's shops", () -> shown(shops).equals(Arrays.asList("时尚发型(国贸店)")));
		assertEquals("北京市", ((TextView) main.get().findViewById(R.id.tv_addr)).getText().toString());
	}

	@Test
	public void aCityCanBeFoundBySearchOrTakenFromTheHotOrTheLocatedOnes() {
		CityActivity searched = open();
		((TextView) searched.findViewById(R.id.filter_edit)).setText("杭州");
		ListView cities = (ListView) searched.findViewById(R.id.country_lvcountry);
		assertEquals(Arrays.asList("杭州市"), texts(cities, R.id.title));
		pick(cities, 1);
		assertEquals("330100", AppPrefs.getString("setCode", searched));

		CityActivity hot = open();
		GridView hotCities = (GridView) hot.findViewById(R.id.gridView1);
		// Position 9 of the hot grid is 天津市, as the asserts below show.
		pick(hotCities, 9);
		assertTrue(hot.isFinishing());
		assertEquals("天津市", AppPrefs.getString("setCity", hot));
		assertEquals("120000", AppPrefs.getString("setCode", hot));

		System.setProperty("amap.location.lat", "22.5431");
		System.setProperty("amap.location.lng", "114.0579");
		System.setProperty("amap.location.adcode", "440304");
		System.setProperty("amap.location.city", "深圳市");
		CityActivity located = open();
		TextView here = (TextView) located.findViewById(R.id.tv_dingwei);
		// The located city arrives asynchronously, so the label is polled.
		waitFor("the located city", () -> "深圳市".equals(here.getText().toString()));
		located.findViewById(R.id.ll_dingwei).performClick();
		assertEquals("深圳市", AppPrefs.getString("setCity", located));
		// The stored code is the city-level 440300, not the 440304 given with the location fix.
		assertEquals("440300", AppPrefs.getString("setCode", located));
	}
}
