/*
 * Tests the profile screen: showing and saving name and gender, refusing names of the wrong
 * length, and uploading an avatar from the album or the camera. setUp keeps a deep copy of user
 * 13800000001's server record before any save changes it. restoreTheUser writes that copy back
 * into the same JsonObject, so later tests see the seeded profile. jpeg writes real JPEG files for
 * the activity to read.
 */
package com.rentelor.beautycn.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

import app.booking.BookingPaths;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.requestsTo;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCenterMeActivityTest {

	UserCenterMeActivity activity;
	JsonObject stored;
	JsonObject saved;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		stored = server().data().find("users", "mobile", "13800000001");
		// The copy is taken because saving changes the stored object itself, which the tests read
		// afterwards.
		saved = stored.deepCopy();
		logIn("13800000001");
		activity = Robolectric.buildActivity(UserCenterMeActivity.class).setup().get();
	}

	@After
	public void restoreTheUser() {
		synchronized (server().data()) {
			// Iterates the keys of a copy, because removing from stored while iterating its own
			// key set would throw ConcurrentModificationException.
			for (String name : stored.deepCopy().keySet()) {
				stored.remove(name);
			}
			// Refills the same object instead of replacing it, so the reference found in the
			// server's data holds the restored values.
			saved.entrySet().forEach(e -> stored.add(e.getKey(), e.getValue()));
		}
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	void saveAs(String name) {
		((TextView) activity.findViewById(R.id.et_name)).setText(name);
		activity.findViewById(R.id.ll_save).performClick();
	}

	/**
	 * Creates the parent folders and writes a 64×48 RGB image in JPEG format.
	 */
	static File jpeg(String path) throws Exception {
		File file = new File(path);
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
		return file;
	}

	/**
	 * Tapping the head row opens a popup; the item is clicked inside that popup's content view.
	 */
	void pickFromPopup(int item) {
		activity.findViewById(R.id.rl_head).performClick();
		shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
	}

	@Test
	public void theProfileIsSavedWithItsNameGenderAndAnAlbumAvatar() throws Exception {
		assertEquals("王美丽", text(R.id.et_name));
		// The phone is shown with its middle four digits masked.
		assertEquals("138****0001", text(R.id.et_phone));
		assertEquals("女", text(R.id.tv_gender));
		// Tapping the gender row toggles 女 to 男, which the server later stores as sex 1.
		activity.findViewById(R.id.rl_gender).performClick();
		assertEquals("男", text(R.id.tv_gender));

		pickFromPopup(R.id.tv_album);
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		File picture = jpeg(activity.getCacheDir() + "/album/portrait.jpg");
		// The album returns a content URI; the cursor registered for it gives the file path in
		// MediaStore's DATA column, and the activity takes the picture to
		// BookingPaths.tempPic0Path.
		Uri uri = Uri.parse("content://com.example.gallery/images/42");
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
		cursor.setResults(new Object[][] { { picture.getPath() } });
		shadowOf(activity.getContentResolver()).setCursor(uri, cursor);
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(BookingPaths.tempPic0Path, activity.avatarPath);

		// Spaces around the name are trimmed: " 王小美 " is stored as 王小美.
		saveAs(" 王小美 ");
		waitFor("the profile to be saved", activity::isFinishing);
		assertEquals("王小美", stored.get("name").getAsString());
		assertEquals(1, stored.get("sex").getAsInt());
		String avatar = stored.get("avatar").getAsString();
		// The upload key is the last path segment of the avatar URL, and the server's uploads must
		// hold it.
		String key = avatar.substring(avatar.lastIndexOf('/') + 1);
		assertTrue(avatar.startsWith("http://cdn.salon-app.example/file/"));
		assertTrue(server().core().uploads().containsKey(key));
		assertEquals("王小美", MainApp.user.getName());
		assertEquals(avatar, MainApp.user.getAvatar());
	}

	@Test
	public void aNameOfOneOrMoreThanEightCharactersIsRefused() {
		// Counted first to show that neither refused name sends a save.
		long saves = requestsTo("/user/beauty/activate");
		saveAs("王");
		waitFor("the hint", () -> "请输入至少两个字的名字".equals(text(R.id.tv_showmsg)));
		// Nine characters, one over the limit of eight.
		saveAs("王美丽王美丽王美丽");
		waitFor("the hint", () -> "您的名字太多了，请删减".equals(text(R.id.tv_showmsg)));
		assertEquals(saves, requestsTo("/user/beauty/activate"));
	}

	@Test
	public void aCameraPhotoIsUploadedAsTheAvatar() throws Exception {
		pickFromPopup(R.id.tv_photograph);
		ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		// The camera result carries no data, so the photo is written first to
		// BookingPaths.photoPath, where the activity reads it.
		jpeg(BookingPaths.photoPath);
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);

		saveAs("王美丽");
		waitFor("the profile to be saved", activity::isFinishing);
		String avatar = stored.get("avatar").getAsString();
		assertTrue(server().core().uploads().containsKey(avatar.substring(avatar.lastIndexOf('/') + 1)));
	}
}
