/*
 * Shows a web page in the embedded web view, loaded from a fixed default address or from the "url"
 * extra, and lets the back key walk the page history before the screen closes. The same extras
 * decide whether the message button is shown and whether a keyword is kept with a click handler
 * attached. Cookie sync is started and session cookies are cleared before the page loads.
 */
package com.rentelor.beautycn.activity.user;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;

import com.lj.view.LJWebView;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;

public class MyMessDetailActivity extends BaseActivity implements View.OnClickListener{

	private LJWebView webView;
	
	private Button messageButton;
	/**
	 * Set only when the extras hold both a non-empty "url" and a non-empty "keyword"; otherwise it
	 * stays null.
	 */
	private String keyword;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before the base class's onCreate runs, so the views exist by the time
		// the base class works with the screen.
		setContentView(R.layout.user_message);
		super.onCreate(savedInstanceState);
		this.setTitleBar("消息中心", "", true);
	}

	@Override
	public void initViews() {
		this.webView = (LJWebView) this.findViewById(R.id.showWV);
		
		this.messageButton = (Button) this.findViewById(R.id.btn_msg);
	}

	@Override
	public void initListeners() {
		webView.setJavaScriptEnabled(true);
		webView.setDomStorageEnabled(true);
		webView.setBarHeight(8);
		webView.requestFocusForWebView();

		webView.setWebViewClient(new MessDetailWebViewClient(MyMessDetailActivity.this));

		// The sync manager must be created before getInstance is called on it; session cookies are
		// then removed so the page loads without session cookies left from earlier loads.
		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance().removeSessionCookie();
		String url = "http://api.salon.example/html/systemNoticeListContent.html?product=desktop&wxId=";
		Bundle bundle = this.getIntent().getExtras();
		// Without a non-empty "url" extra the default address is loaded and the button keeps the
		// visibility given in the layout.
		if (bundle != null && !isEmpty(bundle.getString("url"))) {
			url = bundle.getString("url");
			
			
			// getBoolean yields false when the key is absent, so a missing "showBtn" hides the
			// button.
			if(bundle.getBoolean("showBtn")) {
				this.messageButton.setVisibility(View.VISIBLE);
			} else {
				this.messageButton.setVisibility(View.GONE);
			}
			
			if(!isEmpty(bundle.getString("keyword"))) {
				keyword = bundle.getString("keyword");
				messageButton.setOnClickListener(this);
			} 
			
			
			Log.d("url", url);
		}
		webView.loadUrl(url);
	}


	@Override
	public void onClick(View v) {
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;

		// 监听后退按钮
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	@Override
	public void goBack() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			this.finishWithAnimation();
		}
	}

	@Override
	public View.OnClickListener createRetryListener() {
		return null;
	}
}
