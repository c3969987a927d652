/*
 * Robolectric tests for the home tab. setUp logs in, stores a city code and name, builds the main
 * screen and takes its first attached fragment as the HomeFragment. The tests check that the
 * offers follow the stored city and open a booking, that each banner page opens either its offers
 * list or a web page, and that each entry view starts its screen.
 */
package app.screen;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.CityActivity;
import com.rentelor.beautycn.activity.H5Activity;
import com.rentelor.beautycn.activity.MainActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.hairvolume.MainVolumeActivity;
import com.rentelor.beautycn.activity.mei.HairStyleMoreActivity;
import com.rentelor.beautycn.activity.mei.MorningActivity;
import com.rentelor.beautycn.activity.order.NearDesignerActivity;
import com.rentelor.beautycn.activity.order.NearShopActivity;
import com.rentelor.beautycn.activity.order.OrderPayActivity;

import android.widget.ListView;
import android.widget.TextView;

import app.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.nextStarted;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class HomeFragmentTest {

	ActivityController<MainActivity> controller;
	MainActivity main;
	HomeFragment home;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		AppPrefs.saveString("adcode", "310000", RuntimeEnvironment.getApplication());
		AppPrefs.saveString("city", "上海市", RuntimeEnvironment.getApplication());
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		// Relies on the home fragment being the first fragment added.
		home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
	}

	@Test
	public void theOffersFollowTheCityAndOpenTheirBooking() {
		// The stored city code has five offers on the server.
		waitFor("the city's offers", () -> home.activityAdapter.getCount() == 5);
		assertEquals("上海市", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
		ListView list = (ListView) main.findViewById(R.id.lv_activity);
		// Header rows take the lowest positions, so getHeaderViewsCount() is the position of the
		// first offer.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent booking = shadowOf(main).getNextStartedActivity();
		assertEquals(OrderPayActivity.class.getName(), booking.getComponent().getClassName());
		// The booking gets the offer as JSON in strBean; the check looks for the first offer's id
		// in it.
		assertTrue(booking.getStringExtra("strBean").contains("\"id\":\"4001\""));

		// The chosen city goes under setCode and setCity, apart from adcode and city. Pause and
		// resume makes the tab read it and reload, which leaves one offer.
		AppPrefs.saveString("setCode", "110000", main);
		AppPrefs.saveString("setCity", "北京市", main);
		controller.pause().resume();
		waitFor("the chosen city's offers", () -> home.activityAdapter.getCount() == 1);
		assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
	}

	/** The banner page on show. */
	View bannerPage(int position) {
		// Takes the banner's first child as its pager.
		ViewPager pager = (ViewPager) home.bannerView.getChildAt(0);
		pager.setCurrentItem(position, false);
		// An explicit 320×200 measure and layout places the pages after the jump, so the pager's
		// scroll offset can pick the current one.
		pager.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		pager.layout(0, 0, 320, 200);
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The page on show is the child whose left edge equals the pager's scroll: at position
			// 2 with width 320 that is 640.
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				return pager.getChildAt(i);
			}
		}
		// Fails the test when no child lines up, for example for a position past the last page.
		throw new AssertionError("no banner page " + position);
	}

	@Test
	public void theBannerOpensTheOffersOfItsTypeOrItsWebPage() {
		waitFor("the banner", () -> home.types != null);
		assertEquals(View.VISIBLE, home.bannerView.getVisibility());

		bannerPage(0).performClick();
		Intent offers = shadowOf(main).getNextStartedActivity();
		assertEquals(MorningActivity.class.getName(), offers.getComponent().getClassName());
		// The first banner page opens offers of type 1 and passes that type's name.
		assertEquals("1", offers.getStringExtra("type"));
		assertEquals("早场特惠", offers.getStringExtra("typeName"));

		bannerPage(2).performClick();
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://m.salon-app.example/activity/spring.html", page.getStringExtra("url"));
	}

	@Test
	public void eachEntryOpensItsScreen() {
		int[] entries = { R.id.ll_near_shop, R.id.ll_near_designer, R.id.ll_custom_hair, R.id.ll_hair_style, R.id.tv_location };
		Class<?>[] screens = { NearShopActivity.class, NearDesignerActivity.class, MainVolumeActivity.class,
				HairStyleMoreActivity.class, CityActivity.class };
		// entries and screens are parallel arrays: the view at index i must start the activity at
		// index i.
		for (int i = 0; i < entries.length; i++) {
			main.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(), nextStarted(main));
		}
	}
}
