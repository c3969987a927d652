/*
 * Checks the designer card screen. setUp logs in, opens the card for designer 2001 with employee
 * E2001 and waits until the name is bound, so every test starts from a loaded card held in the
 * activity field. text reads any TextView by id, and liked scans the server's designerLikes array
 * for a record pairing user 1 with designer 2001, so a test can check what the server kept and not
 * only what the screen shows. Tests tap views and inspect the intents the activity starts, or
 * build the started activity themselves.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.ViewPicActivity;
import com.rentelor.beautycn.bean.DesignerTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.util.GsonHelper;

import static app.screen.ShopSearchFragmentTest.texts;
import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class DesignerDetailActivityTest {

	DesignerDetailActivity activity;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DesignerDetailActivity.class);
		intent.putExtra("designerId", "2001");
		intent.putExtra("empId", "E2001");
		activity = Robolectric.buildActivity(DesignerDetailActivity.class, intent).setup().get();
		// Waiting on the name means the designer reply has been handled before any test reads the
		// card's fields.
		waitFor("the designer", () -> "Tony陈".equals(text(R.id.tv_realname)));
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	boolean liked() {
		// A linear scan; a record counts only when both the user id and the designer id match, so
		// a like by another user or for another designer is ignored. User id 1 is the id expected
		// for the account setUp logs in.
		for (JsonElement e : server().data().array("designerLikes")) {
			if (e.getAsJsonObject().get("userId").getAsString().equals("1")
					&& e.getAsJsonObject().get("designerId").getAsString().equals("2001")) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void theCardShowsTheDesignerHonoursAndWorksAndOpensReviewsAndBooking() {
		assertEquals("丝域美发(人民广场店)", text(R.id.tv_salonName));
		assertEquals("￥88", text(R.id.tv_price_jian));
		assertEquals("￥388", text(R.id.tv_price_tang));
		// The card shows the review count with only its trailing parenthesis, while the intent to
		// the review screen carries the longer form checked further down.
		assertEquals("3)", text(R.id.tv_pingCount));
		AdapterView<?> honours = (AdapterView<?>) activity.findViewById(R.id.lv_designer_honour);
		waitFor("the honours", () -> texts(honours, R.id.tv_name).equals(Arrays.asList("全国美发大赛金奖", "资深造型导师")));

		// The works are checked only after choosing their tab, with their own wait, because their
		// rows are bound after the reply just like the honours.
		activity.findViewById(R.id.rb_work).performClick();
		AdapterView<?> works = (AdapterView<?>) activity.findViewById(R.id.gv_work);
		waitFor("the works", () -> texts(works, R.id.tv_title).equals(Arrays.asList("清爽短发BOBO", "韩系空气刘海中长发")));

		activity.findViewById(R.id.rl_ping).performClick();
		Intent reviews = shadowOf(activity).getNextStartedActivity();
		assertEquals(DesignerCommentActivity.class.getName(), reviews.getComponent().getClassName());
		assertEquals("2001", reviews.getStringExtra("userId"));
		assertEquals("3条)", reviews.getStringExtra("commentCount"));

		activity.findViewById(R.id.ll_yy).performClick();
		Intent booking = shadowOf(activity).getNextStartedActivity();
		assertEquals(ReserveActivity.class.getName(), booking.getComponent().getClassName());
		// modelType 1 is the booking mode that starts from a designer; ReserveActivityTest opens
		// the booking screen the same way, with the designer passed as JSON.
		assertEquals(1, booking.getIntExtra("modelType", -1));
		assertEquals("2001", GsonHelper.getInstance().parseObject(booking.getStringExtra("designer"), DesignerTO.class).getId());
	}

	@Test
	public void aLikeAndItsCancelAreKeptByTheServerAndCounted() {
		// Trimmed here and in both waits, so only the number is compared; the like must raise it
		// by one and the cancel bring it back to this value.
		String count = text(R.id.tv_zan).trim();
		activity.findViewById(R.id.tv_zan).performClick();
		// For example a count of 5 must read 6 before the server's like record is checked.
		waitFor("the like", () -> text(R.id.tv_zan).trim().equals(String.valueOf(Integer.parseInt(count) + 1)));
		assertTrue(liked());

		activity.findViewById(R.id.tv_zan).performClick();
		waitFor("the cancel", () -> text(R.id.tv_zan).trim().equals(count));
		assertFalse(liked());
	}

	@Test
	public void anHonourOpensAtItsPicturesWithTheirDescriptionsPageByPage() {
		AdapterView<?> honours = (AdapterView<?>) activity.findViewById(R.id.lv_designer_honour);
		waitFor("the honours", () -> honours.getAdapter() != null && honours.getAdapter().getCount() == 2);
		// The tapped item is the second of two honours, yet the viewer receives three pictures and
		// opens at index 2, and moving to index 0 shows another honour's description: the picture
		// list spans the honours and the start index points at the tapped one's picture.
		honours.performItemClick(honours.getAdapter().getView(1, null, honours), 1, 1);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(3, open.getStringArrayListExtra("imgList").size());
		ViewPicActivity pictures = Robolectric.buildActivity(ViewPicActivity.class, open).setup().get();
		ViewPager pager = (ViewPager) pictures.findViewById(R.id.imgPager);
		TextView tag = (TextView) pictures.findViewById(R.id.tv_tag);
		assertEquals(2, pager.getCurrentItem());
		waitFor("its description", () -> "从业十二年，担任门店技术总监与造型导师。".equals(tag.getText().toString()));
		// false turns off the scroll animation so the page changes at once and only the
		// description update needs waiting for.
		pager.setCurrentItem(0, false);
		waitFor("the first picture's description", () -> "2025年全国美发技能大赛女士剪发组金奖。".equals(tag.getText().toString()));
	}
}
