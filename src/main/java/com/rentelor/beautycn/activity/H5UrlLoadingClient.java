/*
 * Keeps link navigation inside the H5Activity WebView.
 */
package com.rentelor.beautycn.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class H5UrlLoadingClient extends WebViewClient {
    final H5Activity activity;

    H5UrlLoadingClient(H5Activity h5Activity) {
        super();
        this.activity = h5Activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loadUrl stops the system from handing the link to another app.
        view.loadUrl(url);
        return true;
    }
}
