/*
 * Shows one shop's details: its name, address, phone, notice, price and booking entry, images,
 * designers, works and promotions. initViews caches the view references, and initListeners uses
 * them, so it must run afterwards. initListeners parses the shop JSON passed in the intent,
 * resolves shopId, shows that cached copy at once, and then sends requests for the fresh shop
 * record, the first page of works, the designers and the promotions. The callback classes for
 * those requests are given this activity. The fields shopId, shopInfo, collected, page and the
 * three lists are shared between the click handlers and the request builders.
 */
package com.rentelor.beautycn.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.activity.ViewPicActivity;
import app.adapter.DesignerHeadAdapter;
import app.adapter.MorningAdapter2;
import app.adapter.ShopWorkAdapter;
import app.util.AppPrefs;
import app.util.BitmapUtil;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.RequestHelper;
import app.util.ShareHelper;
import app.util.Utils;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.Morning;
import com.rentelor.beautycn.bean.ReserveInfo;
import com.rentelor.beautycn.bean.ShopImage;
import com.rentelor.beautycn.bean.ShopTO;
import com.rentelor.beautycn.bean.Work_designer;
import com.rentelor.widget.HorizontalListView;
import com.rentelor.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

/**
 * <p>门店详情</p>
 */

public class ShopDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initViews and used later by the notice dialog in onClick.
     */
    LayoutInflater inflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view is set ahead of super.onCreate, so the views already exist when the
        // base class's onCreate runs.
        setContentView(R.layout.shop_detail);
        super.onCreate(savedInstanceState);
        setTitleBar("门店详情", "", true);
        // 门店详情
        MainApp.getInstance().sendLog(this, "7000", "");
    }

    @Override
    public void initViews() {
        // Caches every view reference once; initListeners and the bind methods use these fields
        // without null checks.
        shareIcon = (ImageView) findViewById(R.id.share);
        collectIcon = (ImageView) findViewById(R.id.shop_collect);
        appointmentIcon = (ImageView) findViewById(R.id.iv_shop_appointment);
        noticeLayout = (RelativeLayout)findViewById(R.id.rl_notice);
        noticeText = (TextView)findViewById(R.id.tv_notice);
        closeNotice = (ImageView)findViewById(R.id.iv_close_notice);

        inflater = LayoutInflater.from(this);

        noEmpLayout = (LinearLayout)findViewById(R.id.ll_no_emp);
        empHeadLayout = (LinearLayout)findViewById(R.id.ll_emp_headlist);
        noShopWorkLayout = (LinearLayout)findViewById(R.id.ll_no_shop_work);
        activityLayout = (LinearLayout)findViewById(R.id.ll_activity);
        activityMore = (TextView)findViewById(R.id.tv_activity_more);

        shopName = (TextView) findViewById(R.id.tv_shop_name);
        picCount = (TextView) findViewById(R.id.tv_shop_pic_cnt);
        addressView = (TextView) findViewById(R.id.tv_shop_addr);
        phoneView = (TextView) findViewById(R.id.tv_shop_telephone);
        priceView = (TextView) findViewById(R.id.tv_shop_price);
        callIcon = (ImageView) findViewById(R.id.iv_call1);
        shopHead = (ImageView)findViewById(R.id.iv_shop_head);
        commentButton = (Button) findViewById(R.id.btn_shop_comment);
        empList = (HorizontalListView) findViewById(R.id.listview_emp);
        headerSwitcher = (ImageSwitcher) findViewById(R.id.is_shop_head);

        pullRefreshScroll = (PullToRefreshScrollView) findViewById(R.id.mPullRefreshScrollView);

        workGrid = (MyGridView) findViewById(R.id.my_gridview_shop_work);
    }

    @Override
    public void initListeners() {

        // The shop arrives as a JSON string under "shopInfo". Returning early on bad input means
        // no listeners are attached and no requests are sent.
        Intent intent = getIntent();
        final String shopInfo = intent.getStringExtra("shopInfo");
        ShopTO shopToTemp = null;
        try {
            // A parse failure is swallowed here and leaves shopToTemp null, which the check below
            // handles.
            shopToTemp = GsonHelper.getInstance().parseObject(shopInfo, ShopTO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (shopToTemp == null) {
            showLongToast("门店信息异常，请稍后重试");
            finish();
            return;
        } else {
            // The id falls back to getShopId when getId is empty. For example, id "" with shopId
            // "42" gives shopId "42". If both are empty, the screen closes.
            shopId = shopToTemp.getId();
            if (isEmpty(shopId)) {
                shopId = shopToTemp.getShopId();
                if (isEmpty(shopId)) {
                    showLongToast("门店信息异常，请稍后重试");
                    finishWithAnimation();
                    return;
                }
            }
            // Binds the passed-in copy right away, with all fields, so the page is not blank while
            // loadShopInfo fetches the current record.
            bindShopInfo(shopToTemp, true);
            loadShopInfo();
        }

        commentButton.setOnClickListener(this);
        // The adapters are created only after shopId is known and the shop has been bound.
        designerAdapter = new DesignerHeadAdapter(this, designers);
        empList.setAdapter(designerAdapter);
        empList.setOnItemClickListener(new ShopDetailDesignerClickListener(
                this));
        workAdapter = new ShopWorkAdapter(ShopDetailActivity.this, workDesigners);
        workGrid.setAdapter(workAdapter);

        shareIcon.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
        pullRefreshScroll.setOnRefreshListener(new ShopDetailRefreshListener(this));

        // Reset to the first page before loadWorks, which reads page when it builds the query.
        page = 1;
        loadWorks(); // 默认加载一页
        final String designersUrl = "http://api.salon.example/user/designer/shop/"
                + shopId + "/get";
        // The designers request uses the same request queue and headers as every other call on
        // this page.
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), designersUrl,
                new ShopDetailDesignerLoadCallback(this),
                new ShopDetailLoadErrorCallback(this), null, headers);

        final String urlMorning = "http://api.salon.example/activity/new/shop/"
                + shopId;
        // The promotions response feeds mornings, which showPromotionPopup reads when it opens.
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), urlMorning,
                new ShopDetailMorningLoadCallback(this),
                new ShopDetailInitErrorCallback(this), null, headers);

        addressView.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        callIcon.setOnClickListener(this);

        noticeLayout.setOnClickListener(this);
        closeNotice.setOnClickListener(this);
    }

    // 获取门店信息
    private void loadShopInfo() {
        // Fetches the current shop record by shopId; the response goes to
        // ShopDetailShopLoadCallback.
        final String url = "http://api.salon.example/shop/get/" + shopId;
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), url,
                new ShopDetailShopLoadCallback(this),
                new ShopDetailWorkErrorCallback(this), null, headers);
    }

    final void loadWorks() {
        // Reads page at call time, so set page before calling. With page 3, the query ends in
        // "?page=3".
        final String worksUrl = "http://api.salon.example/designer/shop/" + shopId
                + "/get?page=" + page;
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), worksUrl,
                new ShopDetailWorkLoadCallback(this),
                new ShopDetailFailureCallback(this), null, headers);
    }

    /**
     * 没有设计师时显示空页面
     */
    void showEmptyView(int size) {
        // A size of 0 swaps the designer row for the "no designers" placeholder; any other size
        // shows the row again.
        if (size == 0) {
            noEmpLayout.setVisibility(View.VISIBLE);
            empHeadLayout.setVisibility(View.GONE);
        } else {
            empHeadLayout.setVisibility(View.VISIBLE);
            noEmpLayout.setVisibility(View.GONE);
        }
    }

    void showNoWorkView(int size) {
        if (size == 0) {//显示空页面
            noShopWorkLayout.setVisibility(View.VISIBLE);
            workGrid.setVisibility(View.GONE);
        } else {
            noShopWorkLayout.setVisibility(View.GONE);
            // Visibility is set only when it changes, so repeated non-empty results leave the grid
            // as it is.
            if(workGrid.getVisibility() != View.VISIBLE){
                workGrid.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setPriceVisible(boolean isVisible) {
        // The price row becomes clickable only when it is shown. Once hidden with GONE, it takes
        // no clicks.
        if (isVisible) {
            priceView.setVisibility(View.VISIBLE);
            priceView.setOnClickListener(this);
        } else {
            priceView.setVisibility(View.GONE);
        }
    }

    final void emptyHook() {
    }

    void bindShopInfo(ShopTO shopInfo, Boolean bindInfo) {
        // The count is reset first, so a null or image-less shop shows "0 张".
        picCount.setText("0 张");
        // A null shop closes the screen. bindInfo false skips the text fields but still refreshes
        // the image count and the favourite state.
        if (shopInfo == null) {
            showLongToast("门店不存在或已关闭！");
            finish();
        } else {
            if (bindInfo) {
                applyShopData(shopInfo);
            }
            List<ShopImage> images = shopInfo.getImages();
            if (images != null && images.size() > 0) { // 注意门店图片个数的更新
                // For example, 3 images give "3 张". The head image becomes clickable only when
                // images exist, which keeps the picture viewer from opening with no URLs.
                picCount.setText(images.size() + " 张");
                if (images.size() > 0) {
                    shopHead.setOnClickListener(this);
                }
            } else {
                picCount.setText("0 张");
            }
            // The server's favourite flag decides both the icon and which endpoint toggleCollect
            // calls.
            this.collected = shopInfo.getCollected();
            updateCollectIcon();
        }
    }


    private void applyShopData(ShopTO shop) {
        // Caches the record for sharing, booking, the map, dialling and the price list, all of
        // which read shopInfo instead of the views.
        shopInfo = shop;
        shopName.setText(shop.getName());
        // Only a priceStatus of 1 shows the price entry. In the same way, only a ReserveInfo
        // status of 1 shows the booking icon.
        if (1 == shop.getPriceStatus()) {
            setPriceVisible(true);
        } else {
            setPriceVisible(false);
        }
        ReserveInfo reserve = shop.getReserveInfo();
        if (reserve != null && 1 == reserve.getStatus()) {
            setAppointmentVisible(true);
        } else {
            setAppointmentVisible(false);
        }
        if (!isEmpty(shop.getAddress())) {
            addressView.setText(shop.getAddress());
        } else {
            addressView.setText("暂无门店地址");
        }
        // With no phone, the call icon is hidden as well as the text being replaced.
        if (isEmpty(shop.getPhone())) {
            phoneView.setText("暂无门店电话");
            callIcon.setVisibility(View.GONE);
        } else {
            phoneView.setText(shop.getPhone());
        }
        // An empty notice leaves whatever text the notice view already holds.
        if (!isEmpty(shop.getNotice())) {
            noticeText.setText(shop.getNotice());
        }

        try {
            if (shop.getImages() != null && shop.getImages().size() > 0) {
                // The height is the screen width divided by 1.5. For example, a width of 1080
                // gives 720. Loading errors are caught so binding can go on.
                BitmapUtil.loadImage(this, shop.getImages().get(0).getUrl(),
                        shopHead, MainApp.screenWidth, (int)(MainApp.screenWidth/1.5), R.drawable.icon_nohead, null);
            } else {
                shopHead.setImageResource(R.drawable.icon_nopic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the image URLs for the full-screen picture viewer opened from the head image.
        cacheImageUrls(shop.getImages());
    }

    /**
     * 门店详情页面显示/隐藏预约按钮
     **/
    private void setAppointmentVisible(boolean isVisible) {
        // As with the price row, the click listener is attached only when the icon is shown.
        if (isVisible) {
            appointmentIcon.setVisibility(View.VISIBLE);
            appointmentIcon.setOnClickListener(this);
        } else {
            appointmentIcon.setVisibility(View.GONE);
        }
    }

    private void toggleCollect() {
        String urlPart = "shop/collect";
        // A collected value of 1 targets "shop/collect/cancel"; any other value targets
        // "shop/collect". The body is {"id": shopId}.
        if (collected == 1) {
            urlPart += "/cancel";
        }
        final String url = "http://api.salon.example/" + urlPart;
        final Map<String, String> map = new HashMap<String, String>();
        map.put("id", shopId);
        // collected is not changed here, so the icon only updates when updateCollectIcon runs
        // after the response.
        String jsonString = GsonHelper.getInstance().getGson().toJson(map);
        RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(), url,
                new ShopDetailFavoriteLoadCallback(this),
                new ShopDetailErrorCallback(this), jsonString, headers, "application/json");
    }

    final void updateCollectIcon() {
        // Only a value of 1 counts as collected; every other value shows the empty icon.
        if (collected == 1) {
            collectIcon.setImageResource(R.drawable.icon_collect1);
        } else {
            collectIcon.setImageResource(R.drawable.icon_collect0);
        }
    }

    private void shareShop() {
        // Sharing needs the cached record, its id and a link template saved in preferences under
        // "urlShop". Any missing piece shows a toast instead.
        if (shopInfo == null) {
            showToast("未获得门店信息，无法分享");
            return;
        }
        String shareTemplate = AppPrefs.getStringWithDefault(
                "urlShop", "", this);
        if (Utils.isEmpty(shopInfo.getId()) || Utils.isEmpty(shareTemplate)) {
            showToast("分享链接异常，请返回重试");
            return;
        }
        String urlThumb = "";// 默认图片
        // If the image list is null or empty, the exception leaves urlThumb as "". If cropping
        // fails, the uncropped first URL is kept.
        try {
            urlThumb = shopInfo.getImages().get(0).getUrl();
            urlThumb = BitmapUtil.cropThumbnailUrl(200, 200, urlThumb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String addr = "";
        if (!Utils.isEmpty(shopInfo.getAddress())) {
            addr = "\n地址：" + shopInfo.getAddress();
        }
        // Every "{id}" in the template is replaced with the shop id. For example, id 42 puts 42
        // wherever "{id}" appeared.
        String url = shareTemplate.replace("{id}", shopInfo.getId());
        ShareHelper.showShare(this, 3,
                shopInfo.getId(), shopInfo.getName() + addr, url, urlThumb,
                headerSwitcher.getCurrentView());
        // 分享门店
        MainApp.getInstance().sendLog(ShopDetailActivity.this, "7007", "");
    }

    private void cacheImageUrls(List<ShopImage> list) {
        // The list is rebuilt only for a non-empty input, so a null or empty list keeps the
        // earlier URLs.
        if (list != null && list.size() > 0) {
            imageUrls = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++) {
                imageUrls.add(list.get(i).getUrl());
            }
        }
    }

    /**
     * 弹出框，优惠活动
     */
    final void showPromotionPopup() {
        // With no promotions loaded, a toast is shown and no popup is built.
        if (mornings == null || mornings.size() == 0) {
            showLongToast("没有更多优惠");
            return;
        }
        // The popup is built once, on first use, with xListView acting as the marker. Later calls
        // reuse the same view, adapter and window.
        if (xListView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popupView = layoutInflater.inflate(R.layout.order_list, null);
            xListView = (XListView) popupView
                    .findViewById(R.id.list_order_pop);
            LinearLayout returnLayout = (LinearLayout) popupView
                    .findViewById(R.id.ll_return);
            RelativeLayout tuijianLayout = (RelativeLayout) popupView.findViewById(R.id.rl_tuijian);
            tuijianLayout.setVisibility(View.GONE);
            TextView title = (TextView) popupView
                    .findViewById(R.id.tv_title);
            // Pull-to-refresh and load-more are both turned off, so the list shows only what
            // mornings already holds.
            xListView.setPullRefreshEnable(false);
            xListView.setPullLoadEnable(false);

            // 去掉列表分隔线
            xListView.setDivider(null);
            xListView.setDividerHeight(0);

            MorningAdapter2 adapter = new MorningAdapter2(this, mornings);
            xListView.setAdapter(adapter);

            xListView.setOnItemClickListener(new MorningItemClickListener());

            title.setText("优惠活动");
            returnLayout.setOnClickListener(this);

            popup = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
            // PopupWindow needs a background drawable for outside touches and the back key to
            // dismiss it.
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.setOutsideTouchable(true);
            popup.setFocusable(true);
            popup.setAnimationStyle(R.style.anim_in_and_out);
        }

        // Gravity.FILL with matching layout params makes the popup cover the whole window.
        popup.showAtLocation(popupView, Gravity.FILL, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // One listener serves every clickable view on the page and the popup's return button,
        // dispatching by view id.
        switch (v.getId()) {
            case R.id.iv_shop_appointment: { // 预约
                Bundle bundle = new Bundle();
                // Opens booking with modelType 0 and the cached shop as JSON.
                bundle.putInt("modelType", 0);
                bundle.putString("shop", GsonHelper.getInstance().getGson().toJson(shopInfo));
                IntentUtil.startActivity(this, ReserveActivity.class, bundle);
                // 预约
                MainApp.getInstance().sendLog(ShopDetailActivity.this, "7008",
                        "");
                break;
            }
            // The return row sits inside the promotions popup; dismissPopup does nothing when the
            // popup is not showing.
            case R.id.ll_return:
                dismissPopup();
                break;
            case R.id.share:
                shareShop();
                break;
            case R.id.shop_collect:
                toggleCollect();
                break;
            case R.id.iv_shop_head: {
                Bundle bundle = new Bundle();
                // The viewer opens at the first image. Its list comes from cacheImageUrls.
                bundle.putStringArrayList("imgList", imageUrls);
                bundle.putInt("itemIndex", 0);
                IntentUtil.startActivity(this, ViewPicActivity.class, bundle);

                // 点击查看大头图
                MainApp.getInstance().sendLog(ShopDetailActivity.this, "7002",
                        "");
                break;
            }
            case R.id.btn_shop_comment: { // 门店评价列表
                Bundle bundle = new Bundle();
                bundle.putString("shopid", shopId);
                IntentUtil.startActivity(this, ShopCommtLsActivity.class, bundle);
                // 门店评价
                MainApp.getInstance().sendLog(ShopDetailActivity.this, "7001",
                        "");
                break;
            }
            case R.id.rl_notice: {
                // Shows the full notice in a dialog, copying the text currently in the notice bar.
                final Dialog dialog = new Dialog(
                        ShopDetailActivity.this, R.style.Dialog);
                final View view = inflater.inflate(
                        R.layout.dialog_alert_msg, null);
                dialog.setContentView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView title = (TextView) view
                        .findViewById(R.id.title);
                TextView message = (TextView) view
                        .findViewById(R.id.message);
                Button positiveButton = (Button) view
                        .findViewById(R.id.positiveButton);
                title.setText("门店公告");
                message.setText(noticeText.getText());
                positiveButton
                        .setOnClickListener(new ShopDetailDialogDismissListener(
                                this,
                                dialog));
                dialog.show();
                // 门店公告
                MainApp.getInstance().sendLog(ShopDetailActivity.this, "7003",
                        "");
                break;
            }
            case R.id.iv_close_notice:
                // Hides the notice bar for this screen only; nothing is stored, so it shows again
                // when the screen is opened anew.
                noticeLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_shop_addr:
                // Checks the cached record, not the view text, so the "暂无门店地址" placeholder never
                // opens the map.
                if (shopInfo != null && !isEmpty(shopInfo.getAddress())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopaddr", shopInfo.getAddress());

                    IntentUtil.startActivity(this,
                            ShopMapActivity.class, bundle);
                } else {
                    showToast("没有门店地址");
                }
                break;
            case R.id.tv_shop_telephone:
                if (shopInfo != null && !isEmpty(shopInfo.getPhone())) {
                    Uri dialUri = Uri.parse("tel:"
                            + shopInfo.getPhone());
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            dialUri);
                    startActivity(intent);
                    // 拨打电话
                    MainApp.getInstance().sendLog(ShopDetailActivity.this, "7004",
                            "");
                } else {
                    showToast("没有门店电话");
                }
                break;
            case R.id.tv_shop_price: {
                Bundle bundle = new Bundle();
                // The price list screen receives the whole cached shop as JSON.
                bundle.putString("shopInfo", GsonHelper.getInstance().getGson().toJson(shopInfo));

                // 跳转到门店价目表页面
                IntentUtil.startActivity(ShopDetailActivity.this,
                        ShopPriceLsActivity.class, bundle);
                break;
            }
        } // END SWITCH
    } // END onClick

    /**
     * 优惠活动列表的点击响应事件
     *
     */
    private class MorningItemClickListener implements
            AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // Rows whose id is -1, such as the list's header or footer views, carry no Morning and
            // are ignored.
            if (id == -1) {
                return;
            }
            Morning morning = (Morning) parent.getItemAtPosition(position);
            if (morning != null) {
                // The popup is closed before the order payment screen opens, and the chosen
                // promotion is passed to it as JSON.
                dismissPopup();

                Bundle bundle = new Bundle();
                bundle.putString("strBean", GsonHelper.getInstance().getGson().toJson(morning));

                IntentUtil.startActivity(ShopDetailActivity.this,
                        OrderPayActivity.class, bundle);
            } else {
                showToast("数据异常，请重新选择");
            }
        }
    }

    private void dismissPopup() {
        // Safe to call when the popup was never built or is already closed.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }


    // 设计师click监听器
    class DesignerClickListener implements View.OnClickListener {
        /**
         * Holds the designer whose view this listener is attached to.
         */
        DesignerTO designer;

        DesignerClickListener(DesignerTO designer) {
            this.designer = designer;
        }

        @Override
        public void onClick(View v) {
            // Without a designer id there is nothing to open, so a toast is shown instead.
            if (BaseActivity.isEmpty(designer.getDesignerId())) {
                ShopDetailActivity.this.showLongToast("此人很懒，信息不完整");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("designerId", designer.getDesignerId());
            bundle.putSerializable("empId", designer.getEmpId());

            IntentUtil.startActivity(ShopDetailActivity.this,
                    DesignerDetailActivity.class, bundle);
        }
    }

    /**
     * 1 means the shop is collected; set from the server in bindShopInfo.
     */
    int collected = 0;
    private ImageView shareIcon;
    private ImageView collectIcon;
    PullToRefreshScrollView pullRefreshScroll;
    private TextView shopName;

    /**
     * Designers, works and promotions start as empty lists, so the adapters and the popup never
     * receive null.
     */
    List<DesignerTO> designers = new ArrayList<DesignerTO>();
    List<Work_designer> workDesigners = new ArrayList<Work_designer>();
    List<Morning> mornings = new ArrayList<Morning>();

    private TextView picCount;
    private TextView priceView;
    private TextView addressView;
    private TextView phoneView;
    private ImageView callIcon;
    private ImageView shopHead;
    private ImageView appointmentIcon; // 预约
    private Button commentButton;

    private RelativeLayout noticeLayout;
    private TextView noticeText;
    private ImageView closeNotice;

    private HorizontalListView empList;
    private LinearLayout noEmpLayout;
    private LinearLayout empHeadLayout;

    private LinearLayout noShopWorkLayout;
    LinearLayout activityLayout;
    TextView activityMore;

    private ImageSwitcher headerSwitcher;

    private MyGridView workGrid;
    DesignerHeadAdapter designerAdapter;
    ShopWorkAdapter workAdapter;

    /**
     * Null until a shop with at least one image has been bound.
     */
    private ArrayList<String> imageUrls; // 门店图片链接
    /**
     * Null until applyShopData runs; shareShop checks for that.
     */
    private ShopTO shopInfo; // 缓存门店信息
    /**
     * Resolved in initListeners and used in every request URL on this page.
     */
    private String shopId;
    /**
     * The works page number that loadWorks puts into its query.
     */
    int page = 1;
    private PopupWindow popup;
    private View popupView;
    /**
     * Also marks whether the promotions popup has been built.
     */
    private XListView xListView;
}
