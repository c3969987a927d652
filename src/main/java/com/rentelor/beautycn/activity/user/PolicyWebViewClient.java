/*
 * Keeps link navigation inside the policy WebView: each requested URL is loaded into the same
 * view, and returning true stops the default handling.
 */
package com.rentelor.beautycn.activity.user;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PolicyWebViewClient extends WebViewClient {

	private final UserPolicyActivity activity;

	PolicyWebViewClient(UserPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
