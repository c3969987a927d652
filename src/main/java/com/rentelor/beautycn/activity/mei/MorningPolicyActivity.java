/*
 * Shows the activity notice as a web page. A "url" extra is loaded as given; without it the page
 * is loaded by activity "id", and with neither a toast is shown and nothing loads. MorningActivity
 * passes a url and MorningDetailActivity passes an id.
 */
package com.rentelor.beautycn.activity.mei;

import android.content.Intent;
import android.os.Bundle;

import com.lj.view.LJWebView;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;

/**
 * 晨间活动需知
 */
public class MorningPolicyActivity extends BaseActivity {
    private LJWebView webView;

    // 晨间活动id
    private String activityId;
    // 跳转的网页链接
    private String pageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.user_message);
        super.onCreate(savedInstanceState);
        setTitleBar("活动须知", "", true);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                activityId = bundle.getString("id");
                pageUrl = bundle.getString("url");
            }
        }

        if (isEmpty(pageUrl)) {
            // 需要加载的HTML页面
            if (isEmpty(activityId)) {
                showLongToast("请求数据异常，请返回重试");
                return;
            } else {
                // The id is sent as a query parameter; webView must already be set by initViews at
                // this point.
                webView.loadUrl("http://m.appserver.example/activity/know.html" + "?id=" + activityId);
            }
        } else {
            webView.loadUrl(pageUrl);
        }
    }

    @Override
    public void initViews() {
        webView = (LJWebView) findViewById(R.id.showWV);
    }

    @Override
    public void initListeners() {
        // DOM storage is turned off, the bar height is set to 8 and focus is requested; page
        // events go to MorningPolicyWebViewClient.
        webView.setDomStorageEnabled(false);
        webView.setBarHeight(8);
        webView.requestFocusForWebView();

        webView.setWebViewClient(new MorningPolicyWebViewClient(this));
    }
}
