/*
 * Shows the user agreement in a web view: initViews binds it, and initListeners enables DOM
 * storage, sets the bar height and focus, installs PolicyWebViewClient and only then loads the
 * fixed policy page.
 */
package com.rentelor.beautycn.activity.user;

import android.os.Bundle;

import com.lj.view.LJWebView;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;

//功能说明：用户协议页面
public class UserPolicyActivity extends BaseActivity {
	private LJWebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.user_message);
		super.onCreate(savedInstanceState);
		setTitleBar("用户协议", "", true);
	}

	// 设置控件
	@Override
	public void initViews() {
		webView = (LJWebView) findViewById(R.id.showWV);
	}

	// 设置事件
	@Override
	public void initListeners() {
		webView.setDomStorageEnabled(true);
		webView.setBarHeight(8);
		webView.requestFocusForWebView();
		webView.setWebViewClient(new PolicyWebViewClient(this));
		webView.loadUrl("http://cdn.salon-app.example/beautypolicy.html");
	}
}
