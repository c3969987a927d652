/*
 * Keeps every link the page follows inside the same WebView by loading it there and reporting the
 * navigation as handled.
 */
package com.rentelor.beautycn.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdvWebViewClient extends WebViewClient {
	final AdvActivity activity;

	AdvWebViewClient(AdvActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);

		return true;
	}
}
