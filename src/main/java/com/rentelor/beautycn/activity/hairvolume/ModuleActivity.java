/*
 * Lists the works of one tag, received as the tag_id and tag_name extras, in a two-column
 * pull-to-refresh grid that is paged and sorted by three buttons. Buttons and pulls set the shared
 * page and sortType fields, then call loadTagWorks for sort 1 or 2 and loadNearbyWorks for sort 3.
 * The network callbacks add works to the adapter or step page back on failure, and each ends with
 * finishLoading. On resume, a collect or praise change left in preferences is applied to one
 * adapter row.
 */
package com.rentelor.beautycn.activity.hairvolume;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.adapter.WorkAdapter;
import app.util.AppPrefs;
import app.util.IntentUtil;
import app.util.NetworkUtil;
import app.util.RequestHelper;
import app.util.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Work;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ModuleActivity extends BaseActivity implements View.OnClickListener {
    private RadioButton popularRadio;
    private RadioButton newestRadio;
    private RadioButton distanceRadio;
    PullToRefreshGridView refreshLayout;
    GridView contentGrid;
    WorkAdapter adapter;
    TextView emptyView;

    private String tagId;
    /**
     * Page to request, starting at 1; a pull up raises it before loading, and a failed or unsent
     * load lowers it again, never below 1.
     */
    int page = 1;
    /**
     * 1 popular, 2 newest, 3 distance, as set by the buttons; 3 also routes loading to
     * loadNearbyWorks.
     */
    int sortType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.bhsb_module);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.tagId = intent.getStringExtra("tag_id");
        setTitleBar(intent.getStringExtra("tag_name"), "", true);
        page = 1;
        sortType = 1;
        showDataLoadingHint();
        loadTagWorks();
    }

    @Override
    public void initViews() {
        this.popularRadio = (RadioButton) this.findViewById(R.id.rb_popular);
        this.newestRadio = (RadioButton) this.findViewById(R.id.rb_newest);
        this.distanceRadio = (RadioButton) this.findViewById(R.id.rb_distance);
        this.emptyView = (TextView) this.findViewById(R.id.tv_empty_content);
        refreshLayout = (PullToRefreshGridView) findViewById(R.id.fl_detail_content);
        contentGrid = refreshLayout.getRefreshableView();
        this.contentGrid.setNumColumns(2);
    }

    @Override
    public void initListeners() {
        this.popularRadio.setOnClickListener(this);
        this.newestRadio.setOnClickListener(this);
        this.distanceRadio.setOnClickListener(this);

        // The adapter starts empty and callbacks append each loaded page to it, so pages build up
        // until a button or a pull down clears it.
        this.adapter = new WorkAdapter(this, R.layout.adapter_child_item, new ArrayList<Work>());
        this.contentGrid.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new ModuleRefreshListener(this));
    }


    @Override
    public void onClick(View view) {
        // Each order starts again from its first page.
        page = 1;
        switch (view.getId()) {
            case R.id.rb_popular:
                adapter.clear();
                sortType = 1;
                loadTagWorks();
                break;
            case R.id.rb_newest:
                adapter.clear();
                sortType = 2;
                loadTagWorks();
                break;
            case R.id.rb_distance:
                adapter.clear();
                sortType = 3;
                loadNearbyWorks();
                break;
        }
    }

    /**
     * Requests one page of the tag's works with the current page and sortType in the query string.
     * WorkListCallback appends the result and WorkListErrorCallback undoes the page step; both end
     * in finishLoading.
     */
    final void loadTagWorks() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            IntentUtil.showToast(this, R.string.str_sys_network_error);
            // A pull up that sends nothing gives back the page it raised to.
            if (page > 1) {
                page--;
            }
            // finishLoading still ends the pull's refreshing state when nothing was sent.
            finishLoading();
            return;
        }
        String url = String.format("http://api.salon.example/designer/work/price/country/t/%1$s?page=%2$d&deviceType=%3$d&sortType=%4$d&sexType=%5$d",
                tagId, this.page, 3, this.sortType, 0);
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new WorkListCallback(this),
                new WorkListErrorCallback(this), null, headers);
    }

    /**
     * Shared end of every load path: calls the inherited showEmpty, redraws the grid with the
     * adapter's current items and ends the pull-to-refresh state.
     */
    final void finishLoading() {
        showEmpty();
        this.adapter.notifyDataSetChanged();
        this.refreshLayout.onRefreshComplete();
    }

    /**
     * Distance-sorted variant that sends page and sort in a parameter map instead of the query
     * string, always with sortType 3; the Price callbacks answer it.
     */
    final void loadNearbyWorks() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            IntentUtil.showToast(this, R.string.str_sys_network_error);
            if (page > 1) {
                page--;
            }
            emptyView.setText(getText(R.string.str_sys_data_empty));
            this.contentGrid.setEmptyView(emptyView);
            finishLoading();
            return;
        }

        Map<String, String> params = new HashMap<>();
        float latitude = AppPrefs.getFloat("latitude", 0.0f, this);
        float longitude = AppPrefs.getFloat("longitude", 0.0f, this);
        // Coordinates default to 0 when none were stored, so they are sent only when both are
        // non-zero; for example, a stored latitude with longitude 0 sends neither.
        if(latitude != 0 && longitude != 0) {
            params.put("lat", "" + latitude);
            params.put("lng", "" + longitude);
        }

        params.put("page", "" + page);
        params.put("deviceType", "3");
        params.put("sortType", "3");
        params.put("sexType", "0");

        // The chosen city code wins; otherwise the located area code is used
        String areaCode = AppPrefs.getString("setCode", this);
        areaCode = Utils.isEmpty(areaCode) ? AppPrefs.getString("adcode", this) : areaCode;
        String url = String.format("http://api.salon.example/designer/work/price/c/%1$s/t/%2$s", areaCode, tagId);
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new PriceWorkListCallback(this),
                new PriceWorkListErrorCallback(this), params, headers);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A statusChange of 1 means a position with new hasCollect and hasPraise values is waiting
        // in preferences.
        boolean statusChange = preferences.getInt("statusChange", 0) == 1;
        if (statusChange) {
            int position = preferences.getInt("position", 0);
            int hasCollect = preferences.getInt("hasCollect", 0);
            int hasPraise = preferences.getInt("hasPraise", 0);

            // The stored values are reset before the adapter is updated, so later resumes do not
            // apply the same change again.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("statusChange", 0);
            editor.putString("workId", "");
            editor.putInt("position", 0);
            editor.putInt("hasCollect", 0);
            editor.putInt("hasPraise", 0);
            editor.apply();

            adapter.updateCollectAndLike(position, hasCollect, hasPraise);
        }
    }
}
