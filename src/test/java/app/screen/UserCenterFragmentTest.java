/*
 * Robolectric tests for the me tab. setUp logs in, builds the main screen and waits until the
 * stored notice count is 3 before opening the tab and keeping its view. The first test checks the
 * user's name, masked phone, badges and wallet, and that each row starts its screen. The second
 * checks that logout clears the user on the device and on the server and switches the tab to its
 * logged-out layout.
 */
package app.screen;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.MainActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.mei.MyAdvisoryActivity;
import com.rentelor.beautycn.activity.user.ChangePwdActivity;
import com.rentelor.beautycn.activity.user.LoginActivity;
import com.rentelor.beautycn.activity.user.MyCollectActivity;
import com.rentelor.beautycn.activity.user.MyMessActivity;
import com.rentelor.beautycn.activity.user.MyOrderActivity;
import com.rentelor.beautycn.activity.user.MyReserveActivity;
import com.rentelor.beautycn.activity.user.MyWalletActivity;
import com.rentelor.beautycn.activity.user.SysAboutActivity;
import com.rentelor.beautycn.activity.user.UserCardsActivity;
import com.rentelor.beautycn.activity.user.UserCenterMeActivity;
import com.rentelor.beautycn.activity.user.UserShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.util.AppPrefs;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class UserCenterFragmentTest {

	MainActivity main;
	View tab;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waiting for the notice count first means the message badge already holds its number when
		// the tab is shown.
		waitFor("the alert badges", () -> AppPrefs.getInt("numNotice", 0, main) == 3);
		main.findViewById(R.id.tv_tab_user).performClick();
		waitFor("the me tab", () -> userCenter() != null && userCenter().getView() != null);
		tab = userCenter().getView();
	}

	/**
	 * Returns the first attached UserCenterFragment, or null, which setUp's wait allows for.
	 */
	UserCenterFragment userCenter() {
		for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof UserCenterFragment) {
				return (UserCenterFragment) f;
			}
		}
		return null;
	}

	String text(int id) {
		return ((TextView) tab.findViewById(id)).getText().toString();
	}

	@Test
	public void theMeTabShowsTheUserBadgesAndWalletAndEachRowOpensItsScreen() {
		assertEquals("王美丽", text(R.id.tv_name));
		// The phone number is shown with its middle four digits masked.
		assertEquals("138****0001", text(R.id.tv_phone));
		assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_hint_mess).getVisibility());
		assertEquals("3", text(R.id.tv_hint_mess));
		// Badges with nothing to count are hidden, not shown as zero.
		assertEquals(View.GONE, tab.findViewById(R.id.tv_hint_advisory).getVisibility());
		assertEquals(View.GONE, tab.findViewById(R.id.tv_hint_reserve).getVisibility());
		// The wallet arrives after the profile, so it is polled.
		waitFor("the wallet", () -> "2个".equals(text(R.id.tv_ticket)));
		assertEquals("120分", text(R.id.tv_score));

		ShadowActivity shadow = shadowOf(main);
		// Each pair holds a row id and the activity its click must start; both the ticket row and
		// the score row go to the wallet.
		Object[][] rows = { { R.id.rl_ticket, MyWalletActivity.class }, { R.id.rl_score, MyWalletActivity.class },
				{ R.id.rl_me, UserCenterMeActivity.class }, { R.id.rl_card, UserCardsActivity.class },
				{ R.id.rl_changepwd, ChangePwdActivity.class }, { R.id.rl_reserve, MyReserveActivity.class },
				{ R.id.rl_collect, MyCollectActivity.class }, { R.id.rl_advisory, MyAdvisoryActivity.class },
				{ R.id.rl_myorder, MyOrderActivity.class }, { R.id.rl_advise, SysAboutActivity.class },
				{ R.id.rl_share, UserShareActivity.class }, { R.id.rl_mess, MyMessActivity.class } };
		for (Object[] row : rows) {
			tab.findViewById((Integer) row[0]).performClick();
			android.content.Intent next = shadow.getNextStartedActivity();
			assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
			// The score row also passes wType 2 and the score, 120, the same value the tab shows.
			if ((Integer) row[0] == R.id.rl_score) {
				assertEquals(2, next.getIntExtra("wType", 0));
				assertEquals(120, next.getIntExtra("myScore", 0));
			}
		}
		// The messages row is clicked last, and its badge is hidden afterwards.
		assertEquals(View.GONE, tab.findViewById(R.id.tv_hint_mess).getVisibility());
	}

	@Test
	public void logOutClearsTheUserAndOpensLogin() {
		tab.findViewById(R.id.rl_logout).performClick();
		// Logout finishes the main screen, so waiting on isFinishing ensures it is complete before
		// state is checked.
		waitFor("the logout", main::isFinishing);
		assertNull(MainApp.user);
		// The stored user info becomes empty, and the server no longer holds an access token for
		// the user, which shows the logout reached it.
		assertEquals("", AppPrefs.getString("userinfo", main));
		assertEquals(LoginActivity.class.getName(), AppTestRunner.nextStarted(main));
		JsonObject stored = server().data().find("users", "mobile", "13800000001");
		assertFalse(stored.has("access_token"));
		// The tab switches to its logged-out layout.
		assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_nologin).getVisibility());
		assertTrue(tab.findViewById(R.id.rl_logout).getVisibility() == View.GONE);
	}
}
