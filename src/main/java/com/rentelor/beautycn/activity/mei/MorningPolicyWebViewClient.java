/*
 * WebViewClient that keeps every link inside the same WebView: it loads the URL itself and returns
 * true, so no other app opens it.
 */
package com.rentelor.beautycn.activity.mei;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MorningPolicyWebViewClient extends WebViewClient {

     MorningPolicyWebViewClient(MorningPolicyActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        webview.loadUrl(url);
        return true;
    }

    final MorningPolicyActivity activity;
}
