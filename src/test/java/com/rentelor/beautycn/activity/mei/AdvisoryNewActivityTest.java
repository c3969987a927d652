/*
 * Drives the new-question screen against the test server returned by server(). setUp resets the
 * app, logs in, fixes a location, builds the activity and waits until the age options exist,
 * because both tests index into them. Input goes in through the screen's own views and
 * Photos.pick, a click on the save row submits, and the result is read back from the server's
 * stored questions through saved(). A missing question (null) proves that a refused save sent
 * nothing.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import app.util.AppPrefs;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdvisoryNewActivityTest {

	AdvisoryNewActivity activity;

	@Before
	public void setUp() {
		// The reset runs before logIn and locateAt so that the login and location are set on the
		// reset app.
		AppTestRunner.resetApp();
		logIn("13800000001");
		AppTestRunner.locateAt("31.2336", "121.4741", "310101", "上海市", "黄浦区人民大道200号");
		// The same coordinates given to locateAt are also stored as floats under the latitude and
		// longitude preference keys.
		AppPrefs.saveFloat("latitude", 31.2336f, org.robolectric.RuntimeEnvironment.getApplication());
		AppPrefs.saveFloat("longitude", 121.4741f, org.robolectric.RuntimeEnvironment.getApplication());
		activity = Robolectric.buildActivity(AdvisoryNewActivity.class).setup().get();
		// The age options fill in after setup returns, so the tests would find no children to
		// click without this wait.
		waitFor("the options", () -> ages().getChildCount() > 0);
	}


	ViewGroup ages() {
		return (ViewGroup) activity.findViewById(R.id.frg_age);
	}

	String message() {
		return ((TextView) activity.findViewById(R.id.tv_showmsg)).getText().toString();
	}

	/** The question the server holds with this text, or null. */
	static JsonObject saved(String desc) {
		// The server's data object is locked during the scan so the questions array is read as one
		// whole.
		synchronized (server().data()) {
			for (JsonElement e : server().data().array("questions")) {
				if (desc.equals(e.getAsJsonObject().get("desc").getAsString())) {
					return e.getAsJsonObject();
				}
			}
		}
		// Null is the sign that nothing was stored with this text, as the second test asserts
		// before an age is chosen.
		return null;
	}

	@Test
	public void aQuestionWithThreePhotosAndTheSharedPlaceIsSavedOnTheServer() {
		// Five age choices are expected; clicking child 1 below is stored as ages 2, so the stored
		// value is the index plus one.
		assertEquals(5, ages().getChildCount());
		ViewGroup jobs = (ViewGroup) activity.findViewById(R.id.frg_job);
		assertEquals("IT", ((RadioButton) jobs.getChildAt(2)).getText().toString());
		ages().getChildAt(1).performClick();
		jobs.getChildAt(2).performClick();
		String desc = "圆脸适合什么样的短发？";
		((TextView) activity.findViewById(R.id.et_content)).setText(desc);
		// The counter shows typed characters over the limit: the eleven characters of desc give
		// 11/60.
		assertEquals("11/60", ((TextView) activity.findViewById(R.id.tv_zishu)).getText().toString());

		// Three photos fill the three slots, and the boolean argument alternates true, false,
		// true.
		Photos.pick(activity, R.id.iv_show1, true, 1);
		Photos.pick(activity, R.id.iv_show2, false, 2);
		Photos.pick(activity, R.id.iv_show3, true, 3);
		activity.findViewById(R.id.cb_shareloc).performClick();
		TextView place = (TextView) activity.findViewById(R.id.tv_addr);
		waitFor("the place", () -> "黄浦区人民大道200号".equals(place.getText().toString()));

		activity.findViewById(R.id.ll_save).performClick();
		// The activity finishing is the sign that the upload and the submit have both completed.
		waitFor("the question saved", activity::isFinishing);
		assertTrue(server().lastRequest("/advisory/add").secure());
		JsonObject q = saved(desc);
		assertEquals(2, q.get("ages").getAsInt());
		assertEquals("IT", q.getAsJsonObject("job").get("name").getAsString());
		assertEquals("黄浦区人民大道200号", q.get("address").getAsString());
		// locateAt was given 310101, yet the question is stored with city code 310000.
		assertEquals("310000", q.get("cityCode").getAsString());
		assertEquals("1", q.getAsJsonObject("user").get("id").getAsString());
		assertEquals(3, q.getAsJsonArray("images").size());
		for (JsonElement image : q.getAsJsonArray("images")) {
			// Each image name the question carries must match a file the server holds in its
			// uploads.
			assertTrue(server().core().uploads().containsKey(image.getAsJsonObject().get("name").getAsString()));
		}
		for (int bar : new int[] { R.id.pb_show1, R.id.pb_show2, R.id.pb_show3 }) {
			assertEquals(View.VISIBLE, activity.findViewById(bar).getVisibility());
		}
		// After a successful save the refresh_advisory preference is 1.
		assertEquals(1, AppPrefs.getInt("refresh_advisory", 0, activity));
	}

	@Test
	public void tooShortATextOrNoAgeIsRefusedAndTheFixedQuestionGoesWithoutThePlace() {
		// A photo is picked first so the refusals below can be shown to request no upload token.
		Photos.pick(activity, R.id.iv_show1, true, 4);
		// The token count taken here must be unchanged after the refused save, proving no upload
		// began.
		long tokens = requestsTo("/message/image/uploadtoken");
		((TextView) activity.findViewById(R.id.et_content)).setText("短");
		activity.findViewById(R.id.ll_save).performClick();
		// A single character is below the two-character minimum named in the hint.
		waitFor("the hint", () -> "请填写内容(不少于2字)".equals(message()));
		assertEquals(tokens, requestsTo("/message/image/uploadtoken"));

		String desc = "烫发后多久能染发？";
		((TextView) activity.findViewById(R.id.et_content)).setText(desc);
		activity.findViewById(R.id.ll_save).performClick();
		// The text is now long enough, but no age is chosen, so the save is refused and
		// saved(desc) stays null.
		waitFor("the refusal", () -> "请选择年龄段".equals(message()));
		assertNull(saved(desc));

		// The first age choice is stored as ages 1.
		ages().getChildAt(0).performClick();
		activity.findViewById(R.id.ll_save).performClick();
		waitFor("the question saved", activity::isFinishing);
		JsonObject q = saved(desc);
		assertEquals(1, q.get("ages").getAsInt());
		// The place was not shared, so the address is empty and no region key is sent, while the
		// city code is still 310000.
		assertEquals("", q.get("address").getAsString());
		assertFalse(q.has("region"));
		assertEquals("310000", q.get("cityCode").getAsString());
	}
}
