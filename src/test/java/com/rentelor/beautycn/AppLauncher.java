package com.rentelor.beautycn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (not a test): with the stub server up, it launches the app from the
 * manifest's launcher intent, starts and finishes screens as the app asks, lets the app's clock run,
 * plays the user's input given in -Dinput, and writes each screen it shows, once it has settled, to
 * target/screens/. It stops once the app has waited 8 s with no input left to play, or after 120 s.
 *
 * Input: steps separated by ";" : "click:<view id>", "type:<view id>=<text>", "swipe:<pager id>".
 * Each step waits until the screen on top shows that view.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	/** App time a screen is left alone (its replies arriving) before it is written and input goes on. */
	private static final long SETTLED = 2_000;

	private final Context context = RuntimeEnvironment.getApplication();
	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
	private final File out = new File("target/screens");
	private int shots;

	@Test
	public void run() throws Exception {
		out.mkdirs();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(launch, 0);
		launch.setClassName(context, launchers.get(0).activityInfo.name);
		open(launch);

		List<String> input = new ArrayList<>();
		for (String step : System.getProperty("input", "").split(";")) {
			if (!step.trim().isEmpty()) {
				input.add(step.trim());
			}
		}
		long idle = 0;
		for (long elapsed = 0; elapsed < 120_000 && !screens.isEmpty() && idle < 8_000; elapsed += 50) {
			AppTestRunner.advance(50);
			Thread.sleep(20);
			idle += 50;
			Activity top = screens.peek().get();
			Intent next = shadowOf(top).getNextStartedActivity();
			if (next != null) {
				open(next);
				idle = 0;
			} else if (top.isFinishing()) {
				screens.pop().pause().stop().destroy();
				if (!screens.isEmpty()) {
					screens.peek().restart().start().resume();
				}
				idle = 0;
			} else if (idle == SETTLED) {
				shoot();
			} else if (idle > SETTLED && !input.isEmpty() && play(top, input.get(0))) {
				input.remove(0);
				idle = 0;
			}
		}
	}

	private void open(Intent intent) throws ClassNotFoundException {
		if (!screens.isEmpty()) {
			screens.peek().pause().stop();
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		screens.push(Robolectric.buildActivity(type, intent).setup());
	}

	/** Plays one input step on the screen; false while the screen does not show its view yet. */
	private boolean play(Activity top, String step) {
		String[] parts = step.split(":", 2);
		String[] target = parts[1].split("=", 2);
		int id = context.getResources().getIdentifier(target[0], "id", context.getPackageName());
		View view = id == 0 ? null : top.findViewById(id);
		if (view == null || !view.isShown()) {
			return false;
		}
		if (parts[0].equals("click")) {
			view.performClick();
		} else if (parts[0].equals("type")) {
			((TextView) view).setText(target[1]);
		} else if (parts[0].equals("swipe")) {
			ViewPager pager = (ViewPager) view;
			pager.setCurrentItem(pager.getCurrentItem() + 1);
		}
		return true;
	}

	/** Writes the top screen, with a dialog it shows, as the next PNG. */
	private void shoot() {
		Activity top = screens.peek().get();
		View root = top.getWindow().getDecorView();
		if (root.getWidth() == 0) {
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() != null && dialog.getContext() != null) {
			View dialogView = dialog.getWindow().getDecorView();
			canvas.drawColor(Color.argb(0x66, 0, 0, 0));
			canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f, (root.getHeight() - dialogView.getHeight()) / 2f);
			dialogView.draw(canvas);
		}
		File file = new File(out, String.format("%02d-%s.png", ++shots, top.getClass().getSimpleName()));
		try (FileOutputStream png = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		System.out.println("screen: " + file);
	}
}
