/*
 * Shows a paged list of hairstyle works for one style tag handed over by the launching screen, and
 * keeps each row's collect and praise state in step with changes made on another screen. onCreate
 * reads the title and tag, clears the shared "statusChange" flag, binds the adapter and asks for
 * page 1. onRefresh and onLoadMore reset or advance currentPage and call loadWorks again, which
 * sends its result to WorkListLoadCallback. onResume reads the status values another screen saved
 * to preferences, clears them and pushes them into the matching adapter row.
 */
package com.rentelor.beautycn.activity.mei;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.DesignerWork;

import java.util.List;

import app.adapter.HairstyleWorkAdapter;
import me.maxwin.view.XListView;
import app.util.AppPrefs;
import app.util.PositionClickListener;
import app.util.RequestHelper;
import app.util.Utils;

/**
 * 发型主题列表
 */
public class HairStyleLsActivity extends BaseActivity {

    HairstyleWorkAdapter workAdapter;
    List<DesignerWork> works;

    /**
     * Starts at 1; onRefresh sets it back to 1 and onLoadMore increments it before each request,
     * so it holds the page being fetched.
     */
    public int currentPage = 1; // 当前分页的页数
    int collectedBefore = 0;
    int likedBefore = 0;

    // 上个页面传过来的类目tag
    String styleTag;

    /**
     * Handed to the adapter as its row click callback, so row actions reach
     * WorkCollectLikeListener with this activity.
     */
    private PositionClickListener workListener = new WorkCollectLikeListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_onlylist);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("titlename");
            styleTag = intent.getStringExtra("tag");
            // Without a tag the request path cannot be built, so the screen stops after the toast
            // with no title, adapter or request.
            if (isEmpty(styleTag)) {
                showLongToast("请求数据异常，请稍后重试");
                return;
            }

            setTitleBar(title, "", true);

            // Clearing the flag here means onResume only acts on status changes recorded after
            // this list was opened.
            AppPrefs.saveInt("statusChange", 0, this);

            workAdapter = new HairstyleWorkAdapter(this, works, workListener);
            setListAdapter(workAdapter);

            currentPage = 1;
            loadWorks();
        }
    }

    /**
     * Prefers the stored setCode and falls back to adcode. Coordinates are appended only when both
     * are non-zero; for example page 2 at lat 31.2 and lng 121.4 ends with
     * "?page=2&lat=31.2&lng=121.4", while a missing location sends only the page.
     */
    final void loadWorks() {
        String setCode = AppPrefs.getString("setCode", this);
        if (Utils.isEmpty(setCode)) {
            setCode = AppPrefs.getString("adcode", this);
        }

        String url = "http://api.appserver.example/designer/near/work/c/" + setCode + "/t/" + styleTag
                + "?page=" + currentPage;
        float lat = AppPrefs.getFloat("latitude", 0, this);
        float lng = AppPrefs.getFloat("longitude", 0, this);
        if (lat != 0.0 && lng != 0.0) {
            url += ("&lat=" + lat + "&lng=" + lng);
        }

        RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new WorkListLoadCallback(this),
                new HairStyleLsErrorRetry(this), null, headers);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A value of 1 means another screen saved a new status; position picks the row, and
        // hasCollect and hasPraise carry its new values.
        int statusChange = AppPrefs.getInt("statusChange", 0, getApplicationContext());
        if (statusChange == 1) {
            int position = AppPrefs.getInt("position", 0, getApplicationContext());
            int collected = AppPrefs.getInt("hasCollect", 0, getApplicationContext());
            int praised = AppPrefs.getInt("hasPraise", 0, getApplicationContext());
            // All five keys are cleared before the row update, so a later resume without a new
            // change does not apply the same values again.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("statusChange", 0);
            editor.putString("workId", "");
            editor.putInt("position", 0);
            editor.putInt("hasCollect", 0);
            editor.putInt("hasPraise", 0);
            editor.apply();

            workAdapter.updateItemStatus(position, collected, praised);
        }
    }

    @Override
    public void initViews() {
        listView = (XListView) findViewById(R.id.lv_list);

        // With no divider drawable, the divider height still spaces the rows, leaving a 20-pixel
        // empty gap between them.
        listView.setDivider(null);
        listView.setDividerHeight(20);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public View.OnClickListener createRetryListener() {
        // Retry handling after a failed load goes to HairStyleLsRefreshClick.
        return new HairStyleLsRefreshClick(this);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadWorks();
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        loadWorks();
    }
}
