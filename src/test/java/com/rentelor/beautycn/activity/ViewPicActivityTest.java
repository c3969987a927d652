/*
 * Robolectric tests of the picture viewer, reached in two ways: through the designer card's works
 * grid, so the viewer gets the extras the app itself composes, or from a hand-built intent.
 * Helpers read state from the fake server's data (marked) and from the resource ids that drawables
 * were created from (icon, dot), so on/off states are checked by which image is shown. The tests
 * cover the page-indicator dots, collect and like toggles with their server records and preference
 * flags, the share report, and the booking screen the viewer starts.
 */
package com.rentelor.beautycn.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.order.DesignerDetailActivity;
import com.rentelor.beautycn.activity.order.ReserveActivity;
import com.rentelor.beautycn.bean.DesignerTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.AppPrefs;
import app.util.GsonHelper;
import cn.sharesdk.onekeyshare.OnekeyShare;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ViewPicActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
	}


	/**
	 * True when the named server array holds an entry for userId "1" and the given work; "1" is
	 * the userId the share record in the second test carries for the logged-in user.
	 */
	static boolean marked(String array, String workId) {
		for (JsonElement e : server().data().array(array)) {
			if (e.getAsJsonObject().get("userId").getAsString().equals("1")
					&& e.getAsJsonObject().get("workId").getAsString().equals(workId)) {
				return true;
			}
		}
		return false;
	}

	static int icon(ViewPicActivity activity, int id) {
		// Returns the drawable resource id the ImageView's current image was created from, which
		// tells apart states such as the pink and white heart.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static int dot(ViewPicActivity activity, int index) {
		// Background resource of the indexed child of viewGroup, i.e. the indicator dot for that
		// page.
		return shadowOf(((ViewGroup) activity.findViewById(R.id.viewGroup)).getChildAt(index).getBackground()).getCreatedFromResId();
	}

	/** The viewer as a designer's work opens it from the designer's card. */
	static ViewPicActivity openFromDesignerCard() {
		// Opens designer 2001's card, switches to the works tab, waits for the grid and taps the
		// first work's image, then builds the viewer from the intent that tap started.
		Intent card = new Intent(RuntimeEnvironment.getApplication(), DesignerDetailActivity.class);
		card.putExtra("designerId", "2001");
		DesignerDetailActivity designer = Robolectric.buildActivity(DesignerDetailActivity.class, card).setup().get();
		designer.findViewById(R.id.rb_work).performClick();
		AdapterView<?> works = (AdapterView<?>) designer.findViewById(R.id.gv_work);
		waitFor("the works", () -> works.getAdapter().getCount() > 0);
		works.getAdapter().getView(0, null, works).findViewById(R.id.iv_img).performClick();
		return Robolectric.buildActivity(ViewPicActivity.class, shadowOf(designer).getNextStartedActivity()).setup().get();
	}

	@Test
	public void theWorksPicturesSwipeAndItIsCollectedAndLiked() {
		ViewPicActivity activity = openFromDesignerCard();
		assertEquals(R.drawable.page_indicator_focused, dot(activity, 0));
		((ViewPager) activity.findViewById(R.id.imgPager)).setCurrentItem(2);
		// After moving to page 2, only dot 2 uses the focused image and dot 0 goes back to
		// unfocused.
		assertEquals(R.drawable.page_indicator_focused, dot(activity, 2));
		assertEquals(R.drawable.page_indicator_unfocused, dot(activity, 0));
		assertEquals("Tony陈", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

		// Baseline like count read before any tap, so the test can check +1 after liking and a
		// return to this value after unliking.
		int likes = server().data().find("works", "id", "3001").get("likeCount").getAsInt();
		activity.findViewById(R.id.ll_collect).performClick();
		// The icon change is waited on first; the server record is checked only once the screen
		// reflects it.
		waitFor("the collect", () -> icon(activity, R.id.iv_collect) == R.drawable.icon_collect_30_pink);
		assertTrue(marked("workCollects", "3001"));
		activity.findViewById(R.id.ll_praise).performClick();
		waitFor("the like", () -> icon(activity, R.id.iv_praise) == R.drawable.icon_heart_40_pink);
		assertTrue(marked("workLikes", "3001"));
		assertEquals(likes + 1, server().data().find("works", "id", "3001").get("likeCount").getAsInt());
		// Collecting and liking each set their preference flag, and statusChange, to 1.
		assertEquals(1, AppPrefs.getInt("statusChange", 0, activity));
		assertEquals(1, AppPrefs.getInt("hasCollect", 0, activity));
		assertEquals(1, AppPrefs.getInt("hasPraise", 0, activity));

		// Second taps reverse both actions: the icons revert, the records are removed and the like
		// count returns to the baseline.
		activity.findViewById(R.id.ll_collect).performClick();
		waitFor("the uncollect", () -> icon(activity, R.id.iv_collect) == R.drawable.icon_collect0);
		activity.findViewById(R.id.ll_praise).performClick();
		waitFor("the unlike", () -> icon(activity, R.id.iv_praise) == R.drawable.icon_heart_40_white);
		assertFalse(marked("workCollects", "3001"));
		assertFalse(marked("workLikes", "3001"));
		assertEquals(likes, server().data().find("works", "id", "3001").get("likeCount").getAsInt());
	}

	@Test
	public void aSharedWorkIsReportedAndThePaidWorkOpensItsBooking() {
		// The work URL template's {id} is replaced by the work id, giving the URL asserted after
		// the share.
		AppPrefs.saveString("urlWork", "http://m.salon-app.example/work/{id}.html", RuntimeEnvironment.getApplication());
		System.setProperty("sharesdk.share.platform", "Wechat");
		// The designer object embedded in work 3002 is parsed and serialized back into the extra,
		// the same JSON form the viewer receives from the app.
		DesignerTO designer = GsonHelper.getInstance().getGson().fromJson(server().data().find("works", "id", "3002").get("designer"), DesignerTO.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPicActivity.class);
		intent.putExtra("designer", GsonHelper.getInstance().getGson().toJson(designer));
		intent.putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList(
				"http://cdn.salon-app.example/img/work-3002-front.png", "http://cdn.salon-app.example/img/work-3002-side.png")));
		intent.putExtra("needReserve", true);
		intent.putExtra("needPay", true);
		intent.putExtra("needShare", true);
		intent.putExtra("workId", "3002");
		intent.putExtra("oriPrice", "268");
		intent.putExtra("payPrice", "238");
		intent.putExtra("workTitle", "韩系空气刘海中长发");
		intent.putExtra("reserveCount", 41);
		ViewPicActivity activity = Robolectric.buildActivity(ViewPicActivity.class, intent).setup().get();
		// The price line shows oriPrice (268) with a ￥ prefix, not payPrice.
		assertEquals("￥268", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());

		// Share count taken before the tap; the new record is expected at exactly this index.
		int shares = server().data().array("shares").size();
		activity.findViewById(R.id.ll_share).performClick();
		waitFor("the share report", () -> server().data().array("shares").size() > shares);
		assertEquals("http://m.salon-app.example/work/3002.html", OnekeyShare.getLastShareParams().getUrl());
		// The report holds the app's product name, the type "work", the work id and the logged-in
		// userId, in that field order.
		assertEquals("{\"product\":\"" + com.rentelor.beautycn.MainApp.productName + "\",\"type\":\"work\",\"id\":\"3002\",\"userId\":\"1\"}",
				server().data().array("shares").get(shares).toString());

		activity.findViewById(R.id.ll_yy).performClick();
		// The booking intent forwards the work id, the pay flag, payPrice 238 (not oriPrice) and
		// the designer JSON, with modelType 1.
		Intent booking = shadowOf(activity).getNextStartedActivity();
		assertEquals(ReserveActivity.class.getName(), booking.getComponent().getClassName());
		assertEquals(1, booking.getIntExtra("modelType", -1));
		assertEquals("3002", booking.getStringExtra("workId"));
		assertTrue(booking.getBooleanExtra("needPay", false));
		assertEquals("238", booking.getStringExtra("payPrice"));
		assertEquals("Tony陈", GsonHelper.getInstance().parseObject(booking.getStringExtra("designer"), DesignerTO.class).getName());
	}
}
