/*
 * Checks that one sendLog call reaches the stub server's analytics endpoint carrying the stored
 * city, the device id and the fixed product and phone fields, sent over HTTPS to the analytics
 * host with the device id as a header. The test waits until the server's log list grows rather
 * than relying on the call's return.
 */
package com.rentelor.beautycn;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.util.AppPrefs;

import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class MainAppTest {

	@Test
	public void sendLogPostsTheUsageLogWithTheDeviceAndCity() {
		// The server's list object is read again after sendLog, so its size grows in place;
		// "before" lets only this call's entry be checked, whatever earlier tests logged.
		List<JsonObject> logs = server().core().logs();
		int before = logs.size();
		MainApp app = (MainApp) RuntimeEnvironment.getApplication();
		// The city must be stored before sendLog for the log to carry it.
		AppPrefs.saveString("city", "上海市", app);

		MainApp.getInstance().sendLog(app, "0114", "near");

		waitFor("the log", () -> logs.size() > before);
		JsonObject log = logs.get(logs.size() - 1);
		assertEquals("0114", log.get("code").getAsString());
		assertEquals("near", log.get("param").getAsString());
		assertEquals("上海市", log.get("city").getAsString());
		assertEquals("beautycn", log.get("product").getAsString());
		assertEquals(MainApp.deviceId, log.get("deviceId").getAsString());
		assertEquals("Android Phone", log.get("phoneType").getAsString());
		// Without this, an empty device id on both sides would pass the equality check above.
		assertFalse(MainApp.deviceId.isEmpty());
		assertEquals(MainApp.deviceId, server().lastRequest("/analytics/log").header("device_id"));
		assertEquals("api.analytics.example", server().lastRequest("/analytics/log").host());
		assertTrue(server().lastRequest("/analytics/log").secure());
	}
}
