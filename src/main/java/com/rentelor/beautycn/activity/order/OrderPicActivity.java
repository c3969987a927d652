/*
 * Shows the booking screen for one work: onCreate reads the work id, price, title, reserve count,
 * up to three image URLs and a designer JSON from the intent extras, binds the designer and its
 * shop, then requests the designer details from the server. Network results and clicks are handled
 * by separate callback and listener classes that each receive this activity. State shared between
 * methods is the shop, designer and employee ids plus appointmentDates, which submitOrder and
 * updateTimeSlots both search by the date shown in dateText. onResume copies a stored date, week
 * and time into the labels when a preference flag is set.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.AppointmentDate;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.ShopTO;

import app.util.AppPrefs;
import app.util.BitmapUtil;
import app.util.DateUtils;
import app.util.GsonHelper;
import app.util.RequestHelper;
import app.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约页面
 */
public class OrderPicActivity extends BaseActivity {

	private TextView reserveCountText;
	private RelativeLayout shopListLayout;
	private RelativeLayout empListLayout;
	private RelativeLayout dateTimeLayout;
	TextView weekText;
	TextView dateText;
	TextView timeText;
	private ImageView shopNameIcon;
	private TextView payPriceText;
	private ImageView firstImage;
	private ImageView secondImage;
	private ImageView thirdImage;
	private TextView workTitleText;
	private TextView shopNameText;

	private Bundle intentExtras;
	private ArrayList<String> imageUrls;
	private String workId;
	
	/**
	 * Bookable dates; each entry's getFdate() is compared with the text in dateText to find its
	 * epoch date and its time slots.
	 */
	List<AppointmentDate> appointmentDates;
	List<String> dateList = new ArrayList<String>();
	/**
	 * Time slots for the selected date, rebuilt by updateTimeSlots; it holds only the placeholder
	 * when the date is empty or has no slots.
	 */
	private List<String> timeList = new ArrayList<String>();
	private ImageView empNameIcon;
	private TextView empNameText;

	private String designerId;
	private String empId;
	private String designerName;

	private String shopRecommendText = "门店推荐";
	/**
	 * submitOrder compares the shown text with noDateText and noTimeText, so a placeholder still
	 * on screen counts as no selection.
	 */
	String noDateText = "没有可预约日期";
	private String noTimeText = "没有可预约时间";
	private String shopId;
	private String shopName;
	private String shopAddress;
	ShopTO shop;
	TextView submitText;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		loginMode = 2;
		// The layout is set before super.onCreate; the view fields are read right after that call,
		// so they must already be bound by then.
		setContentView(R.layout.order_with_pic);
		super.onCreate(savedInstanceState);
		setTitleBar("预约", "", true);
		
		Intent intent = this.getIntent();
		intentExtras = intent.getExtras();
		// Without extras nothing can be shown, so the screen closes after a toast.
		if (intentExtras == null) {
			showLongToast("参数异常，请稍后重试");
			finishWithAnimation();
		} else {
			
			// Clears the reset flag and the stored date, week and time so onResume does not show a
			// selection left over from an earlier booking.
			SharedPreferences prefs = AppPrefs.getPrefs(OrderPicActivity.this);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("needresetdatetime", 0);
			editor.putString("resetdate", "");
			editor.putString("resetweek", "");
			editor.putString("resettime", "");
			editor.apply();
		
			workId = intent.getStringExtra("workId");
			String oriPrice = intent.getStringExtra("oriPrice");
			Utils.setTextOrUnknown(payPriceText, oriPrice);
			String workTitle = intentExtras.getString("workTitle");
			int reserveCount = intentExtras.getInt("reserveCount", 0);
			workTitleText.setText(workTitle);
			reserveCountText.setText(reserveCount + "人做过");
			imageUrls = intent.getStringArrayListExtra("imgList");
			// Only the first three URLs are shown: all three views are hidden first and each is
			// shown again when its index exists, so two URLs leave the third image hidden.
			if (imageUrls != null && imageUrls.size() > 0) {

				firstImage.setVisibility(View.GONE);
				secondImage.setVisibility(View.GONE);
				thirdImage.setVisibility(View.GONE);
				for (int i = 0; i < imageUrls.size(); i++) {
					String url = imageUrls.get(i);
					if(i == 0){
					BitmapUtil.loadImage(this, url, firstImage, 180, 200, R.drawable.icon_nohead, null);
					firstImage.setVisibility(View.VISIBLE);
					}
					if(1 == i){
						BitmapUtil.loadImage(this, url, secondImage, 180, 200, R.drawable.icon_nohead, null);
						secondImage.setVisibility(View.VISIBLE);
					}
					if(2 == i){
						BitmapUtil.loadImage(this, url, thirdImage, 180, 200, R.drawable.icon_nohead, null);
						thirdImage.setVisibility(View.VISIBLE);
					}
				}
			}

			shopNameIcon.setVisibility(View.GONE);
			empNameIcon.setVisibility(View.GONE);

			String designerJson = intentExtras.getString("designer");
			// A missing designer JSON closes the screen; otherwise the parsed designer is bound at
			// once and then refreshed from the server.
			if (isEmpty(designerJson)) {
				showLongToast("发型师信息获取异常，请稍后重试");
				finishWithAnimation();
			} else {
				DesignerTO designer = GsonHelper.getInstance().parseObject(
						designerJson, DesignerTO.class);
				bindDesigner(designer);
				loadDesigner();
			}

		}
	}

	/**
	 * 请求发型师详情
	 */
	private void loadDesigner() {
		// The designer id set by bindDesigner is the last path segment.
		String dUrl = "https://api.salon.example/user/designer/get/"
				+ designerId;
		RequestHelper.get(
				MainApp.getInstance().getRequestQueue(),
				dUrl,
				new DesignerLoadCallback(this),
				new OrderPicErrorCallback(this),
				null, headers);
	}
	
	final void loadAppointmentDates(){
		// Missing ids are sent as -1 so the path keeps both segments, e.g. no shop gives
		// /reserve/date/s/-1/d/ followed by the designer id.
		if (isEmpty(shopId)) {
			shopId = "-1";
		}
		if (isEmpty(designerId)) {
			designerId = "-1";
		}
		String dateUrl = "https://api.salon.example/reserve/date"
				+ "/s/" + shopId + "/d/" + designerId;
		// The employee id is added as a query parameter only when the designer carried one.
		if (!isEmpty(empId)) {
			dateUrl = dateUrl + "?empId=" + empId;
		}
		
		RequestHelper.get(
				MainApp.getInstance().getRequestQueue(),
				dateUrl ,
				new OrderPicDateLoadCallback(this) ,
				new OrderPicDateErrorCallback(this),
				null,
				headers
				);
	}
	

	@Override
	public void initViews() {

		shopListLayout = (RelativeLayout) findViewById(R.id.rl_shop_list);
		empListLayout = (RelativeLayout) findViewById(R.id.rl_emp_list);
		dateTimeLayout = (RelativeLayout) findViewById(R.id.rl_date_time);
		weekText = (TextView) findViewById(R.id.tv_week);
		dateText = (TextView) findViewById(R.id.tv_date);
		timeText = (TextView) findViewById(R.id.tv_time);
		shopNameIcon = (ImageView) findViewById(R.id.iv_shopname);
		empNameIcon = (ImageView) findViewById(R.id.iv_empname);
		empNameText = (TextView) findViewById(R.id.tv_empname);
		shopNameText = (TextView) findViewById(R.id.tv_shopname);
		payPriceText = (TextView) findViewById(R.id.tv_pay_price);
		submitText = (TextView) findViewById(R.id.tv_tijiao);
		firstImage = (ImageView) findViewById(R.id.iv_img1);
		secondImage = (ImageView) findViewById(R.id.iv_img2);
		thirdImage = (ImageView) findViewById(R.id.iv_img3);
		workTitleText = (TextView) findViewById(R.id.tv_work_title);
		reserveCountText = (TextView) findViewById(R.id.tv_work_reserveCount);

	}

	@Override
	public void initListeners() {
		shopListLayout.setOnClickListener(new OrderPicShopClickListener(this));
		empListLayout.setOnClickListener(new OrderPicNoopClickListener(this));
		dateTimeLayout.setOnClickListener(new OrderPicDateClickListener(this));
		submitText.setOnClickListener(new OrderPicSubmitListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();

		// The stored labels are applied only when the flag is 1; onCreate resets it to 0, so a
		// fresh screen keeps its own labels.
		if (AppPrefs.getInt("needresetdatetime", 0, this) == 1) {
			dateText.setText(AppPrefs.getStringWithDefault("resetdate", "",
					this));
			weekText.setText(AppPrefs.getStringWithDefault("resetweek", "",
					this));
			timeText.setText(AppPrefs.getStringWithDefault("resettime", "",
					this));
		}

	}

	public void bindDesigner(DesignerTO designer) {
		designerId = designer.getId();
		// With no id the designer is rejected with a toast, and name, employee and shop stay
		// unset.
		if (isEmpty(designerId)) {
			showToast("发型师信息获取异常，请稍后重试");
		} else {
			designerName = designer.getName();
			empId = designer.getEmpId();
			Utils.setTextOrUnknown(empNameText, designerName);
			shop = designer.getShop();
			if (shop != null) {
				applyShop();
			}
		}
	}
	
	private void applyShop() {
		if (shop != null) {
			shopId = shop.getId();
			shopName = shop.getName();
			shopAddress = shop.getAddress();
			Utils.setTextOrUnknown(shopNameText, shopName);
		}
	}

	/**
	 * 提交订单
	 */
	final void submitOrder() {
		String date = dateText.getText().toString();
		// A placeholder on screen is treated the same as an empty label.
		if (isEmpty(date) || noDateText.equals(date)) {
			showToast("请选择您要预约的日期");
			return;
		}
		String time = timeText.getText().toString();
		if (isEmpty(time) || noTimeText.equals(time)) {
			showToast("请选择您要预约的时间");
			return;
		}
		if (appointmentDates == null || appointmentDates.size() == 0) {
			showToast("请选择您要预约的时间");
			return;
		}
		String fdate = "";
		// The shown date is matched against each entry's fdate and the first match's epoch value
		// becomes the yyyy-MM-dd date sent to the server; no match leaves fdate empty and stops
		// the submit.
		for (AppointmentDate dt : appointmentDates) {
			if (dt.getFdate().equals(date)) {
				fdate = DateUtils.formatMillis(dt.getDate(), "yyyy-MM-dd");
				break;
			}
		}
		if (isEmpty(fdate)) {
			showToast("时间格式错误，请您重新选择要预约的时间");
			return;
		}
		// The space between date and time is written as %20 because the query string is built by
		// plain concatenation, giving the date, then %20, then the chosen time.
		String appointmentTime = fdate + "%20" + time;
		
		// The button is disabled and relabeled before the POST so it cannot be pressed again while
		// the order is being created.
		submitText.setEnabled(false);
		submitText.setText("正在提交，请稍等");
		showSystemMessage("正在生成订单，请稍后……");
		String url = "https://api.salon.example/designer/work/order/" + workId
				+ "?date=" + appointmentTime;
		RequestHelper.post(
				MainApp.getInstance().getRequestQueue(),
				url,
				new OrderCreateCallback(this),
				new OrderPicCreateErrorCallback(this),
				null,
				headers
				);
	}


	
	/**
	 * 更新时间
	 */
	final void updateTimeSlots(String date) {
		// Cleared first so slots from a previously chosen date never remain.
		timeList.clear();
		if (isEmpty(date) || noDateText.equals(date)) {
			// Right after the clear this check always holds, so an empty or placeholder date
			// yields a list holding only the noTimeText entry.
			if (timeList == null || timeList.size() == 0) {
				timeList.add(noTimeText);
				timeText.setText(noTimeText);
			}
			return;
		}

		for (AppointmentDate dt : appointmentDates) {
			if (dt.getFdate().equals(date)) {
				List<String> timex = dt.getTime();
				if (timex == null) {
					timex = new ArrayList<String>();
				}
				// A date with no slots gets the placeholder, so timeList.get(0) below always has
				// an element.
				if (timex.size() == 0) {
					timex.add(noTimeText);
				}
				for (int i = 0; i < timex.size(); i++) {
					timeList.add(timex.get(i));
				}
				timeText.setText(timeList.get(0));
				return;
			}
		}
		// When no entry matches, only the label changes and timeList stays empty.
		timeText.setText(noTimeText);
		
	}
	
}
