/*
 * Robolectric tests of the start screen, where the stored currentVersion preference chooses the
 * path. With nothing stored, the guide shows and the device is registered with the server. Passing
 * the guide stores version 1 and runs the splash to the login screen. With version 1 stored and a
 * user logged in, the guide stays hidden and advert 1001 is shown before MainActivity.
 * advance(3500) moves time past the splash delay in every test.
 */
package com.rentelor.beautycn.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.AppPrefs;

import static com.rentelor.beautycn.AppTestRunner.advance;
import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.nextStarted;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class WelcomeActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
	}

	@Test
	public void firstStartShowsTheGuideThenTheSplashThenLogin() {
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_guide).getVisibility());
		// A first start registers the device under MainApp.deviceId on the fake server.
		waitFor("the device registration", () -> server().core().devices().containsKey(MainApp.deviceId));

		View start = activity.findViewById(R.id.btn_start);
		// The start button stays hidden until the guide pager reaches page index 1.
		assertEquals(View.GONE, start.getVisibility());
		((ViewPager) activity.findViewById(R.id.adv_pager)).setCurrentItem(1);
		assertEquals(View.VISIBLE, start.getVisibility());
		start.performClick();

		assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_prog).getVisibility());
		// Tapping start records version 1, which is the value that makes later starts skip the
		// guide.
		assertEquals(1, AppPrefs.getInt("currentVersion", 0, activity));
		advance(3500);
		waitFor("the splash to end", activity::isFinishing);
		// No user is logged in in this test, so the splash ends on LoginActivity.
		assertEquals(LoginActivity.class.getName(), nextStarted(activity));
	}

	@Test
	public void laterStartShowsTheAdvertThenMainForAStoredUser() {
		logIn("13800000001");
		// Version 1 stored together with a logged-in user selects the advert path.
		AppPrefs.saveInt("currentVersion", 1, org.robolectric.RuntimeEnvironment.getApplication());
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(View.GONE, activity.findViewById(R.id.rl_guide).getVisibility());

		waitFor("the advert image", () -> activity.isAdvShown);
		assertEquals("1001", WelcomeActivity.advert.getAdvertId());
		assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.iv_adv)).getDrawable());
		advance(3500);
		assertTrue(activity.isFinishing());
		assertEquals(MainActivity.class.getName(), nextStarted(activity));
	}

	@Test
	public void theAdvertOpensItsPageAndBackGoesToMain() {
		logIn("13800000001");
		AppPrefs.saveInt("currentVersion", 1, org.robolectric.RuntimeEnvironment.getApplication());
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		waitFor("the advert", () -> activity.isAdvShown);
		// Baseline read count for advert 1001, so the tap's read mark is checked as exactly one
		// more.
		int reads = server().core().advertReads().getOrDefault("1001", 0);

		activity.findViewById(R.id.iv_adv).performClick();
		android.content.Intent adv = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(AdvActivity.class.getName(), adv.getComponent().getClassName());
		// The advert URL is the advert page followed by a query string that begins with "v".
		assertTrue(adv.getStringExtra("advUrl").startsWith("http://m.salon-app.example/advert/1001.html?v"));
		waitFor("the read mark", () -> server().core().advertReads().getOrDefault("1001", 0) == reads + 1);
		advance(3500);
		// Once the advert has been opened, the splash delay running out starts nothing.
		assertNull("the splash no longer leads on", nextStarted(activity));

		AdvActivity page = Robolectric.buildActivity(AdvActivity.class, adv).setup().get();
		page.findViewById(R.id.ll_return).performClick();
		assertTrue(page.isFinishing());
		// Returning from the advert page leads to MainActivity.
		assertEquals(MainActivity.class.getName(), nextStarted(page));
	}
}
