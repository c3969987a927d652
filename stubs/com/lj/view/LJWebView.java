// Stand-in for com.lj.view.LJWebView (not served by any registry): a FrameLayout holding a WebView and a thin
// horizontal ProgressBar at its top that follows the page's loading progress and hides when it is done.
package com.lj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LJWebView extends FrameLayout {

	private final WebView webView;
	private final ProgressBar progressBar;

	public LJWebView(Context context) {
		this(context, null);
	}

	public LJWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		webView = new WebView(context);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		progressBar.setVisibility(View.GONE);
		addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				Gravity.TOP));
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
				progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
			}
		});
	}

	public void setJavaScriptEnabled(boolean enabled) {
		webView.getSettings().setJavaScriptEnabled(enabled);
	}

	public void setDomStorageEnabled(boolean enabled) {
		webView.getSettings().setDomStorageEnabled(enabled);
	}

	/** The progress bar's height in pixels. */
	public void setBarHeight(int height) {
		progressBar.getLayoutParams().height = height;
		progressBar.requestLayout();
	}

	public void requestFocusForWebView() {
		webView.requestFocus();
	}

	public void setWebViewClient(WebViewClient client) {
		webView.setWebViewClient(client);
	}

	public void loadUrl(String url) {
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
		webView.loadUrl(url);
	}

	public boolean canGoBack() {
		return webView.canGoBack();
	}

	public void goBack() {
		webView.goBack();
	}
}
