/*
 * Opens the web-page screen with url and title extras. With an address, the screen shows the title
 * and loads the address in the WebView held inside its LJWebView. With an empty address, the
 * screen finishes and loads nothing.
 */
package com.rentelor.beautycn.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lj.view.LJWebView;
import com.rentelor.beautycn.AppTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.rentelor.beautycn.AppTestRunner.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class H5ActivityTest {

	@Before
	public void setUp() {
		AppTestRunner.resetApp();
		logIn("13800000001");
	}

	/**
	 * Both tests use the same title, so only the address varies between them.
	 */
	Intent page(String url) {
		return new Intent(RuntimeEnvironment.getApplication(), H5Activity.class).putExtra("url", url).putExtra("title", "新春发型季");
	}

	@Test
	public void theBannersWebPageLoadsUnderItsTitle() throws Exception {
		String url = "http://m.salon-app.example/activity/spring.html";
		H5Activity h5 = Robolectric.buildActivity(H5Activity.class, page(url)).setup().get();
		assertEquals("新春发型季", ((TextView) h5.findViewById(R.id.tv_title)).getText().toString());
		// The WebView is the LJWebView's first child; its shadow records the last address passed
		// to it.
		WebView web = (WebView) ((LJWebView) h5.findViewById(R.id.wv_h5)).getChildAt(0);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// Fetching the address directly checks that the page it names serves the expected text,
		// which the shadowed WebView does not render.
		try (InputStream in = new URL(url).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("活动门店烫染七折"));
		}
	}

	@Test
	public void withoutAnAddressItClosesAndLoadsNothing() {
		// An empty string, rather than a missing extra, is what triggers the early finish here.
		H5Activity h5 = Robolectric.buildActivity(H5Activity.class, page("")).setup().get();
		assertTrue(h5.isFinishing());
		WebView web = (WebView) ((LJWebView) h5.findViewById(R.id.wv_h5)).getChildAt(0);
		assertNull(shadowOf(web).getLastLoadedUrl());
	}
}
