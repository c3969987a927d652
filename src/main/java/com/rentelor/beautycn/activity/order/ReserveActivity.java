/*
 * Books a salon appointment, either as a free reservation or as a paid order for a work. onCreate
 * reads the intent extras and, by modelType, shows a shop section (loading its designers and
 * dates) or a designer section (loading the designer's details); each request goes through
 * RequestHelper with response and error objects that hold this activity. shopId, designerId and
 * empId are shared state: setDesigner and fillShopInfo set them, the URL builders read them and
 * substitute "-1" when empty, and the submit methods send them. The reserve button calls
 * submitOrder when payment is needed, otherwise submitReserve.
 */
package com.rentelor.beautycn.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.DesignerAdapter2;
import app.util.AppPrefs;
import app.util.BitmapUtil;
import app.util.DateUtils;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.RequestHelper;
import app.util.Utils;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.AppointmentDate;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.Reserve;
import com.rentelor.beautycn.bean.ReserveTag;
import com.rentelor.beautycn.bean.ShopTO;
import com.rentelor.beautycn.bean.Tag;
import com.rentelor.beautycn.view.LineBreakLayout;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

/**
 * Also the click listener for the designer row, the date/time row and the reserve button, which
 * initListeners wires to onClick.
 */
public class ReserveActivity extends BaseActivity implements View.OnClickListener {
	private String shopId; // 所选择的门店
	private String shopName;
	private ShopTO shop; // 门店
	private String designerId; // 所选择的设计师ID
	private String designerName;
	private String empId;
	private String userName; // 你的姓名
	private String userMobile; // 你的手机号
	/**
	 * Any value other than 0 takes the designer branch in onCreate, and 1 stops the designer row
	 * from opening the popup.
	 */
	private int modelType; // 模式 0门店推荐 1设计师推荐
	private String workId; // 作品ID
	/**
	 * Read once from the intent; true shows the price and routes the button to submitOrder, false
	 * loads project tags and routes it to submitReserve.
	 */
	boolean needPay;
	/**
	 * Sent as the tags of a free reservation; submitReserve refuses to post while this list is
	 * empty.
	 */
	List<ReserveTag> reserveTags = new LinkedList<ReserveTag>();
	List<String> dateLabels = new ArrayList<String>();
	/**
	 * Dates for the current shop and designer; a row's getFdate() label is matched against the
	 * text in dateView, and its getDate() millis supply the year when submitting. submitReserve
	 * treats null the same as empty.
	 */
	List<AppointmentDate> appointmentDates;
	/**
	 * Backs the designer popup, which refuses to open while this is null or empty.
	 */
	List<DesignerTO> designers;
	private ImageView fbHeadImage, shopHeadImage;
	TextView shopNameShow, empNameShow, dateShow;
	private ImageView realNameIcon, nameIcon;
	private EditText myNameEdit, myPhoneEdit;
	private LineBreakLayout tagLayout; // 项目标签
	private RadioButton maleRadio;
	private View popupView;
	Button reserveButton;
	private PopupWindow designerPopup;
	private DesignerAdapter2 designerAdapter;
	private RelativeLayout shopListLayout, empListLayout, dateTimeLayout;
	TextView weekView;
	TextView dateView;

	private TextView timeView;
	private XListView designerList;
	private TextView shopNameText, fbRealNameView; // 门店名称、发型师昵称
	private LinearLayout addrLayout, shopLayout, empLayout;
	/**
	 * Built at the end of onCreate with id "-1", an empty avatar and defaultDesignerName as its
	 * name.
	 */
	DesignerTO defaultDesigner;
	private String defaultDesignerName = "门店推荐";

	/**
	 * Choices for the selected date, rebuilt by updateTimeOptions; it holds only noTimeText when
	 * no real time exists.
	 */
	private List<String> timeOptions = new ArrayList<String>();
	private TextView addrView; // 详细地址
	private LinearLayout imgsLayout; // 作品图片
	private ImageView workImage1, workImage2, workImage3; // 作品图片
	private TextView workTitleView, workReserveCountView;
	private TextView reserveCountView, dailyCountView;
	private LinearLayout priceLayout;

	private TextView payPriceView;
	/**
	 * Both placeholders are compared by equals against the displayed text, so the submit methods
	 * treat them like an empty date or time.
	 */
	String noDateText = "没有可预约日期";
	private String noTimeText = "没有可预约时间";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, and nameIcon, shopLayout and the other view
		// fields are read right after it returns; they are assigned only in initViews, so that
		// must have run inside super.onCreate.
		loginMode = 2;
		setContentView(R.layout.reserve);
		super.onCreate(savedInstanceState);
		setTitleBar("预约", "", true);
		Intent intent = getIntent();
		workId = intent.getStringExtra("workId");
		String workTitle = intent.getStringExtra("workTitle");
		int reserved = intent.getIntExtra("reserveCount", 0);
		needPay = intent.getBooleanExtra("needPay", false);
		modelType = intent.getIntExtra("modelType", 0);
		intent.getStringExtra("oriPrice");
		String payPrice = intent.getStringExtra("payPrice");
		showDataLoadingHint();
		// Shop mode: the shop arrives as JSON in the "shop" extra, and a missing value closes the
		// screen before any request is sent.
		if (modelType == 0) {
			nameIcon.setVisibility(View.GONE);
			shopLayout.setVisibility(View.VISIBLE);
			empLayout.setVisibility(View.GONE);
			imgsLayout.setVisibility(View.GONE);
			String shopInfo = intent.getStringExtra("shop");
			if (isEmpty(shopInfo)) {
				showLongToast("门店信息获取异常，请稍后重试");
				finishWithAnimation();
				return;
			}
			// fillShopInfo(true) must come first, because it sets shopId, which loadShopDesigners
			// and loadAppointmentDates put into their URLs.
			Type type = new ShopType(this).getType();
			shop = (ShopTO) GsonHelper.getInstance().parseType(shopInfo, type);
			fillShopInfo(true);
			loadShopDesigners();
			loadAppointmentDates();
		} else {
			nameIcon.setVisibility(View.GONE);
			realNameIcon.setVisibility(View.GONE);
			shopLayout.setVisibility(View.GONE); // 门店布局不显示
			empLayout.setVisibility(View.VISIBLE);

			String designerInfo = intent.getStringExtra("designer");
			if (isEmpty(designerInfo)) {
				showLongToast("发型师信息获取异常，请稍后重试");
				finishWithAnimation();
				return;
			}
			// setDesigner runs before loadDesigner because loadDesigner's URL uses the designerId
			// set there.
			DesignerTO designer = GsonHelper.getInstance().parseObject(designerInfo, DesignerTO.class);
			setDesigner(designer);
			loadDesigner();

			ArrayList<String> workImgs = intent.getStringArrayListExtra("imgList");

			// With work images the image strip replaces the designer row; at most three thumbnails
			// are filled, and list entries past the third are ignored.
			if (workImgs != null && workImgs.size() > 0) {
				imgsLayout.setVisibility(View.VISIBLE);
				workImage1.setVisibility(View.GONE);
				workImage2.setVisibility(View.GONE);
				workImage3.setVisibility(View.GONE);
				empLayout.setVisibility(View.GONE);
				// Three square thumbnails share the screen width less 60 px; on a 1080 px screen
				// each is (1080 - 60) / 3 = 340 px.
				int imgWidth = (MainApp.screenWidth - 60) / 3;
				for (int i = 0; i < workImgs.size(); i++) {
					String url = workImgs.get(i);
					if (i == 0) {
						BitmapUtil.loadImage(this, url, workImage1, imgWidth, imgWidth, R.drawable.icon_nohead, null);
						workImage1.setVisibility(View.VISIBLE);
					}
					if (1 == i) {
						BitmapUtil.loadImage(this, url, workImage2, imgWidth, imgWidth, R.drawable.icon_nohead, null);
						workImage2.setVisibility(View.VISIBLE);
					}
					if (2 == i) {
						BitmapUtil.loadImage(this, url, workImage3, imgWidth, imgWidth, R.drawable.icon_nohead, null);
						workImage3.setVisibility(View.VISIBLE);
					}
				}
				workTitleView.setText(workTitle);
				if (reserved > 0) {
					workReserveCountView.setText(reserved + "人做过");
					workReserveCountView.setVisibility(View.VISIBLE);
				} else {
					workReserveCountView.setVisibility(View.GONE);
				}
			} else {
				imgsLayout.setVisibility(View.GONE);
			}
		}
		// Paid orders show the price and skip project tags; free reservations load the tags that
		// submitReserve requires.
		if (needPay) {
			priceLayout.setVisibility(View.VISIBLE);
			Utils.setTextOrUnknown(payPriceView, payPrice);
			reserveButton.setText("预约并支付");
		} else {
			priceLayout.setVisibility(View.GONE);
			loadTags(); // 加载项目标签
		}
		// MainApp.user must be set here; its name and mobile prefill the form.
		userName = MainApp.user.getName();
		userMobile = MainApp.user.getMobile();
		myPhoneEdit.setText(userMobile);
		myNameEdit.setText(userName);
		// Sex 1 checks the male button; any other value leaves the radio group as the layout
		// defines it.
		if (MainApp.user.getSex() == 1) {
			maleRadio.setChecked(true);
		}
		// The adapter starts with whatever designers holds now; showDesignerPopup hands it the
		// list again when the popup is built.
		designerAdapter = new DesignerAdapter2(this, designers);
		defaultDesigner = new DesignerTO();
		defaultDesigner.setId("-1");
		defaultDesigner.setAvatar("");
		defaultDesigner.setName(defaultDesignerName);
	}

	/**
	 * A reservation count of zero or less clears the count text, and an empty avatar falls back to
	 * the default head icon.
	 */
	private void showDesigner(DesignerTO designer) {
		Utils.setTextOrUnknown(fbRealNameView, designer.getName());
		if (designer.getReserveCnt() > 0) {
			Utils.setTextOrUnknown(reserveCountView, "预约数：" + designer.getReserveCnt());
		} else {
			reserveCountView.setText("");
		}
		if (!isEmpty(designer.getAvatar())) {
			BitmapUtil.loadImage(this, designer.getAvatar(), fbHeadImage, 100, 100, R.drawable.icon_nohead, null);
		} else {
			fbHeadImage.setImageResource(R.drawable.icon_nohead);
		}
	}

	/**
	 * 根据门店ID请求该门店的发型师
	 */
	private void loadShopDesigners() {
		// An empty shopId is replaced with "-1" and stored in the field, so later URL builders see
		// "-1" too; submitReserve turns it back into an empty string before sending.
		if (isEmpty(shopId)) {
			shopId = "-1";
		}
		String url = "http://api.salon.example/user/designer/shop/" + shopId + "/get";
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), // 请求队列
				url, new DesignerListResponse(this), // response
				new ReserveFailureHandler(this), // error handler
				null, // post params
				headers // headers
				);
	}

	/**
	 * designerId is not defaulted here, so setDesigner has to have set it first.
	 */
	private void loadDesigner() {
		String url = "http://api.salon.example/user/designer/get/" + designerId;
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), // 请求队列
				url, new DesignerDetailResponse(this), // response
				new ReserveDesignerErrorHandler(this), // error handler
				null, // post params
				headers // headers
				);
	}

	final void loadAppointmentDates() {
		if (isEmpty(shopId)) {
			shopId = "-1";
		}
		if (isEmpty(designerId)) {
			designerId = "-1";
		}
		// Both ids default to "-1" and are written back to the fields; empId, when present, is
		// added as a query parameter, e.g. .../s/-1/d/7?empId=3 for a designer without a shop.
		String url = "http://api.salon.example/reserve/date/s/" + shopId + "/d/" + designerId;
		if (!isEmpty(empId)) {
			url += "?empId=" + empId;
		}
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), // 请求队列
				url, new AppointmentDatesResponse(this), // response
				new ReserveDatesErrorHandler(this), // error handler
				null, // post params
				headers // headers
				);
	}

	/**
	 * 加载项目标签
	 */
	private void loadTags() {
		// The "order_bz" preference acts as a daily cache: a value containing today's yyyyMMdd
		// followed by "::" counts as fresh, and the text after the first "::" is parsed as a Tag
		// list.
		String beizhuString = AppPrefs.getStringWithDefault("order_bz", "", this);
		String nowDateString = DateUtils.formatNow("yyyyMMdd");
		if (!isEmpty(beizhuString) && beizhuString.contains(nowDateString + "::")) {
			List<Tag> tags = GsonHelper.getInstance().parseList(beizhuString.split("::")[1], new TagListType(this).getType());
			// 直接显示项目标签
			showTags(tags);
		} else {
			// Without a fresh cache the tags are fetched for the current shop and designer, with
			// both ids defaulted to "-1" as in loadAppointmentDates.
			if (isEmpty(shopId)) {
				shopId = "-1";
			}
			if (isEmpty(designerId)) {
				designerId = "-1";
			}
			String url = "http://api.salon.example/reserve/tag/s/" + shopId + "/d/" + designerId;
			RequestHelper.get(MainApp.getInstance().getRequestQueue(), url, new TagsResponse(this), new ReserveErrorCallback(this), null, headers);
		}
	}

	@Override
	public void initViews() {
		// Only looks views up in the content layout, so it must run after setContentView and
		// before anything else here touches these fields.
		imgsLayout = (LinearLayout) findViewById(R.id.ll_imgs);
		workImage1 = (ImageView) findViewById(R.id.iv_img1);
		workImage2 = (ImageView) findViewById(R.id.iv_img2);
		workImage3 = (ImageView) findViewById(R.id.iv_img3);
		workTitleView = (TextView) findViewById(R.id.tv_work_title);
		workReserveCountView = (TextView) findViewById(R.id.tv_work_reserveCount);

		priceLayout = (LinearLayout) findViewById(R.id.ll_price);
		payPriceView = (TextView) findViewById(R.id.tv_pay_price);

		shopLayout = (LinearLayout) findViewById(R.id.ll_shop); // 门店元素布局
		empLayout = (LinearLayout) findViewById(R.id.ll_emp); // 设计师元素布局
		shopNameShow = (TextView) findViewById(R.id.tv_shopname_show);
		empNameShow = (TextView) findViewById(R.id.tv_empname_show);
		reserveCountView = (TextView) findViewById(R.id.tv_reserveCount);
		dailyCountView = (TextView) findViewById(R.id.tv_dailyCount);
		dateShow = (TextView) findViewById(R.id.tv_date_show);

		tagLayout = (LineBreakLayout) findViewById(R.id.lbl_beizhu);
		maleRadio = (RadioButton) findViewById(R.id.rb_gent);

		shopListLayout = (RelativeLayout) findViewById(R.id.rl_shop_list);
		empListLayout = (RelativeLayout) findViewById(R.id.rl_emp_list);
		dateTimeLayout = (RelativeLayout) findViewById(R.id.rl_date_time);
		weekView = (TextView) findViewById(R.id.tv_week);
		dateView = (TextView) findViewById(R.id.tv_date);
		timeView = (TextView) findViewById(R.id.tv_time);
		realNameIcon = (ImageView) findViewById(R.id.iv_realname);
		nameIcon = (ImageView) findViewById(R.id.iv_name);

		addrLayout = (LinearLayout) findViewById(R.id.ll_addr);
		addrView = (TextView) findViewById(R.id.tv_addr);

		fbHeadImage = (ImageView) findViewById(R.id.iv_head_fb);
		shopHeadImage = (ImageView) findViewById(R.id.iv_head_shop);

		fbRealNameView = (TextView) findViewById(R.id.tv_realname_fb);
		shopNameText = (TextView) findViewById(R.id.tv_name);

		myNameEdit = (EditText) findViewById(R.id.et_myname);
		myPhoneEdit = (EditText) findViewById(R.id.et_myphone);
		reserveButton = (Button) findViewById(R.id.btn_yy);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// For request code 100 the screen closes when no user is logged in after the other screen
		// returns.
		switch (requestCode) {
		case 100:
			if (MainApp.user == null) {
				finish();
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void initListeners() {
		// These watchers fire on every text change, including those made in code by setDesigner,
		// fillShopInfo and onResume.
		shopNameText.addTextChangedListener(new ReserveFirstTextWatcher(this));
		fbRealNameView.addTextChangedListener(new ReserveSecondTextWatcher(this));
		dateView.addTextChangedListener(new ReserveThirdTextWatcher(this));
		dateTimeLayout.setOnClickListener(this);
		reserveButton.setOnClickListener(this);
		empListLayout.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// When the stored flag is 1, the date, week and time saved under the reset keys are copied
		// into the views on every resume, replacing any text set earlier.
		if (AppPrefs.getInt("needresetdatetime", 0, this) == 1) {
			String date = AppPrefs.getStringWithDefault("resetdate", "", this);
			String week = AppPrefs.getStringWithDefault("resetweek", "", this);
			String time = AppPrefs.getStringWithDefault("resettime", "", this);
			dateView.setText(date);
			weekView.setText(week);
			timeView.setText(time);
		}
		currentUser = MainApp.user;
		// Only an activated account (status 1) can book: the name and phone are refilled from the
		// user, overwriting edits typed into those fields, and the button is enabled with the pay
		// label restored in paid mode. Any other status disables the button.
		if (MainApp.user.getActivatedStatus() == 1) {
			showToast("");
			String realName = MainApp.user.getName();
			String mobile = MainApp.user.getMobile();
			myPhoneEdit.setText(mobile);
			myNameEdit.setText(realName);
			msgLayout.setOnClickListener(null);
			reserveButton.setEnabled(true);
			if (needPay) {
				reserveButton.setText("预约并支付");
			}
		} else {
			reserveButton.setEnabled(false);
			reserveButton.setText("未激活账号不可预约");
		}
	}

	/**
	 * 设置发型师，并显示
	 * 
	 * @param designer
	 */
	public void setDesigner(DesignerTO designer) {
		// A null designer shows a toast and leaves the current selection untouched.
		if (designer == null) {
			showToast("发型师信息获取异常，请稍后重试");
			return;
		}
		designerId = designer.getId(); // 设计师Id
		designerName = designer.getName(); // 设计师姓名
		empId = designer.getEmpId();
		showDesigner(designer);
		// The designer's shop replaces the current one, and fillShopInfo(false) updates shopId for
		// later requests; without a named shop the shop and address rows are hidden and the
		// previous shopId stays.
		shop = designer.getShop(); // 门店信息
		if (shop != null && !Utils.isEmpty(shop.getName())) {
			shopListLayout.setVisibility(View.VISIBLE);
			Utils.setTextOrUnknown(shopNameText, shop.getName());
			fillShopInfo(false);
			String addr = shop.getAddress();
			if (isEmpty(addr)) {
				addrLayout.setVisibility(View.GONE);
			} else {
				addrLayout.setVisibility(View.VISIBLE);
				Utils.setTextOrUnknown(addrView, addr);
			}
		} else {
			shopListLayout.setVisibility(View.GONE);
			addrLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Copies the current shop's id and name into the shared fields; with showName true it also
	 * shows the name, the first image at 200x150 and a positive daily visitor count. A null shop
	 * changes nothing.
	 */
	private void fillShopInfo(boolean showName) {
		if (shop != null) {
			shopId = shop.getId(); // 门店Id
			shopName = shop.getName(); // 门店名字
			if (showName) {
				Utils.setTextOrUnknown(shopNameText, shopName);
				if (shop.getImages() != null && shop.getImages().size() > 0) {
					BitmapUtil.loadImage(this, shop.getImages().get(0).getUrl(), shopHeadImage, 200, 150, R.drawable.icon_nopic, null);
				}
				if (shop.getDailyCnt() > 0) {
					Utils.setTextOrUnknown(dailyCountView, "日客流量：" + shop.getDailyCnt());
				}
			}
		}
	}

	/**
	 * 按行显示选择项
	 * 
	 * @param tags
	 */
	void showTags(List<Tag> tags) {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int margin = Utils.dpToPx(this, 55);
		// Four checkboxes fit per row: the screen width minus a 55 dp margin, reduced by 1 %, is
		// split in four; at 1080 px with 55 dp equal to 165 px this gives round(915 x 0.99 / 4) =
		// 226 px.
		int width = (int) Math.round((metrics.widthPixels - margin) * 0.99 / 4);
		// Old tags are removed first so a repeated call does not add duplicates.
		tagLayout.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < tags.size(); i++) {
			Tag tag = tags.get(i);
			View myView = inflater.inflate(R.layout.my_checkbox_wrap, null);
			CheckBox checkBox = (CheckBox) myView.findViewById(R.id.my_checkbox);
			checkBox.setWidth(width);
			checkBox.setText(tag.getName());
			checkBox.setOnCheckedChangeListener(new TagCheckListener(this, tag));
			// setChecked runs after the listener is attached, so the listener also sees this
			// default selection.
			if (i == 0) {
				checkBox.setChecked(true); // 设置第一项默认选中
			}
			tagLayout.addView(myView);
		}
	}

	/**
	 * 提交无需支付的预约
	 */
	private void submitReserve() {
		// Checks run in order name, phone, date, time; the first failure shows a toast and stops,
		// and the phone format is checked only once the field is non-empty.
		userName = myNameEdit.getText().toString();
		if (isEmpty(userName)) {
			showToast("请填写您的姓名");
			return;
		}
		userMobile = myPhoneEdit.getText().toString();
		if (isEmpty(userMobile)) {
			showToast("您的账号没有激活，请点击激活");
			return;
		} else if (!Utils.isPhoneNumber(userMobile)) {
			showToast("手机号码不正确");
			return;
		}

		String date = dateView.getText().toString();
		if (isEmpty(date) || noDateText.equals(date)) {
			showToast("请选择您要预约的日期");
			return;
		}
		String time = timeView.getText().toString();
		if (isEmpty(time) || noTimeText.equals(time)) {
			showToast("请选择您要预约的时间");
			return;
		}

		// Stays 0 unless a matching appointment row yields a parseable date.
		long reserveDate = 0;
		if (appointmentDates == null || appointmentDates.size() == 0) {
			showToast("请选择您要预约的时间");
		} else {
			// 预约当天时，所选时间必须晚于当前时间
			if (!date.equals(DateUtils.formatNow("MM-dd"))
					|| Integer.parseInt(time.split(":")[0]) * 100 + Integer.parseInt(time.split(":")[1]) > Integer
							.parseInt(DateUtils.formatNow("HHmm"))) {
				// Reached when the date is not today, or when the time is later than now: "14:30"
				// becomes 14 x 100 + 30 = 1430 and must exceed the current HHmm, so it passes at
				// 14:15 and fails at 14:30.
				for (AppointmentDate row : appointmentDates) {
					if (row.getFdate().equals(date)) { // 匹配预约日期
						try {
							// The day comes from the row's millis and the hour and minute from the
							// chosen time, e.g. "<row day> 14:30:00", parsed in the device's
							// default time zone; if parsing fails, reserveDate stays 0.
							reserveDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(DateUtils.formatMillis(row.getDate(), "yyyy-MM-dd") + " " + time
									+ ":00").getTime();
						} catch (Exception e) {
						}
						break;
					}
				}
				// A value below 10 means no row matched the date or parsing failed.
				if (reserveDate < 10) {
					showToast("预约时间错误，请重新选择");
					return;
				}

				if (reserveTags == null || reserveTags.size() < 1) {
					showToast("请至少选择一个项目标签");
					return;
				}
				showDataLoadingHint();
				// A "-1" shop is sent as an empty string; clearing the field means later URL
				// builders set it back to "-1".
				if (isEmpty(shopId) || "-1".equals(shopId)) {
					this.shopId = "";
				}
				int sex = 2; // 默认2
				if (maleRadio.isChecked())
					sex = 1; // 1男 2女

				// Gson serializes this object as the JSON body; workId is set only when the screen
				// was opened for a work.
				Reserve reserve = new Reserve();
				if (!Utils.isEmpty(workId)) {
					reserve.setWorkId(workId);
				}
				reserve.setShopId(shopId);
				reserve.setUserId(MainApp.user.getId());
				reserve.setUserRealName(userName);
				reserve.setUserMobile(userMobile);
				reserve.setUserSex(sex);
				reserve.setTags(reserveTags);

				reserve.setShopName(shopName);
				reserve.setDesignerId(designerId);
				reserve.setDesignerName(designerName);
				reserve.setEmpId(empId);
				reserve.setReserveDate(reserveDate);
				reserve.setSource(MainApp.productName);

				postJson("https://api.salon.example/reserve/add", GsonHelper.getInstance().getGson().toJson(reserve));
			} else {
				showToast("您选择的时间已经过期请重新选择");
				// For an expired same-day time, the designer data for the current mode is
				// requested again.
				if (modelType == 1) {// 设计师推荐
					loadDesigner();
				} else {
					loadShopDesigners();
				}
			}
		}
	}

	/**
	 * 生成需要支付的作品预约订单
	 */
	private void submitOrder() {
		// Unlike submitReserve, the date and time are checked before the name and phone, and no
		// project tags are needed.
		String date = dateView.getText().toString();
		if (isEmpty(date) || noDateText.equals(date)) {
			showToast("请选择您要预约的日期");
			return;
		}
		String time = timeView.getText().toString();
		if (isEmpty(time) || noTimeText.equals(time)) {
			showToast("请选择您要预约的时间");
			return;
		}
		String realName = myNameEdit.getText().toString();
		if (isEmpty(realName)) {
			showToast("请填写您的姓名");
			return;
		}
		String mobile = myPhoneEdit.getText().toString();
		if (isEmpty(mobile)) {
			showToast("您的账号没有激活，请点击激活");
			return;
		} else if (!Utils.isPhoneNumber(mobile)) {
			showToast("手机号码不正确");
			return;
		}
		int sex = 2; // 默认2
		if (maleRadio.isChecked())
			sex = 1; // 1男 2女
		reserveButton.setEnabled(false);
		reserveButton.setText("正在提交，请稍等");
		showSystemMessage("正在生成订单，请稍后……");

		// The picker date has no year (MM-dd), so the year is taken from the matching
		// appointment date (a date in January, picked in December, is next year's).
		String fullDate = DateUtils.currentYear() + "-" + date;
		// There is no break, so if several rows share the label, the last one decides the year;
		// with no match the current year remains.
		for (int i = 0; appointmentDates != null && i < appointmentDates.size(); i++) {
			if (appointmentDates.get(i).getFdate().equals(date)) {
				fullDate = DateUtils.formatMillis(appointmentDates.get(i).getDate(), "yyyy-MM-dd");
			}
		}
		// The order goes out as form parameters to a URL carrying workId, not as JSON; sex is sent
		// as "1" or "2".
		String url = String.format("https://api.salon.example/designer/work/order/%1$s", workId);
		Map<String, String> params = new HashMap<String, String>();
		params.put("date", fullDate);
		params.put("time", time);
		params.put("realname", realName);
		params.put("mobile", mobile);
		params.put("sex", "" + sex);
		params.put("designerId", designerId);
		RequestHelper.post(MainApp.getInstance().getRequestQueue(), // 请求队列
				url, new ReserveSubmitCallback(this), // response
				new ReserveErrorHandler(this), // error handler
				params, // post params
				headers // headers
				);
	}

	/**
	 * POST application/json
	 * 
	 * @param url
	 * @param jsonStr
	 */
	private void postJson(String url, String jsonStr) {
		// The body is sent as-is with content type application/json; the step callback and the
		// retry error handler both receive this activity.
		RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(), // 请求队列
				url, new ReserveStepCallback(this), // response
				new ReserveRetryErrorHandler(this), // error handler
				jsonStr, // post body
				headers, // headers
				"application/json"// content type
				);
	}

	/**
	 * 初始化并显示发型师弹出列表
	 */
	private void showDesignerPopup() {
		// The popup does not open until designers has loaded.
		if (designers == null || designers.size() == 0) {
			showLongToast("没有员工");
			return;
		}
		// The popup is built on first use only and then just shown again; the adapter receives the
		// designer list and display mode 4 at that moment.
		if (designerList == null) {
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			popupView = inflater.inflate(R.layout.order_list, null);
			designerList = (XListView) popupView.findViewById(R.id.list_order_pop);
			LinearLayout returnLayout = (LinearLayout) popupView.findViewById(R.id.ll_return);
			RelativeLayout recommendLayout = (RelativeLayout) popupView.findViewById(R.id.rl_tuijian);
			TextView titleView = (TextView) popupView.findViewById(R.id.tv_title);
			designerList.setPullRefreshEnable(false);
			designerList.setPullLoadEnable(false);
			designerList.setAdapter(designerAdapter); // 设置适配器
			designerList.setOnItemClickListener(new DesignerItemClickListener()); // 设置点击事件
			titleView.setText("请选择发型师");
			designerAdapter.setDisplayMode(4);
			designerAdapter.setDesigners(designers);
			designerAdapter.notifyDataSetChanged();
			recommendLayout.setOnClickListener(new ReserveClickListener(this));
			returnLayout.setOnClickListener(new ReserveLoadClickListener(this));

			designerPopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// A background drawable is set so that touches outside the focusable popup, or the
			// back key, can close it.
			designerPopup.setBackgroundDrawable(new BitmapDrawable());
			designerPopup.setOutsideTouchable(true);
			designerPopup.setFocusable(true);
			designerPopup.setAnimationStyle(R.style.anim_rightin_and_out);
		}
		designerPopup.showAtLocation(popupView, Gravity.FILL, 0, 0);
	}

	/**
	 * 隐藏发型师弹出列表
	 */
	final void dismissDesignerPopup() {
		// Does nothing when the popup was never built or is already hidden.
		if (designerPopup != null && designerPopup.isShowing()) {
			designerPopup.dismiss();
		}
	}

	/**
	 * Handles a tap in the designer popup: the tapped designer replaces the current one, and the
	 * dates are reloaded for it.
	 */
	private class DesignerItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Rows whose id is -1 are ignored.
			if (id == -1)
				return;
			// setDesigner runs before loadAppointmentDates so the date URL uses the new designer
			// and shop ids.
			DesignerTO row = (DesignerTO) parent.getItemAtPosition(position);
			if (row != null) {
				dismissDesignerPopup();
				setDesigner(row); // 设置选中设计师
				loadAppointmentDates(); // 根据发型师ID换取可选日期
			} else {
				showToast("数据异常，请重新选择");
			}
		}
	}

	/**
	 * 更新时间
	 * 
	 * @param date
	 */
	final void updateTimeOptions(String date) {
		// Rebuilds timeOptions for a date label and shows the first option. An empty or
		// placeholder date, or a matching row with no times, yields only noTimeText; an unmatched
		// label shows noTimeText but leaves the list empty. For a real label appointmentDates must
		// already be set.
		timeOptions.clear();
		if (isEmpty(date) || noDateText.equals(date)) {
			if (timeOptions == null || timeOptions.size() == 0) {
				timeOptions.add(noTimeText);
				timeView.setText(noTimeText);
			}
		} else {
			for (AppointmentDate row : appointmentDates) {
				if (row.getFdate().equals(date)) {
					List<String> times = row.getTime();
					if (times == null || times.size() == 0) {
						times = new ArrayList<String>();
						times.add(noTimeText);
					}
					for (int i = 0; i < times.size(); i++) {
						timeOptions.add(times.get(i));
					}
					timeView.setText(timeOptions.get(0));
					return;
				}
			}
			timeView.setText(noTimeText);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// In designer mode the designer is fixed, so this row does not open the popup.
		case R.id.rl_emp_list:
			if (modelType == 1) {// 设计师推荐
				break;
			}
			showDesignerPopup();
			break;
		case R.id.rl_date_time:
			// The date screen receives the shown time and all appointment dates as JSON; a null
			// list is serialized by Gson as "null".
			String currentTime = timeView.getText().toString();
			Bundle bundle = new Bundle();
			bundle.putString("nowtime", currentTime);
			bundle.putString("datelist", GsonHelper.getInstance().getGson().toJson(appointmentDates));
			IntentUtil.startActivity(this, OrderDateActivity.class, bundle);
			break;
		case R.id.btn_yy:
			// needPay, fixed in onCreate, decides which submission runs.
			if (needPay) {
				submitOrder();
			} else {
				submitReserve();
			}
			break;
		}
	}

}
