/*
 * Shows the logged-in user's advisories page by page. Loading starts from initListeners rather
 * than onCreate: with no user it opens LoginActivity, otherwise it binds the adapter, loads page 1
 * and wires row taps to MyAdvisoryItemClick. onRefresh and onLoadMore reset or advance page and
 * reload. A result with request code 100 while there is still no user closes the screen.
 */
package com.rentelor.beautycn.activity.mei;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.user.LoginActivity;
import com.rentelor.beautycn.bean.AdvisoryTO;

import java.util.List;

import app.adapter.AdvisoryAdapter3;
import me.maxwin.view.XListView;
import app.util.IntentUtil;
import app.util.RequestHelper;

/**
 * 我的咨询列表
 */
public class MyAdvisoryActivity extends BaseActivity {

    // 适配器
    AdvisoryAdapter3 advisoryAdapter;
    List<AdvisoryTO> advisories;

    // 当前分页的页数(第一页为1)
    int page;
    int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_onlylist);
        super.onCreate(savedInstanceState);

        setTitleBar("我的询问", "", true);

        MainApp.getInstance().sendLog(this, "9008", "");
    }
    
    /**
     * Only the page number is sent; results go to MyAdvisoryResponseHandler and failures to
     * MyAdvisoryIgnoreErrorHandler.
     */
    final void loadAdvisories() {
        String url = "http://api.appserver.example/advisory/my/get?page=" + page;
        showLoading();
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new MyAdvisoryResponseHandler(this),
                new MyAdvisoryIgnoreErrorHandler(this), null, headers);
    }

    @Override
    public void initViews() {
        listView = (XListView) findViewById(R.id.lv_list);
        listView.setDivider(null);
    }

    @Override
    public void initListeners() {
        // With no user the adapter, list and row taps are left unset.
        if (MainApp.user == null) {
            IntentUtil.startActivity(this, LoginActivity.class);
        } else {
            advisoryAdapter = new AdvisoryAdapter3(this, advisories);
            setListAdapter(advisoryAdapter);
            page = 1;
            loadAdvisories();

            listView.setOnItemClickListener(new MyAdvisoryItemClick(this));
        }
    }

    @Override
    public void onLoadMore() {
        page++;
        loadAdvisories();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadAdvisories();
    }

    @Override
    public View.OnClickListener createRetryListener() {
        // Retry handling after a failed load goes to MyAdvisoryRefreshClick.
        return new MyAdvisoryRefreshClick(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 with still no user closes the screen; every other code does nothing.
        switch (requestCode) {
            case 100:
                if (MainApp.user == null) {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
