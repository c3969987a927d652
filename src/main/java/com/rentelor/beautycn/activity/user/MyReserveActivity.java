/*
 * Shows the signed-in user's reservations as a paged list fetched from the booking server, with a
 * title-bar popup that filters the list by status. Two fields drive every request: loadReserves
 * puts page and status into the query string. Refresh, load-more and filter changes each adjust
 * those fields before calling loadReserves. The response and error handlers, the item click
 * listener and the popup row listeners are separate classes, each constructed with a reference to
 * this activity.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.adapter.ReserveAdapter;
import app.util.IntentUtil;
import app.util.RequestHelper;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Reserve;

import java.util.List;

import me.maxwin.view.XListView;

public class MyReserveActivity extends BaseActivity {
    List<Reserve> reserves;
    ReserveAdapter reserveAdapter;
    private PopupWindow filterPopup;
    /**
     * Page number sent to the server, where 1 is the first page; it is reset to 1 on refresh and
     * on each filter change, and raised by one on load-more.
     */
    int page = 1;
    /**
     * Status filter sent in the query; -1 is sent until resetAndReload stores another value.
     */
    int status = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_onlylist);
        super.onCreate(savedInstanceState);
        setTitleBar("我的预约", "预约状态", true);
        reserveAdapter = new ReserveAdapter(this, reserves);
        setListAdapter(reserveAdapter);

        listView.setOnItemClickListener(new ReserveItemClickListener(this));
        page = 1;

        loadReserves();
    }

    @Override
    public void initViews() {
        listView = (XListView) findViewById(R.id.lv_list);
        listView.setDivider(null);
    }

    @Override
    public void initListeners() {
        // With no signed-in user the login screen is opened, without finishing this activity.
        if (MainApp.user == null) {
            IntentUtil.startActivity(this, LoginActivity.class);
        }
    }

    @Override
    public void onTitleActionClick() {
        // The status filter popup is built anew and shown each time onTitleActionClick runs.
        showStatusPopup();
    }

    /**
     * 显示过滤状态对话框
     */
    private void showStatusPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.pop_order_status, null);
        // MATCH_PARENT both ways, so the popup fills the width and height it is given.
        filterPopup = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        filterPopup.setAnimationStyle(R.style.anim_in_and_out);
        LinearLayout llBuxian = ((LinearLayout) customView.findViewById(R.id.ll_buxian));
        LinearLayout llYijiedan = ((LinearLayout) customView.findViewById(R.id.ll_yijiedan));
        LinearLayout llWeijiedan = ((LinearLayout) customView.findViewById(R.id.ll_weijiedan));
        LinearLayout llYiquxiao = ((LinearLayout) customView.findViewById(R.id.ll_yiquxiao));
        LinearLayout llDaixiangying = ((LinearLayout) customView.findViewById(R.id.ll_daixiangying));
        LinearLayout llYiguoqi = ((LinearLayout) customView.findViewById(R.id.ll_yiguoqi));
        LinearLayout llClose = ((LinearLayout) customView.findViewById(R.id.ll_close));
        // A background drawable is set together with outside-touchable and focusable, so a touch
        // outside the popup or the back key can close it.
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        filterPopup.update();
        // Anchored directly below the title bar with no offset.
        filterPopup.showAsDropDown(titleLayout, 0, 0);
        llBuxian.setOnClickListener(new ReserveFilterAllClickListener(this));
        llDaixiangying.setOnClickListener(new ReserveFilterPendingClickListener(this));
        llYijiedan.setOnClickListener(new ReserveFilterAcceptedClickListener(this));
        llWeijiedan.setOnClickListener(new ReserveFilterUnacceptedClickListener(this));
        llYiquxiao.setOnClickListener(new ReserveFilterCancelledClickListener(this));
        llYiguoqi.setOnClickListener(new ReserveFilterExpiredClickListener(this));
        llClose.setOnClickListener(new ReserveReloadClickListener(this));
    }

    /**
     * Acts only on a popup that is showing and clears the field afterward; a popup that exists but
     * is not showing keeps its reference.
     */
    final void dismissPopup() {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
            filterPopup = null;
        }
    }

    /**
     * Starts the list over for a new status: page goes back to 1 before loadReserves reads it, and
     * the popup is dismissed after the request is sent.
     */
    void resetAndReload(int status) {
        page = 1;
        this.status = status;
        loadReserves();
        dismissPopup();
    }

    @Override
    public void showLoading() {
        // Only the first page empties the adapter, so a refresh or a new filter never shows rows
        // of the old query while loading; on later pages the current rows stay visible.
        if (page == 1) {
            reserveAdapter.setReserves(null);
            reserveAdapter.notifyDataSetChanged();
        }
        super.showLoading();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadReserves();
    }

    @Override
    public void onLoadMore() {
        // Raises the page before loading, e.g. from 1 to 2, so the request asks for page=2 with
        // the same status.
        page++;
        loadReserves();
    }

    private void loadReserves() {
        // Built from the fields at call time, e.g. page 1 and status -1 give page=1&status=-1.
        String uri = "http://booking.example/reserve/user/get?page=" + page + "&status=" + status;
        showLoading();
        // The request carries the headers field inherited from the base class; results go to
        // ReserveListResponseHandler and failures to ReserveErrorHandler.
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), uri, new ReserveListResponseHandler(this), new ReserveErrorHandler(this), null, headers);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 100: if still no user is signed in when the launched screen returns,
            // this list is closed.
            case 100: {
                if (MainApp.user == null) {
                    finish();
                }
            }
            break;
            default:
                break;
        }
    }
}
