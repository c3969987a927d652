/*
 * Shows one reservation in detail and links out to its shop, designer, order and review screens. A
 * reservation can arrive two ways: as a JSON string extra that is parsed with Gson and displayed
 * at once, or as an id that starts a server fetch handled by ReserveDetailResponseHandler. When
 * both extras are present, both paths run. showReserve writes the reserve field into the views
 * using the status colors loaded in initListeners. onClick reads the same field to build the
 * bundle for the next screen.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.BitmapUtil;
import app.util.DateUtils;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.RequestHelper;
import app.util.Utils;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.order.DesignerDetailActivity;
import com.rentelor.beautycn.activity.order.ShopDetailActivity;
import com.rentelor.beautycn.bean.DesignerWork;
import com.rentelor.beautycn.bean.Reserve;
import com.rentelor.beautycn.bean.ReserveTag;
import com.rentelor.beautycn.bean.ShopTO;
import com.rentelor.beautycn.bean.WorkImage;
import com.rentelor.beautycn.view.LineBreakLayout;

import java.util.ArrayList;
import java.util.List;

public class MyReserveDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-visible; set from the strBean extra here and read by showReserve and onClick.
     */
    Reserve reserve;
    private RelativeLayout shopLayout, designerLayout, orderLayout;
    private TextView shopNameText, designerNameText, dateText, statusText, judgeButton, orderIdText;
    private LinearLayout imagesLayout, tagsLayout;
    private LineBreakLayout tagsContainer;
    private ImageView imageView1, imageView2, imageView3;
    /**
     * Text colors for status codes 0 to 4, in that order.
     */
    private int colorPending, colorAccepted, colorRejected, colorCancelled, colorExpired;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.user_myreserve_detail);
        super.onCreate(savedInstanceState);
        setTitleBar("预约详情", "", true);
        Intent intent = getIntent();
        String strBean = intent.getStringExtra("strBean");
        if (!Utils.isEmpty(strBean)) {
            try {
                reserve = GsonHelper.getInstance().parseObject(strBean, Reserve.class);
            } catch (Exception e) {
                // Any parse failure leaves reserve null, so showReserve is skipped and onClick
                // returns early.
                reserve = null;
            }
            if (reserve != null)
                showReserve();
        }
        String reserveId = intent.getStringExtra("reserveId");
        // Runs whether or not strBean was parsed, so both sources can be used in one launch.
        if (!isEmpty(reserveId))
            loadReserveById(reserveId);
    }

    private void loadReserveById(String reserveId) {
        // %1$s takes the id, e.g. id abc gives the path /reserve/abc/get.
        String uri = String.format("http://booking.example/reserve/%1$s/get", reserveId);
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), uri, new ReserveDetailResponseHandler(this), new ReserveDetailErrorHandler(this), null, headers);
    }

    @Override
    public void initViews() {
        shopLayout = (RelativeLayout) findViewById(R.id.rl_shop);
        designerLayout = (RelativeLayout) findViewById(R.id.rl_designer);
        orderLayout = (RelativeLayout) findViewById(R.id.rl_id);
        judgeButton = (TextView) findViewById(R.id.tv_judge);
        shopNameText = (TextView) findViewById(R.id.tv_shopname);
        designerNameText = (TextView) findViewById(R.id.tv_empname);
        dateText = (TextView) findViewById(R.id.tv_date_s);
        statusText = (TextView) findViewById(R.id.tv_status);
        orderIdText = (TextView) findViewById(R.id.tv_id);
        imageView1 = (ImageView) findViewById(R.id.iv_img1);
        imageView2 = (ImageView) findViewById(R.id.iv_img2);
        imageView3 = (ImageView) findViewById(R.id.iv_img3);
        imagesLayout = (LinearLayout) findViewById(R.id.ll_imgs);
        tagsLayout = (LinearLayout) findViewById(R.id.ll_remark);
        tagsContainer = (LineBreakLayout) findViewById(R.id.ll_remark1);
    }

    @Override
    public void initListeners() {
        // showReserve reads these colors, so they must be loaded before it runs.
        colorPending = getResources().getColor(R.color.s0);
        colorAccepted = getResources().getColor(R.color.s1);
        colorRejected = getResources().getColor(R.color.s2);
        colorCancelled = getResources().getColor(R.color.s3);
        colorExpired = getResources().getColor(R.color.s4);
        shopLayout.setOnClickListener(this);
        designerLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        judgeButton.setOnClickListener(this);
    }

    /**
     * Expects reserve to be non-null and the views and colors from initViews and initListeners to
     * be set.
     */
    final void showReserve() {
        // 判断按钮是否可点击
        if (reserve.getCommentStatus() == 1 || reserve.getStatus() != 1) {
            judgeButton.setBackgroundResource(R.drawable.bg_corners_gray);
            judgeButton.setClickable(false);
        } else {
            judgeButton.setBackgroundResource(R.drawable.bg_corners_system);
            judgeButton.setClickable(true);
        }
        // 预约信息
        String orderDate = DateUtils.formatMillis(reserve.getReserveDate(), "yyyy-MM-dd HH:mm");
        if (!isEmpty(orderDate) && orderDate.endsWith("00:00")) {
            Utils.setTextOrUnknown(dateText, orderDate.substring(0, 10));
        } else {
            Utils.setTextOrUnknown(dateText, orderDate);
        }
        // Shop and order rows are hidden when their value is empty, matching the emptiness checks
        // onClick makes before opening them.
        if (isEmpty(reserve.getShopName())) {
            shopLayout.setVisibility(View.GONE);
        } else {
            shopLayout.setVisibility(View.VISIBLE);
            Utils.setTextOrUnknown(shopNameText, reserve.getShopName());
        }
        Utils.setTextSafe(designerNameText, reserve.getDesignerName(), "门店推荐");
        if (isEmpty(reserve.getOrderId())) {
            orderLayout.setVisibility(View.GONE);
        } else {
            orderLayout.setVisibility(View.VISIBLE);
            Utils.setTextOrUnknown(orderIdText, reserve.getOrderId());
        }

        // The designer row is hidden when there is no designer id, even though a name or its
        // fallback was already written into it.
        if (Utils.isEmpty(reserve.getDesignerId())) {
            designerLayout.setVisibility(View.GONE);
        } else {
            designerLayout.setVisibility(View.VISIBLE);
        }

        // Separate ifs cover codes 0 to 4; any other code leaves the text and color from the
        // layout or a previous call.
        if (reserve.getStatus() == 0) {
            statusText.setTextColor(colorPending);
            statusText.setText("预约中");
        }
        if (1 == reserve.getStatus()) {
            statusText.setTextColor(colorAccepted);
            statusText.setText("已接受");
        }
        if (2 == reserve.getStatus()) {
            statusText.setTextColor(colorRejected);
            statusText.setText("已拒绝");
        }
        if (3 == reserve.getStatus()) {
            statusText.setTextColor(colorCancelled);
            statusText.setText("已取消");
        }
        if (4 == reserve.getStatus()) {
            statusText.setTextColor(colorExpired);
            statusText.setText("预约过期");
        }
        // 标签
        List<ReserveTag> tags = reserve.getTags();
        // With no tag objects, tags are rebuilt from the comma-separated tagsName, e.g. a,b gives
        // two tags and a single name gives one; the result is stored back with setTags so a later
        // call reads the list directly.
        if (tags == null || tags.size() == 0) {
            tags = new ArrayList<ReserveTag>();
            String tagsString = reserve.getTagsName();
            if (!isEmpty(tagsString)) {
                if (tagsString.contains(",")) {
                    // split drops trailing empty strings; empty pieces in the middle become tags
                    // whose names are skipped when the views are built.
                    String[] tagarray = tagsString.split(",");
                    for (String s : tagarray) {
                        ReserveTag reserveTag = new ReserveTag();
                        reserveTag.setTagName(s);
                        tags.add(reserveTag);
                    }
                } else {
                    ReserveTag reserveTag = new ReserveTag();
                    reserveTag.setTagName(tagsString);
                    tags.add(reserveTag);
                }
            }
            reserve.setTags(tags);
        }
        // Both panels start hidden and at most one is shown: tags take priority, and the work
        // images appear only when there are no tags.
        imagesLayout.setVisibility(View.GONE);
        tagsLayout.setVisibility(View.GONE);
        // 有标签就显示标签，没有标签则显示作品集
        if (tags != null && tags.size() != 0) {
            tagsLayout.setVisibility(View.VISIBLE);
            // Cleared first so a repeated showReserve does not add duplicate tag views.
            tagsContainer.removeAllViews();
            for (ReserveTag t : tags) {
                if (t != null && !Utils.isEmpty(t.getTagName())) {
                    TextView tView = new TextView(this);
                    tView.setBackgroundResource(R.drawable.bg_fang_xuxian);
                    tView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    // setPadding takes pixels, not dp.
                    tView.setPadding(7, 3, 7, 3);
                    tView.setText(t.getTagName());
                    tagsContainer.addView(tView);
                }
            }
        } else {
            // With neither tags nor work images, both panels stay hidden.
            DesignerWork work = reserve.getWork();
            if (null != work) {
                List<WorkImage> workImages = work.getImages();
                if (null != workImages && workImages.size() > 0) {
                    imagesLayout.setVisibility(View.VISIBLE);
                    // All three slots are hidden first so a shorter image list leaves unused slots
                    // hidden; only indexes 0 to 2 are drawn and further images are ignored.
                    imageView1.setVisibility(View.GONE);
                    imageView2.setVisibility(View.GONE);
                    imageView3.setVisibility(View.GONE);
                    int size = workImages.size();
                    for (int i = 0; i < size; i++) {
                        String image = "";
                        WorkImage workImage = workImages.get(i);
                        if (workImage != null) {
                            // A null entry passes an empty url to loadImage, with icon_nohead
                            // given as the placeholder.
                            image = workImage.getUrl();
                        }
                        if (0 == i) {
                            BitmapUtil.loadImage(this, image, imageView1, 180, 200, R.drawable.icon_nohead, null);
                            imageView1.setVisibility(View.VISIBLE);
                        }
                        if (1 == i) {
                            BitmapUtil.loadImage(this, image, imageView2, 180, 200, R.drawable.icon_nohead, null);
                            imageView2.setVisibility(View.VISIBLE);
                        }
                        if (2 == i) {
                            BitmapUtil.loadImage(this, image, imageView3, 180, 200, R.drawable.icon_nohead, null);
                            imageView3.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing while no reservation is available.
        if (reserve == null)
            return;
        switch (v.getId()) {
            case R.id.rl_shop:

                if (!isEmpty(reserve.getShopId())) {
                    // The shop screen receives a ShopTO holding only the id, serialized to JSON
                    // under shopInfo.
                    ShopTO shop = new ShopTO();
                    shop.setId(reserve.getShopId());
                    Bundle shopBundle = new Bundle();
                    String shopJson = GsonHelper.getInstance().getGson().toJson(shop);
                    shopBundle.putString("shopInfo", shopJson);
                    IntentUtil.startActivity(this, ShopDetailActivity.class, shopBundle);
                }
                break;
            case R.id.rl_designer:
                if (isEmpty(reserve.getDesignerId())) {
                    showLongToast("此人很懒，信息不完整");
                } else {
                    Bundle shopBundle = new Bundle();
                    shopBundle.putString("designerId", reserve.getDesignerId());
                    // Both the designer id and empId are passed; empId is not checked and may be
                    // null.
                    shopBundle.putString("empId", reserve.getEmpId());
                    IntentUtil.startActivity(this, DesignerDetailActivity.class, shopBundle);
                }
                break;
            case R.id.rl_id:
                if (!isEmpty(reserve.getOrderId())) {
                    Bundle orderBundle = new Bundle();
                    orderBundle.putString("orderId", reserve.getOrderId());
                    IntentUtil.startActivity(this, MyOrderDetailActivity.class, orderBundle);
                }
                break;
            case R.id.tv_judge:
                // Only commentStatus is checked here; the status condition is applied through
                // setClickable in showReserve.
                if (reserve.getCommentStatus() != 1) {
                    Bundle orderBundle = new Bundle();
                    // The date is sent in the same yyyy-MM-dd HH:mm form that the comment screen
                    // trims when the time is 00:00.
                    orderBundle.putString("reserveDate", DateUtils.formatMillis(reserve.getReserveDate(), "yyyy-MM-dd HH:mm"));
                    orderBundle.putString("reserveId", reserve.getId());
                    orderBundle.putString("shopName", reserve.getShopName());
                    orderBundle.putString("designerName", reserve.getDesignerName());
                    IntentUtil.startActivity(this, MyReserveCommentActivity.class, orderBundle);
                    // The detail screen closes once the comment screen is started.
                    finish();
                }
                break;
        }
    }

}
