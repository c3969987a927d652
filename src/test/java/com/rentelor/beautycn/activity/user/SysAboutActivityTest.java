/*
 * Tests the about screen's cache clearing, update check and policy link, each with a logged-in
 * user and a fresh activity. The update test changes the version the server publishes. The @After
 * hook therefore waits for outstanding update checks and sets the version back to 1 / "1.0", which
 * the first test expects in the version label. toast() reads the text of the latest custom toast.
 */
package com.rentelor.beautycn.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.activity.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.storage.CacheFiles;
import app.update.UpdateManager;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SysAboutActivityTest {

	SysAboutActivity activity;

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
		activity = Robolectric.buildActivity(SysAboutActivity.class).setup().get();
	}

	@After
	public void restoreVersion() {
		// Waiting first stops a check still in flight from being answered after the reset.
		AppTestRunner.waitForUpdateChecks();
		server().core().setVersion(1, "1.0");
	}

	static String toast() {
		// The app's toasts use a custom layout, so the text is read from its toast_message view;
		// null when no toast has been shown yet.
		return ShadowToast.getLatestToast() == null ? null
				: ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
	}

	@Test
	public void clearingTheCacheDeletesItsFilesAndKeepsItsFolders() throws Exception {
		assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
		// A file inside a cache subfolder plus the city JSON file: clearing must delete both files
		// and leave the img folder in place as a directory.
		File folder = new File(CacheFiles.rootDir, "img");
		folder.mkdirs();
		File cached = new File(folder, "a.png");
		File city = new File(CacheFiles.cityJsonPath);
		assertTrue(cached.createNewFile() && city.createNewFile());
		activity.findViewById(R.id.rl_clear).performClick();
		waitFor("the message", () -> "已清空！".equals(toast()));
		assertFalse(cached.exists() || city.exists());
		assertTrue(folder.isDirectory());
	}

	@Test
	public void theUpdateCheckOffersANewerVersionOrSaysItIsTheLatest() {
		// The first check fails on the server and must show the busy message.
		server().failNext(UpdateManager.versionPath);
		activity.findViewById(R.id.rl_update).performClick();
		waitFor("the failure", () -> "服务器繁忙，请稍后再试".equals(toast()));

		activity.findViewById(R.id.rl_update).performClick();
		// With the server's version equal to the installed one, the second check reports the
		// latest version, and its request must have been secure.
		waitFor("the answer", () -> toast() != null && toast().startsWith("已经是最新版本"));
		assertTrue(server().lastRequest(UpdateManager.versionPath).secure());

		// Publishing version 2, "1.1", makes the next check offer an update.
		server().core().setVersion(2, "1.1");
		activity.findViewById(R.id.rl_update).performClick();
		// The dialog appears only after the asynchronous reply, so the wait checks that it exists,
		// has its message view and mentions 1.1.
		waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
				&& ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString().contains("1.1"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("版本更新", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		// The positive button must close the dialog.
		dialog.findViewById(R.id.positiveButton).performClick();
		waitFor("the dialog to close", () -> !dialog.isShowing());
	}

	@Test
	public void thePolicyPageOpens() throws Exception {
		activity.findViewById(R.id.rl_xieyi).performClick();
		Intent policy = shadowOf(activity).getNextStartedActivity();
		UserPolicyActivity page = Robolectric.buildActivity(UserPolicyActivity.class, policy).setup().get();
		// The WebView is looked up as the first child of the showWV container.
		WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.showWV)).getChildAt(0);
		assertEquals("http://cdn.salon-app.example/beautypolicy.html", shadowOf(web).getLastLoadedUrl());
		// Checks that the content of the loaded page, read through MyMessActivityTest.page,
		// contains the agreement title.
		assertTrue(MyMessActivityTest.page(shadowOf(web).getLastLoadedUrl()).contains("用户协议"));
	}
}
