/*
 * Shows one activity from a JSON bean passed in the intent, lets the user pick a date from a popup
 * and submits a reservation for that date. onCreate parses the bean, fills the views from it, then
 * requests the date calendar and a fresh copy of the detail through separate handler classes. The
 * change-date row opens the popup, a tapped date is written into dateView, and the pay button
 * reads dateView back to post the reservation. The pay button is disabled while a submission is
 * pending and re-enabled when no date is chosen, in onResume and in onActivityResult.
 */
package com.rentelor.beautycn.activity.mei;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Morning;
import com.rentelor.beautycn.bean.MorningDate;
import com.rentelor.beautycn.bean.MorningShop;

import java.util.List;

import app.adapter.DateAdapter2;
import me.maxwin.view.XListView;
import app.util.BitmapUtil;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.RequestHelper;
import app.util.Utils;

/**
 * 晨间活动详情
 */
public class MorningDetailActivity extends BaseActivity {

    private TextView beginTimeView;
    private TextView endTimeView;
    private TextView priceView;
    private TextView oldPriceView;
    private TextView reserveCountView;
    private ImageView productImage;
    // 文字描述
    private TextView nameView;
    private TextView descView;
    private TextView productNameView;

    private LinearLayout designerLayout;
    private TextView addressView;
    private ImageView headImage;
    private ImageView packageImage;

    private RelativeLayout changeDateLayout; // 调整预约时间按钮
    private TextView dateView; // 预约日期
    private TextView weekView; // 预约周数
    TextView payButton; // 创建订单操作按钮
    // 预约日期列表和Popup 布局
    private PopupWindow datePopup;
    private View popupView; // 预约日期列表布局
    private XListView dateListView;
    private DateAdapter2 dateAdapter;
    /**
     * Read by showDatePopup, which refuses to open the popup while this is null or empty.
     */
    List<MorningDate> dates;

    /**
     * Parsed from the intent; fillViews and loadCalendar read it directly, so they run only after
     * parsing succeeds.
     */
    Morning morning;
    // 晨间活动id
    private String morningId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.morning_detail);
        super.onCreate(savedInstanceState);

        setTitleBar("活动详情", "活动须知", true);

        String json = getIntent().getStringExtra("strBean");
        if (isEmpty(json)) {
            showLongToast("请求数据异常，请稍后重试");
            return;
        }
        // MorningTypeToken supplies the Gson target type for the bean.
        morning = (Morning) GsonHelper.getInstance().parseType(json, new MorningTypeToken(this).getType());
        if (morning == null) {
            showLongToast("请求数据异常，请稍后重试");
            return;
        }
        // Used by the detail request, the notice screen and the reservation request.
        morningId = morning.getId();

        fillViews();

        // Created before any request is sent; showDatePopup later binds this same instance to its
        // list.
        dateAdapter = new DateAdapter2(this, dates);
        loadCalendar();

        loadDetail();
    }

    /**
     * Fetches the current record by id; failures go to MorningDetailReloadErrorHandler.
     */
    private void loadDetail() {
        String url = "http://api.appserver.example/activity/new/get/" + morningId;
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new MorningDetailResponseHandler(this),
                new MorningDetailReloadErrorHandler(this), null, headers);
    }

    final void fillViews() {
        String beginTime = morning.getBeginTime();
        String endTime = morning.getEndTime();

        // 清理秒
        if (!isEmpty(beginTime) && beginTime.length() >= 5) {
            Utils.setTextOrUnknown(beginTimeView, beginTime.substring(0, 5));
        } else {
            Utils.setTextOrUnknown(beginTimeView, beginTime);
        }
        if (!isEmpty(endTime) && endTime.length() >= 5) {
            Utils.setTextOrUnknown(endTimeView, endTime.substring(0, 5));
        } else {
            Utils.setTextOrUnknown(endTimeView, endTime);
        }
        // Concatenation with an empty string turns each value into text before display.
        Utils.setTextOrUnknown(reserveCountView, "" + morning.getReserves());
        Utils.setTextOrUnknown(priceView, "" + morning.getPrice());
        Utils.setTextOrUnknown(oldPriceView, "" + morning.getOriPrice());
        // setFlags replaces every paint flag with strike-through plus anti-alias, so the original
        // price shows crossed out.
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The description and product name views start hidden and are shown only when their text
        // is non-empty.
        descView.setVisibility(View.GONE);
        if (Utils.isEmpty(morning.getDesc())) {
            Utils.setTextOrUnknown(descView, "");
        } else {
            Utils.setTextOrUnknown(descView, morning.getDesc());
            descView.setVisibility(View.VISIBLE);
        }
        // 产品名称显示
        productNameView.setVisibility(View.GONE);
        if (Utils.isEmpty(morning.getName())) {
            Utils.setTextOrUnknown(productNameView, "");
        } else {
            Utils.setTextOrUnknown(productNameView, "(" + morning.getName() + ")");
            productNameView.setVisibility(View.VISIBLE);
        }

        // Without a shop the address view keeps its layout text.
        MorningShop shop = morning.getShop();
        if (shop != null) {
            Utils.setTextOrUnknown(addressView, shop.getAddress());
        }
        // 活动图片
        BitmapUtil.loadImage(this, morning.getImage(), productImage, 350, 0, R.drawable.icon_nopic, null);
        BitmapUtil.loadImage(this, morning.getPackageImage(), packageImage, 150, 0, R.drawable.icon_nopic, null);
    }

    @Override
    public void initViews() {
        beginTimeView = (TextView) findViewById(R.id.tv_begintime);
        endTimeView = (TextView) findViewById(R.id.tv_endtime);
        priceView = (TextView) findViewById(R.id.tv_price);
        oldPriceView = (TextView) findViewById(R.id.tv_price_old);
        reserveCountView = (TextView) findViewById(R.id.tv_cishu);
        nameView = (TextView) findViewById(R.id.tv_name);
        productNameView = (TextView) findViewById(R.id.tv_prd);
        descView = (TextView) findViewById(R.id.tv_prj);
        productImage = (ImageView) findViewById(R.id.iv_img);
        designerLayout = (LinearLayout) findViewById(R.id.ll_designer);
        addressView = (TextView) findViewById(R.id.tv_addr);
        headImage = (ImageView) findViewById(R.id.iv_head);
        packageImage = (ImageView) findViewById(R.id.iv_prod_logo);

        changeDateLayout = (RelativeLayout) findViewById(R.id.rl_changedate);
        dateView = (TextView) findViewById(R.id.tv_date);
        weekView = (TextView) findViewById(R.id.tv_week);
        payButton = (TextView) findViewById(R.id.btn_pay);
    }

    @Override
    public void initListeners() {
        // The change-date row opens the date popup through MorningDetailButtonClick, and the pay
        // button submits through MorningDetailActionClick.
        changeDateLayout.setOnClickListener(new MorningDetailButtonClick(this));

        productImage.setOnClickListener(new MorningShopClick(this));

        payButton.setOnClickListener(new MorningDetailActionClick(this));
    }

    @Override
    public void onTitleActionClick() {
        // Only the id is passed, so MorningPolicyActivity loads its notice page by id.
        Bundle bundle = new Bundle();
        bundle.putString("id", morningId);
        IntentUtil.startActivity(this, MorningPolicyActivity.class, bundle);
    }

    private void loadCalendar() {
        // Failures go to MorningDetailIgnoreErrorHandler.
        String url = "http://api.appserver.example/activity/calendar/" + morning.getId();
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new MorningDateResponseHandler(this),
                new MorningDetailIgnoreErrorHandler(this), null, headers);
    }

    /**
     * The date text written here is what submitReservation later sends.
     */
    void showSelectedDate(MorningDate activityDate) {
        Utils.setTextOrUnknown(dateView, activityDate.getDate());
        Utils.setTextOrUnknown(weekView, activityDate.getWeek());
    }

    /**
     * The popup is built once, on the first call with dates, and later calls only show it again.
     */
    final void showDatePopup() {
        if (dates == null || dates.size() == 0) {
            showLongToast("没有日期");
            return;
        }

        // A null list view marks that the popup has not been built yet.
        if (dateListView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popupView = layoutInflater.inflate(R.layout.order_list, null);

            dateListView = (XListView) popupView.findViewById(R.id.list_order_pop); // 日期列表
            LinearLayout retLayout = (LinearLayout) popupView.findViewById(R.id.ll_return);

            RelativeLayout youhuiLayout = (RelativeLayout) popupView.findViewById(R.id.rl_tuijian);
            youhuiLayout.setVisibility(View.GONE);

            TextView titleView = (TextView) popupView.findViewById(R.id.tv_title);

            // Pull-to-refresh and load-more are turned off, as the date list is not paged.
            dateListView.setPullRefreshEnable(false);
            dateListView.setPullLoadEnable(false);
            dateListView.setAdapter(dateAdapter);
            dateListView.setOnItemClickListener(new DateItemClickListener());

            titleView.setText("请选择日期");
            dateAdapter.setDates(dates);
            dateAdapter.notifyDataSetChanged();

            retLayout.setOnClickListener(new MorningDetailSubmitClick(this));

            datePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // A background drawable is set so that outside touches and the back key can dismiss
            // the popup on older Android versions.
            datePopup.setBackgroundDrawable(new BitmapDrawable());
            datePopup.setOutsideTouchable(true);
            datePopup.setFocusable(true);
            datePopup.setAnimationStyle(R.style.anim_in_and_out);
        }
        // Gravity.FILL with match-parent size covers the whole window.
        datePopup.showAtLocation(popupView, Gravity.FILL, 0, 0);
    }

    /**
     * Does nothing when the popup was never built or is already hidden.
     */
    final void dismissDatePopup() {
        if (datePopup != null && datePopup.isShowing()) {
            datePopup.dismiss();
        }
    }

    /**
     * The button is disabled before anything else, so a second tap cannot start another submission
     * while this one runs.
     */
    final void submitReservation() {
        payButton.setEnabled(false);
        payButton.setText("正在提交，请稍等");

        String date = dateView.getText().toString();
        if (isEmpty(date)) {
            showToast("请您选择时间");
            // 未选日期时恢复按钮，以便选择后重新提交
            payButton.setEnabled(true);
            payButton.setText("确定预约");
            return;
        }

        showSystemMessage("正在生成订单，请稍后……");

        // The date goes into the query exactly as displayed; the result goes to
        // MorningOrderResponseHandler and failures to MorningDetailLoadErrorHandler.
        String url = "http://api.appserver.example/activity/reserve/" + morningId + "?date=" + date;
        RequestHelper.post(MainApp.getInstance().getRequestQueue(), url, new MorningOrderResponseHandler(this),
                new MorningDetailLoadErrorHandler(this), null, headers);
    }

    /**
     * Clears the progress dialog and re-enables the button each time the screen returns to the
     * foreground, so a submission that left this screen does not leave it locked.
     */
    @Override
    public void onResume() {
        super.onResume();

        dismissProgressDialog();
        payButton.setEnabled(true);
        payButton.setText("确定预约");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every request code, 100 or any other, gets the same reset.
        switch (requestCode) {
            case 100:
                dismissProgressDialog();
                payButton.setEnabled(true);
                payButton.setText("确定预约");
                break;
            default:
                dismissProgressDialog();
                payButton.setEnabled(true);
                payButton.setText("确定预约");
                break;
        }
    }

    /**
     * Closes the popup and shows the tapped date.
     */
    private class DateItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 头的id = -1
            if (id == -1)
                return;

            // A null item leaves the popup open and asks the user to pick again.
            MorningDate activityDate = (MorningDate) parent.getItemAtPosition(position);
            if (activityDate != null) {
                dismissDatePopup();
                showSelectedDate(activityDate);
            } else {
                showToast("数据异常，请重新选择");
            }
        }
    }

}
