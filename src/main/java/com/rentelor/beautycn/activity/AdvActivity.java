/*
 * Shows a promotion page in an LJWebView, loading the URL passed in the advUrl extra. If the
 * intent, its extras or the URL is missing, the activity goes to MainActivity instead. The back
 * key goes there too.
 */
package com.rentelor.beautycn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import app.util.IntentUtil;

import com.lj.view.LJWebView;

public class AdvActivity extends BaseActivity 
{
	private LJWebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.user_message);
		super.onCreate(savedInstanceState);
		setTitleBar("推广","",true);
		Intent intent = getIntent();
		if (intent == null)
		{
			goBack();
			return;
		}
		Bundle bundle = intent.getExtras();
		if (bundle != null)
		{
			String advUrl = bundle.getString("advUrl");
			if(!isEmpty(advUrl))
			{
				webView.loadUrl(advUrl);
			}
			else
			{
				goBack();
			}
		}
		else
		{
			goBack();
		}
	}

	@Override
	public void initViews() 
	{
		webView = (LJWebView) findViewById(R.id.showWV);
	}
	
	@Override
	public void initListeners() 
	{
		webView.setDomStorageEnabled(true);
		webView.setBarHeight(8);
		webView.requestFocusForWebView();
		webView.setWebViewClient(new AdvWebViewClient(this));	
	}

	/**
	 * Always starts MainActivity and finishes this activity rather than going back to the previous
	 * screen.
	 */
	@Override
	public void goBack()
	{
		IntentUtil.startActivity(this, MainActivity.class);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			goBack();
			// Returning false reports the key as unhandled, but goBack has already finished the
			// activity.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
