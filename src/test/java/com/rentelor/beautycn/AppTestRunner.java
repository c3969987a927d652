package com.rentelor.beautycn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.util.AppPrefs;
import app.util.GsonHelper;

import com.google.gson.JsonObject;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.bean.UserTO;

import java.time.Duration;

import java.util.function.BooleanSupplier;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric with one stub server for the whole test JVM: its classes (and Gson, which its data is
 * made of) stay outside the per-configuration sandboxes, so every test class sees the same server.
 */
public class AppTestRunner extends RobolectricTestRunner {

	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
		StubServer.start();
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("server.")
				.doNotAcquirePackage("com.google.gson.")
				.doNotAcquirePackage("org.apache.http.")
				.build();
	}

	public static StubServer server() {
		return StubServer.start();
	}

	/** A fresh start: nobody logged in, nothing stored from an earlier test. */
	public static void resetApp() {
		MainApp.user = null;
		MainApp.accessToken = "";
		BaseActivity.currentUser = null;
		BaseActivity.headers.clear();
		// AppPrefs keeps the prefs of the first test's application; this test's application has its own.
		try {
			java.lang.reflect.Field prefs = AppPrefs.class.getDeclaredField("prefs");
			prefs.setAccessible(true);
			prefs.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		AppPrefs.getPrefs(RuntimeEnvironment.getApplication()).edit().clear().commit();
		// the stand-ins' settings (location fix, places, sign-in and share platforms) start unset
		for (String name : System.getProperties().stringPropertyNames()) {
			if (name.startsWith("amap.") || name.startsWith("sharesdk.")) {
				System.clearProperty(name);
			}
		}
	}

	/** Logs the seeded user with this mobile in, as the app stores a login, with no alert list seen yet. */
	public static UserTO logIn(String mobile) {
		JsonObject stored = server().data().find("users", "mobile", mobile);
		server().data().object("alertsSeen").remove(stored.get("id").getAsString());
		String token = "token-" + mobile;
		stored.addProperty("access_token", token);
		UserTO user = GsonHelper.getInstance().getGson().fromJson(stored, UserTO.class);
		Context context = RuntimeEnvironment.getApplication();
		AppPrefs.saveString("userinfo", GsonHelper.getInstance().getGson().toJson(user), context);
		AppPrefs.saveString("access_token", token, context);
		MainApp.user = user;
		MainApp.accessToken = token;
		// as LoginSuccessCallback does: a screen's first request may go out before its onCreate sets them
		BaseActivity.headers.put("access_token", token);
		BaseActivity.headers.put("device_id", MainApp.deviceId);
		return user;
	}

	/** The device's next location fix (the AMap location stand-in's settings). */
	public static void locateAt(String lat, String lng, String adcode, String city, String address) {
		System.setProperty("amap.location.lat", lat);
		System.setProperty("amap.location.lng", lng);
		System.setProperty("amap.location.adcode", adcode);
		System.setProperty("amap.location.city", city);
		System.setProperty("amap.location.address", address);
	}

	/** How many requests the stub server has had for this path (without query). */
	public static long requestsTo(String path) {
		return server().requests().stream().filter(r -> r.path().split("\\?")[0].equals(path)).count();
	}

	/**
	 * Waits until no update check (UpdateManager, on its own thread) is running: one that ended after
	 * the test would show its dialog outside it, and the next test's reset would wait on that thread.
	 */
	public static void waitForUpdateChecks() {
		waitFor("the update checks", () -> Thread.getAllStackTraces().values().stream().noneMatch(stack ->
				java.util.Arrays.stream(stack).anyMatch(frame -> frame.getClassName().equals("app.update.UpdateManager"))));
	}

	/**
	 * Makes the next request for the path fail, loads more as the user does, waits for the failure
	 * toast, loads more again, and returns what that second load asked for (the path with its query).
	 */
	public static String loadMoreAfterAFailure(String path, Runnable loadMore) {
		int toasts = ShadowToast.shownToastCount();
		server().failNext(path);
		loadMore.run();
		waitFor("the failure", () -> ShadowToast.shownToastCount() > toasts);
		long asked = requestsTo(path);
		loadMore.run();
		waitFor("the next load", () -> requestsTo(path) > asked);
		return server().lastRequest(path).path();
	}

	/** Lets the app's clock run on by the given time, running what falls due. */
	public static void advance(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The screen the activity asked to start last, or null. */
	public static String nextStarted(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/**
	 * Runs the main looper until the condition holds, the app's clock following real time (other
	 * loopers' delayed work, such as Picasso's, waits for it); fails after 15 s.
	 */
	public static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
