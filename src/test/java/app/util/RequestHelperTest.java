/*
 * Tests RequestHelper's Volley calls against the stub server. The listener and error listener
 * store their results in atomic references. setUp takes the app's request queue and clears the
 * static cookie, so each test starts without a session. The GET test checks query encoding,
 * headers, and that the session cookie is captured and sent back; the POST test checks the form
 * body and its effect on the server, and that a 404 reaches the error listener.
 */
package app.util;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rentelor.beautycn.AppTestRunner;
import com.rentelor.beautycn.MainApp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.StubServer;

import static com.rentelor.beautycn.AppTestRunner.server;
import static com.rentelor.beautycn.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class RequestHelperTest {

	final AtomicReference<String> body = new AtomicReference<String>();
	final AtomicReference<VolleyError> error = new AtomicReference<VolleyError>();
	final Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			body.set(response);
		}
	};
	final Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError e) {
			error.set(e);
		}
	};
	RequestQueue queue;

	@Before
	public void setUp() {
		queue = MainApp.getInstance().getRequestQueue();
		// cookie is static and shared by all tests; clearing it makes the first request go without
		// a cookie header.
		RequestHelper.cookie = null;
	}

	@Test
	public void getPutsParamsInTheQueryAndKeepsTheSessionCookieForTheNextRequest() {
		Map<String, String> params = new HashMap<String, String>();
		// Spaces become '+' in the query, so "2 of 3" is sent as page=2+of+3.
		params.put("page", "2 of 3");
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("access_token", "t1");
		RequestHelper.get(queue, "http://api.service.example/message/advert/list/p/beautycn/get", listener, errorListener, params, headers);
		// Waits for either callback so an error ends the wait at once; the next line prints it if
		// it came.
		waitFor("the adverts", () -> body.get() != null || error.get() != null);
		assertNull(String.valueOf(error.get()), error.get());
		assertTrue(body.get().contains("\"advertId\":\"1001\""));
		StubServer.Recorded first = server().lastRequest("/message/advert/list/p/beautycn/get");
		assertEquals("/message/advert/list/p/beautycn/get?page=2+of+3", first.path());
		assertEquals("t1", first.header("access_token"));
		// The first request carries no cookie, yet the session cookie from its response is kept in
		// RequestHelper.cookie.
		assertNull(first.header("cookie"));
		assertNotNull(RequestHelper.cookie);
		assertTrue(RequestHelper.cookie.startsWith("JSESSIONID="));

		body.set(null);
		// Null params leave the URL without a query. The kept cookie must be sent back exactly.
		RequestHelper.get(queue, "http://api.service.example/message/advert/list/p/beautycn/get", listener, errorListener, null, headers);
		waitFor("the second answer", () -> body.get() != null);
		assertEquals(RequestHelper.cookie, server().lastRequest("/message/advert/list/p/beautycn/get").header("cookie"));
	}

	@Test
	public void postSendsAFormBodyAndAnUnknownPathReachesTheErrorListener() {
		// Defaults to 0 when the advert was never read, so the +1 check works either way.
		int before = server().core().advertReads().getOrDefault("1002", 0);
		Map<String, String> params = new HashMap<String, String>();
		params.put("from", "splash");
		RequestHelper.post(queue, "http://api.salon-app.example/message/advert/read/1002", listener, errorListener, params, null);
		waitFor("the read mark", () -> body.get() != null);
		assertTrue(body.get().contains("\"code\":200"));
		assertEquals(before + 1, (int) server().core().advertReads().get("1002"));
		// startsWith allows more form fields after this one.
		assertTrue(server().lastRequest("/message/advert/read/1002").body().startsWith("from=splash"));

		RequestHelper.get(queue, "http://api.salon.example/no/such/path", listener, errorListener, null, null);
		waitFor("the error", () -> error.get() != null);
		// The Volley error carries the network response, whose status is 404.
		assertEquals(404, error.get().networkResponse.statusCode);
	}
}
