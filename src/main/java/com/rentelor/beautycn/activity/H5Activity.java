/*
 * Shows a web page whose address and title come in the launch extras, and closes at once with a
 * toast when the address is empty.
 */
package com.rentelor.beautycn.activity;

import android.os.Bundle;

import com.lj.view.LJWebView;

/**
 * A web page from the extras "url" and "title"; links open inside it.
 */
public class H5Activity extends BaseActivity {

	private LJWebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.h5);
		super.onCreate(savedInstanceState);
		setTitleBar(getIntent().getStringExtra("title"), "", true);

		String url = getIntent().getStringExtra("url");
		if (isEmpty(url)) {
			showLongToast("页面地址获取失败，请稍后重试");
			finish();
			return;
		}
		webView.loadUrl(url);
	}

	@Override
	public void initViews() {
		webView = (LJWebView) findViewById(R.id.wv_h5);
	}

	@Override
	public void initListeners() {
		webView.setDomStorageEnabled(true);
		webView.setBarHeight(8);
		webView.requestFocusForWebView();
		// Page navigation goes to H5UrlLoadingClient, which is given this activity.
		webView.setWebViewClient(new H5UrlLoadingClient(this));
	}
}
