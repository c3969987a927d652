/*
 * Keeps link navigation inside the same WebView: each requested URL is loaded into it, and
 * returning true stops the system from opening it elsewhere.
 */
package com.rentelor.beautycn.activity.user;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MessDetailWebViewClient extends WebViewClient {

	final MyMessDetailActivity activity;

	MessDetailWebViewClient(MyMessDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
