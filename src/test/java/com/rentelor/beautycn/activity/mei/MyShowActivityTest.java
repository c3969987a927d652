/*
 * Tests the show-posting screen with two designers already stored under bblist as JSON of UserTO,
 * built from the server's designer records. One test marks a designer, adds photos, text and the
 * place, then checks the saved show and its uploaded files. Another checks that two album pictures
 * are uploaded as two distinct files. The third checks the refusals that come before any upload
 * token is asked for.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.UserTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.util.AppPrefs;
import app.util.GsonHelper;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyShowActivityTest {

	MyShowActivity show;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		AppTestRunner.locateAt("31.2187", "121.4756", "310101", "上海市", "黄浦区马当路245号");
		// The two designers picked in SelecterDesignerActivity, as it leaves them.
		List<UserTO> picked = new ArrayList<>();
		// The names and avatars are copied from the server's own designer records for these two
		// ids.
		for (String id : new String[] { "2001", "2002" }) {
			JsonObject d = server().data().find("designers", "id", id);
			UserTO user = new UserTO();
			user.setId(id);
			user.setName(d.get("name").getAsString());
			user.setAvatar(d.get("avatar").getAsString());
			picked.add(user);
		}
		// Stored before the activity is built, so the list is in place when setup runs.
		AppPrefs.saveString("bblist", GsonHelper.getInstance().getGson().toJson(picked), RuntimeEnvironment.getApplication());
		show = Robolectric.buildActivity(MyShowActivity.class).setup().get();
	}


	String message() {
		return ((TextView) show.findViewById(R.id.tv_showmsg)).getText().toString();
	}

	@Test
	public void aShowWithPhotosThePlaceAndTheMarkedDesignerIsSavedOnTheServer() {
		AdapterView<?> designers = (AdapterView<?>) show.findViewById(R.id.hlv_designer);
		assertEquals(2, designers.getAdapter().getCount());
		// Clicking position 1 marks the second designer: its showTitle becomes 1, the stored JSON
		// changes with it, and the saved show names 2002.
		designers.performItemClick(null, 1, 1);
		assertEquals(1, show.designers.get(1).getShowTitle());
		assertTrue(AppPrefs.getString("bblist", show).contains("\"showTitle\":1"));

		Photos.pick(show, R.id.iv_show1, true, 11);
		Photos.pick(show, R.id.iv_show2, false, 12);
		String desc = "新剪的短发，很满意！";
		((TextView) show.findViewById(R.id.et_content)).setText(desc);
		// The ten characters of desc give 10/60.
		assertEquals("10/60", ((TextView) show.findViewById(R.id.tv_zishu)).getText().toString());
		show.findViewById(R.id.cb_shareloc).performClick();
		TextView place = (TextView) show.findViewById(R.id.tv_addr);
		waitFor("the place", () -> "黄浦区马当路245号".equals(place.getText().toString()));

		// The size before saving is the index at which the new show must appear.
		int before = server().data().array("shows").size();
		show.findViewById(R.id.ll_save).performClick();
		waitFor("the show saved", show::isFinishing);
		JsonObject saved = server().data().array("shows").get(before).getAsJsonObject();
		assertEquals(desc, saved.get("desc").getAsString());
		assertEquals("1", saved.get("userId").getAsString());
		assertEquals("黄浦区马当路245号", saved.get("address").getAsString());
		assertEquals("2002", saved.getAsJsonObject("designer").get("id").getAsString());
		// The saved latitude must match the located one to within 0.001.
		assertEquals(31.2187, saved.getAsJsonObject("loc").get("lat").getAsDouble(), 0.001);
		JsonArray images = saved.getAsJsonArray("images");
		assertEquals(2, images.size());
		for (JsonElement image : images) {
			// Each image name the show carries must match a file the server holds in its uploads.
			assertTrue(server().core().uploads().containsKey(image.getAsJsonObject().get("name").getAsString()));
		}
		assertEquals(View.VISIBLE, show.findViewById(R.id.pb_show2).getVisibility());
	}

	@Test
	public void twoAlbumPicturesAreUploadedAsTwoPhotos() {
		// Both pictures use the false flag, and the two uploaded files must still differ in
		// content.
		Photos.pick(show, R.id.iv_show1, false, 14);
		Photos.pick(show, R.id.iv_show2, false, 15);
		int before = server().data().array("shows").size();
		show.findViewById(R.id.ll_save).performClick();
		waitFor("the show saved", show::isFinishing);
		// The token request must have been made over a secure connection.
		assertTrue(server().lastRequest("/message/image/uploadtoken").secure());
		JsonArray images = server().data().array("shows").get(before).getAsJsonObject().getAsJsonArray("images");
		assertEquals(2, images.size());
		byte[] first = server().core().uploads().get(images.get(0).getAsJsonObject().get("name").getAsString());
		byte[] second = server().core().uploads().get(images.get(1).getAsJsonObject().get("name").getAsString());
		assertFalse(Arrays.equals(first, second));
	}

	@Test
	public void noPhotoOrADescriptionOverSixtyIsRefusedBeforeAnyUpload() {
		// The token count taken here must be unchanged after both refusals.
		long tokens = requestsTo("/message/image/uploadtoken");
		show.findViewById(R.id.ll_save).performClick();
		// With no photo picked, the save is refused at once.
		waitFor("the hint", () -> "图片没有改变，请重新选择".equals(message()));
		Photos.pick(show, R.id.iv_show1, true, 13);
		((TextView) show.findViewById(R.id.et_content)).setText("好".repeat(61));
		show.findViewById(R.id.ll_save).performClick();
		waitFor("the hint", () -> "填写内容的字数太多了，请删减".equals(message()));
		assertEquals(tokens, requestsTo("/message/image/uploadtoken"));
	}
}
