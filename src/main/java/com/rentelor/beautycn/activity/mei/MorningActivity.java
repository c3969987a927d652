/*
 * Shows a paged list of activities for the current area, optionally filtered by activity type,
 * with an optional notice page. onCreate reads the type, layout model, title and notice link from
 * the intent, picks the row layout, binds the adapter and loads page 1. onRefresh and onLoadMore
 * reset or advance page and call loadMornings again, whose result goes to
 * MorningListResponseHandler. Row taps go to MorningItemClick, and the title action opens
 * MorningPolicyActivity with the notice link.
 */
package com.rentelor.beautycn.activity.mei;

import android.content.Intent;
import android.os.Bundle;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Morning;

import java.util.List;

import app.adapter.MorningAdapter;
import me.maxwin.view.XListView;
import app.util.AppPrefs;
import app.util.IntentUtil;
import app.util.RequestHelper;
import app.util.Utils;

/**
 * 门店优惠
 */
public class MorningActivity extends BaseActivity {

    // 适配器
    MorningAdapter adapter;
    /**
     * Handed to the adapter when it is built in onCreate.
     */
    List<Morning> activities;

    // 当前分页的页数(第一页为1)
    int page;

    // 活动类型id
    private String typeId;

    // 布局类型
    private int modelType;
    // 需知链接
    private String readmeUrl;

    // item layout
    private int itemLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_onlylist);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        typeId = intent.getStringExtra("type"); // 获得活动类型id
        modelType = intent.getIntExtra("modelType", 0);
        String typeName = intent.getStringExtra("typeName");
        readmeUrl = intent.getStringExtra("readmeUrl");
        // A missing title falls back to a default label.
        if (Utils.isEmpty(typeName)) {
            typeName = "门店优惠活动";
        }
        // An action label is passed only when a notice link exists, so the title action has a link
        // to open.
        if (Utils.isEmpty(readmeUrl)) {
            setTitleBar(typeName, "", true);
        } else {
            // 需要设置需知按钮
            setTitleBar(typeName, "活动须知", true);
        }

        itemLayout = R.layout.adapter_activity_item;
        // modelType 2 picks the washing row layout; any other value, including 0 when the extra is
        // missing, keeps the default row.
        if (modelType == 2) {
            itemLayout = R.layout.adapter_activity_washing_item;
        }
        adapter = new MorningAdapter(this, activities, itemLayout);
        setListAdapter(adapter);

        page = 1;
        loadMornings();

        MainApp.getInstance().sendLog(this, "0119", null);
    }

    // 获取活动列表
    private void loadMornings() {
        // 根据当前地址id 加载
        String setCode = AppPrefs.getString("setCode", this);
        // Area code comes from setCode, then adcode, then a fixed default, so the path segment is
        // never empty.
        if (Utils.isEmpty(setCode)) {
            setCode = AppPrefs.getString("adcode", this);
        }
        if (Utils.isEmpty(setCode)) {
            setCode = "310000";
        }

        // typeId is added only when present, and coordinates only when both are non-zero; page 1
        // with type "5" and no location gives "get?page=1&typeId=5".
        String url = "http://api.appserver.example/activity/new/c/" + setCode + "/get?page=" + page;
        if (!Utils.isEmpty(typeId)) {
            url += ("&typeId=" + typeId);
        }
        float lat = AppPrefs.getFloat("latitude", 0, this);
        float lng = AppPrefs.getFloat("longitude", 0, this);
        if (lat != 0.0 && lng != 0.0) {
            url += ("&lat=" + lat + "&lng=" + lng);
        }

        // The loading view is shown before every request, including refresh and load-more.
        showLoading();
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new MorningListResponseHandler(this),
                new MorningErrorRetry(this), null, headers);
    }

    @Override
    public void initViews() {
        listView = (XListView) findViewById(R.id.lv_list);
        listView.setDivider(null);
    }

    @Override
    public void initListeners() {
        listView.setOnItemClickListener(new MorningItemClick(this));
    }

    @Override
    public void onTitleActionClick() {
        Bundle bundle = new Bundle();
        // A random parameter name and value are appended, for example "?v4821=0.37", so the URL
        // differs on each open; the link is expected to carry no query string of its own.
        bundle.putString("url", readmeUrl + "?v" + Math.round(Math.random() * 10000) + "="
                + Math.random());
        IntentUtil.startActivity(this, MorningPolicyActivity.class, bundle);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadMornings();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadMornings();
    }
}
