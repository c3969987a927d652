/*
 * Tests SessionManager and HttpRequest against the stub server. Handler records the streamed body
 * in onStream or the failure status in onResponse. authenticate must report the device and store a
 * session id. A GET must send the static token and device id as headers. A POST must send a form
 * body, and a missing page must reach onResponse with 404 and no body.
 */
package app.util;

import android.content.Context;

import com.galhttprequest.GALURL;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.MainApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.http.HttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class HttpRequestTest {

	final Context context = RuntimeEnvironment.getApplication();

	/** Keeps what the loader hands over. */
	static class Handler implements HttpRequest.ResponseHandler {
		/**
		 * body is set only by onStream and failedStatus only by onResponse; 0 means onResponse was
		 * not called.
		 */
		final AtomicReference<String> body = new AtomicReference<String>();
		final AtomicInteger failedStatus = new AtomicInteger();

		@Override
		public void onStream(InputStream in, boolean fromCache) {
			try {
				body.set(Utils.readStream(in));
			} catch (IOException e) {
				// A read error fails the test at once instead of leaving body null until the wait
				// times out.
				throw new AssertionError(e);
			}
		}

		@Override
		public void onResponse(HttpResponse response, InputStream cached) {
			// -1 marks a call with no response at all, so it differs from a call that never came
			// (0).
			failedStatus.set(response == null ? -1 : response.getStatusLine().getStatusCode());
		}
	}

	@Test
	public void authenticateReportsTheDeviceAndKeepsTheSession() {
		// The server keeps every auth, so the test compares counts and reads only the newest
		// entry.
		int before = server().core().auths().size();
		SessionManager.authenticate(context);
		waitFor("the auth", () -> server().core().auths().size() > before);
		Map<String, String> auth = server().core().auths().get(server().core().auths().size() - 1);
		assertEquals("Android", auth.get("source"));
		assertEquals(MainApp.deviceId, auth.get("wxId"));
		assertEquals("1.0", auth.get("version"));
		// The session id is stored later than the auth request, hence the poll.
		waitFor("the session id", () -> !SessionManager.getSessionId(context).isEmpty());
	}

	@Test
	public void getHandsTheBodyToTheHandlerWithTheTokenAndDeviceHeaders() {
		// Static fields that this request sends as the access_token and device_id headers.
		HttpRequest.accessToken = "token-9";
		HttpRequest.deviceId = "device-9";
		Handler handler = new Handler();
		HttpRequest request = HttpRequest.create(context, "http://api.salon-booking.example/message/advert/list/p/beautycn/get");
		request.setCallback(handler);
		request.execute();
		waitFor("the body", () -> handler.body.get() != null);
		assertTrue(handler.body.get().contains("\"advertId\":\"1002\""));
		assertEquals("token-9", server().lastRequest("/message/advert/list/p/beautycn/get").header("access_token"));
		assertEquals("device-9", server().lastRequest("/message/advert/list/p/beautycn/get").header("device_id"));
	}

	@Test
	public void postSendsTheFormAndAFailureReachesOnResponse() {
		// cacheEnabled is static; it is set back to true before the second request.
		HttpRequest.cacheEnabled = false;
		HashMap<String, String> form = new HashMap<String, String>();
		form.put("who", "张三");
		GALURL url = new GALURL();
		url.setUrl("http://api.salon-app.example/message/advert/read/1001");
		url.setPostData(form);
		Handler handler = new Handler();
		HttpRequest request = new HttpRequest(context);
		request.setRequest(url);
		request.setCallback(handler);
		request.execute();
		waitFor("the answer", () -> handler.body.get() != null);
		assertEquals("POST", server().lastRequest("/message/advert/read/1001").method());
		// The form value goes out URL-encoded as UTF-8 bytes.
		assertTrue(server().lastRequest("/message/advert/read/1001").body().contains("who=%E5%BC%A0%E4%B8%89"));

		HttpRequest.cacheEnabled = true;
		Handler failing = new Handler();
		HttpRequest missing = HttpRequest.create(context, "http://api.salon.example/no/such/page");
		missing.setCallback(failing);
		missing.execute();
		waitFor("the failure", () -> failing.failedStatus.get() != 0);
		// A 404 reaches onResponse while onStream is never called, so body stays null.
		assertEquals(404, failing.failedStatus.get());
		assertNull(failing.body.get());
	}
}
