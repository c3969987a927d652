/*
 * Lets a user book and pay for an activity passed as JSON under "strBean". The parsed activity
 * fills the page with its times, price, content, name, shop and address. Its designer list is
 * copied into adapter entries, the first designer becomes the default, and the calendar for that
 * designer is requested. The designer and date rows open a full-screen list popup: picking a
 * designer changes designerId and requests the calendar again, and picking a date fills the date
 * and week labels. Submitting checks the date label and the inputs and posts the reservation,
 * while onResume enables or disables submitting by activation status.
 */
package com.rentelor.beautycn.activity.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.DateAdapter2;
import app.adapter.DesignerAdapter2;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.RequestHelper;
import app.util.Utils;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.Morning;
import com.rentelor.beautycn.bean.MorningDate;
import com.rentelor.beautycn.bean.MorningShop;
import com.rentelor.beautycn.bean.ShopTO;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class OrderPayActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout activityLayout;
    private LinearLayout addressLayout;
    private RelativeLayout shopListLayout;// 门店点击
    private RelativeLayout empListLayout;// 发型师点击
    private RelativeLayout dateTimeLayout;
    private TextView weekText;
    private TextView dateText;
    private TextView shopNameText;
    private TextView empNameText;
    TextView submitText;

    private PopupWindow popupWindow;

    private List<DesignerTO> designers;
    /**
     * The date popup only opens while this holds entries, and each opening hands the current list
     * to dateAdapter.
     */
    List<MorningDate> morningDates;

    private EditText nameEdit, phoneEdit;
    private RadioButton genderMale;

    private TextView descText;
    private TextView contentText;// 活动内容
    private TextView addressText;// 地址
    private TextView beginTimeText;
    private TextView endTimeText;
    private TextView payText;// 支付金额
    private LinearLayout contentLayout;
    private TextView nameText;

    private DateAdapter2 dateAdapter;// 日期适配器
    private DesignerAdapter2 designerAdapter;

    /**
     * Stays null when the extra is empty or cannot be parsed; the shop row click checks for that
     * before use.
     */
    private Morning morning;// 传过来的实体对象

    /**
     * designerId starts as the first designer's id, or its empId when that id is empty, and
     * changes with each designer picked. It serves both as the calendar filter and as the designer
     * sent with the reservation.
     */
    private String morningId, designerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already set while the base class runs
        // its setup.
        loginMode = 2;
        setContentView(R.layout.order_with_pic);
        super.onCreate(savedInstanceState);
        setTitleBar("活动预约", "", true);

        // 获取跳转传递过来的morning 对象
        String strBean = getIntent().getStringExtra("strBean");
        // With no extra the screen stays open but unfilled, and morning remains null.
        if (isEmpty(strBean)) {
            showLongToast("请求数据异常，请稍后重试");
            return;
        }

        morning = GsonHelper.getInstance().parseType(strBean, new MorningType(this).getType());
        if (morning == null) {
            showLongToast("请求数据异常，请稍后重试");
        } else {
            // Both adapters are made before showMorningInfo assigns designers, so they start with
            // the fields' current values; showPickerPopup pushes the current list in before each
            // display.
            dateAdapter = new DateAdapter2(this, morningDates);
            designerAdapter = new DesignerAdapter2(this, designers);
            morningId = morning.getId();
            showMorningInfo();
        }
    }

    private void showMorningInfo() {
        String begin = morning.getBeginTime(), end = morning.getEndTime();
        Utils.setTextSafe(beginTimeText, begin, "不限制");
        Utils.setTextSafe(endTimeText, end, "");
        // 设置支付金额
        Utils.setTextOrUnknown(payText, "" + morning.getPay());

        // Empty content hides the whole content block rather than showing an empty label.
        if (Utils.isEmpty(morning.getContent())) {
            contentLayout.setVisibility(View.GONE);
        } else {
            Utils.setTextOrUnknown(contentText, morning.getContent());
        }
        Utils.setTextSafe(descText, morning.getDesc(), "");

        // A name is wrapped in parentheses, e.g. "Spring" becomes "(Spring)"; an empty name clears
        // the label.
        if (Utils.isEmpty(morning.getName())) {
            Utils.setTextSafe(nameText, "", "");
        } else {
            Utils.setTextOrUnknown(nameText, "(" + morning.getName() + ")");
        }

        MorningShop shop = morning.getShop();
        if (shop == null) {
            shopListLayout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);

        } else {
            String shopName = shop.getShopName();
            // An empty shop name hides the address row too, even though the address check below
            // may still fill its text.
            if (isEmpty(shopName)) {
                shopListLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
            } else {
                Utils.setTextOrUnknown(shopNameText, shopName);
            }
            String address = shop.getAddress();
            if (isEmpty(address)) {
                addressLayout.setVisibility(View.GONE);
            } else {
                Utils.setTextOrUnknown(addressText, address);
            }
        }
        List<DesignerTO> designers0 = morning.getDesigners();
        // designers is always replaced with a new list, left empty when the activity has none, so
        // the designer popup then shows its toast instead of opening.
        designers = new ArrayList<DesignerTO>();
        if (designers0 != null && designers0.size() > 0) {
            for (DesignerTO designer0 : designers0) {
                // Each entry is rebuilt from the designer-specific getters into id, name and
                // avatar, which is what the adapter and DesignerItemClickListener read through
                // getId and getName.
                DesignerTO desigener = new DesignerTO();
                desigener.setId(designer0.getDesignerId());
                desigener.setName(designer0.getDesignerName());
                desigener.setAvatar(designer0.getAvatar());
                designers.add(desigener);
            }
            String designerName = designers0.get(0).getDesignerName();
            // The first designer is the default; an empty designer id falls back to its empId,
            // while the copied list keeps only getDesignerId values.
            designerId = designers0.get(0).getDesignerId();
            if (Utils.isEmpty(designerId)) {
                designerId = designers0.get(0).getEmpId();
            }
            Utils.setTextSafe(empNameText, designerName, "到店安排");
        }
        // The calendar request runs last, after designerId has its default, so the first calendar
        // is already filtered by that designer when one exists.
        loadCalendar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume takes the current MainApp.user, so a change in activation state shows up
        // when the user comes back.
        currentUser = MainApp.user;

        // Only status 1 enables submitting. This branch also writes the user's name and phone into
        // the inputs again, replacing anything typed before the screen was left.
        if (MainApp.user.getActivatedStatus() == 1) {
            showToast("");
            String userName = MainApp.user.getName();
            String userPhone = MainApp.user.getMobile();

            phoneEdit.setText(userPhone);
            nameEdit.setText(userName);

            msgLayout.setOnClickListener(null);
            submitText.setEnabled(true);
            submitText.setText("预约并支付");
        } else {
            submitText.setEnabled(false);
            submitText.setText("未激活账号不可预约");
        }
    }

    @Override
    public void initViews() {
        activityLayout = (LinearLayout) findViewById(R.id.ll_activity);// 活动Layout
        addressLayout = (LinearLayout) findViewById(R.id.ll_addr);
        shopListLayout = (RelativeLayout) findViewById(R.id.rl_shop_list);// 门店预约layout
        empListLayout = (RelativeLayout) findViewById(R.id.rl_emp_list);// 发型师预约layout
        dateTimeLayout = (RelativeLayout) findViewById(R.id.rl_date_time);// 选择时间Layout
        weekText = (TextView) findViewById(R.id.tv_week);
        dateText = (TextView) findViewById(R.id.tv_date);
        empNameText = (TextView) findViewById(R.id.tv_empname);
        shopNameText = (TextView) findViewById(R.id.tv_shopname);
        payText = (TextView) findViewById(R.id.tv_pay_price);
        submitText = (TextView) findViewById(R.id.tv_tijiao);
        beginTimeText = (TextView) findViewById(R.id.tv_begintime);// 开始时间
        endTimeText = (TextView) findViewById(R.id.tv_endtime);// 结束时间
        payText = (TextView) findViewById(R.id.tv_pay_price);// 支付金额
        nameText = (TextView) findViewById(R.id.tv_prd);
        descText = (TextView) findViewById(R.id.tv_prj);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);// 活动内容
        contentText = (TextView) findViewById(R.id.tv_content);// 活动内容
        addressText = (TextView) findViewById(R.id.tv_addr);// 门店地址

        // 个人姓名,手机, 性别
        genderMale = (RadioButton) findViewById(R.id.rb_gent);
        nameEdit = (EditText) findViewById(R.id.et_myname);
        phoneEdit = (EditText) findViewById(R.id.et_myphone);
        // The inputs start from the current user; male is checked only for sex 1, and otherwise
        // the layout's default choice stays.
        String userName = MainApp.user.getName();
        String userPhone = MainApp.user.getMobile();

        phoneEdit.setText(userPhone);
        nameEdit.setText(userName);
        if (MainApp.user.getSex() == 1) {
            genderMale.setChecked(true);
        }

    }

    @Override
    public void initListeners() {
        dateTimeLayout.setOnClickListener(this);
        shopListLayout.setOnClickListener(this);
        empListLayout.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    @SuppressLint("InflateParams")
    private void showPickerPopup(int flag) {
        // Flag 1 selects the designer list and any other value selects dates. Each needs a
        // non-empty list; otherwise a toast is shown and no popup is built.
        if (flag == 1) {
            // 发型师
            if (designers == null || designers.size() == 0) {
                showLongToast("没有员工");
                return;
            }
        } else {
            if (morningDates == null || morningDates.size() == 0) {
                showLongToast("没有日期");
                return;
            }
        }

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view and list are inflated on every call, with pull-to-refresh, load-more and the
        // recommendation section turned off.
        View rootView = layoutInflater.inflate(R.layout.order_list1, null);
        XListView pickerList = (XListView) rootView.findViewById(R.id.list_order_pop);
        LinearLayout returnLayout = (LinearLayout) rootView.findViewById(R.id.ll_return);
        RelativeLayout tuijianLayout = (RelativeLayout) rootView.findViewById(R.id.rl_tuijian);
        TextView titleText = (TextView) rootView.findViewById(R.id.tv_title);

        pickerList.setPullRefreshEnable(false);
        pickerList.setPullLoadEnable(false);
        tuijianLayout.setVisibility(View.GONE);

        // 1 :员工预约
        if (flag == 1) {
            pickerList.setAdapter(designerAdapter);
            pickerList.setOnItemClickListener(new DesignerItemClickListener());
            titleText.setText("请选择发型师");
            designerAdapter.setDisplayMode(4);
            designerAdapter.setDesigners(designers);
            designerAdapter.notifyDataSetChanged();

        } else {
            pickerList.setAdapter(dateAdapter);
            pickerList.setOnItemClickListener(new DateItemClickListener());
            titleText.setText("请选择日期");

            dateAdapter.setDates(morningDates);
            dateAdapter.notifyDataSetChanged();
        }

        returnLayout.setOnClickListener(new OrderPaySubmitListener(this));
        rootView.setOnClickListener(new OrderPayConfirmListener(this));

        // The popup covers the whole window and is focusable with outside touches enabled; each
        // call replaces popupWindow with the new window.
        popupWindow = new PopupWindow(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.anim_in_and_out);
        popupWindow.showAtLocation(rootView, Gravity.FILL, 0, 0);
    }

    /**
     * Clears the field after dismissing, so a second call does nothing.
     */
    final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void loadCalendar() {
        String morningDateUrl = "https://api.salon.example/activity/calendar/" + morning.getId();
        // The designerId parameter is added only when an id is known; otherwise the request
        // carries just the activity id.
        if (!isEmpty(designerId)) {
            morningDateUrl += "?designerId=" + designerId;
        }
        RequestHelper.get(MainApp.getInstance().getRequestQueue(), morningDateUrl, new OrderPayDateLoadCallback(this), new OrderPayErrorCallback(this),
                null, headers);
    }

    void showSelectedDate(MorningDate date) {
        // 1 设置显示数据
        Utils.setTextOrUnknown(dateText, date.getDate());
        Utils.setTextOrUnknown(weekText, date.getWeek());
    }

    private void submitOrder() {
        // Checks run in the order date, name, phone present, phone format; the first failure shows
        // its toast and nothing is sent.
        String selectedDate = dateText.getText().toString();
        String realName, mobile;

        if (isEmpty(selectedDate)) {
            showToast("请您选择时间");
            return;
        }

        realName = nameEdit.getText().toString();
        if (isEmpty(realName)) {
            showToast("请填写您的姓名");
            return;
        }
        mobile = phoneEdit.getText().toString();
        if (isEmpty(mobile)) {
            showToast("您的账号没有激活，请点击激活");
            return;
        }
        if (!Utils.isPhoneNumber(mobile)) {
            showToast("手机号码不正确");
            return;
        }
        // Male maps to 1 and anything else to 2, matching the sex value read in initViews.
        int sex = genderMale.isChecked() ? 1 : 2;

        // Submitting is disabled before the request goes out, so further taps do nothing while it
        // runs; its later state is left to the callbacks.
        submitText.setEnabled(false);
        submitText.setText("正在提交，请稍等");
        showSystemMessage("正在生成订单，请稍后……");

        // Only the name is URL-encoded; date, mobile, sex and designerId go into the query as they
        // are, and mobile has already passed isPhoneNumber.
        String requestUrl = "https://api.salon.example/activity/reserve/" + morningId + "?date=" + selectedDate + "&realname=" + Uri.encode(realName) + "&mobile=" + mobile + "&sex="
                + sex + "&designerId=" + designerId;

        RequestHelper.post(MainApp.getInstance().getRequestQueue(), requestUrl, new OrderPayCreateCallback(this), new OrderPayFailCallback(this), null,
                headers);

    }

    private class DesignerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Rows with id -1 are skipped; header and footer rows of a list report that id rather
            // than an adapter item.
            if (id == -1) {
                return;
            }
            DesignerTO designer = (DesignerTO) adapterView.getItemAtPosition(position);
            if (designer != null) {
                dismissPopup();
                // A new designer replaces designerId and triggers a fresh calendar request; the
                // chosen date label is left unchanged.
                designerId = designer.getId();
                Utils.setTextSafe(empNameText, designer.getName(), "到店安排");
                loadCalendar();
            } else {
                showToast("数据异常，请重新选择");
            }

        }
    }

    private class DateItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (id == -1) {
                return;
            }
            MorningDate date = (MorningDate) adapterView.getItemAtPosition(position);
            if (date != null) {
                dismissPopup();
                showSelectedDate(date);
            } else {
                showToast("数据异常，请重新选择");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_shop_list:
                // 门店点击
                ShopTO shop = new ShopTO();
                // When morning is set, the shop row is hidden whenever the shop is null, so only a
                // missing bean needs checking here.
                if (morning == null) {
                    break;
                }
                // Only the shop id is copied into the ShopTO that is sent as JSON under
                // "shopInfo".
                shop.setId(morning.getShop().getShopId());

                Bundle bundle = new Bundle();
                bundle.putString("shopInfo", GsonHelper.getInstance().getGson().toJson(shop));

                IntentUtil.startActivity(this, ShopDetailActivity.class, bundle);
                break;
            case R.id.rl_emp_list:
                // 员工点击
                showPickerPopup(1);
                break;
            case R.id.rl_date_time:
                // 选择时间点击
                showPickerPopup(2);
                break;
            case R.id.tv_tijiao:
                // 提交
                submitOrder();
                break;

            default:
                break;
        }
    }
}
