/*
 * Shows a full-screen pager of a work's images with page dots, a tag strip and a bar of actions:
 * praise, collect, share, reserve and opening the designer, all set up from the launching Intent's
 * extras. onCreate sets the layout before super.onCreate, and fillFromIntent then relies on the
 * views looked up in initViews and initListeners. Collect and praise post the work id to one of
 * two endpoints chosen by the current flag, and their callbacks receive this activity.
 * updateCollectState and updatePraiseState keep icon and flag in step and, on request, write them
 * with position and workId to shared preferences.
 */
package com.rentelor.beautycn.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.PhotoPagerAdapter;
import app.util.AppPrefs;
import app.util.BitmapUtil;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.RequestHelper;
import app.util.ShareHelper;
import app.util.Utils;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.order.DesignerDetailActivity;
import com.rentelor.beautycn.activity.order.ReserveActivity;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.ShopTO;
import com.rentelor.beautycn.view.HackyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewPicActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout shopInfoLayout;

	private LinearLayout howToLayout;
	private LinearLayout tipLayout;
	private Button tipCloseButton;

	private LinearLayout designerLayout;
	private LinearLayout backLayout;
	private ViewPager imgPager;

	private LinearLayout praiseLayout;
	private LinearLayout shareLayout;
	private LinearLayout collectLayout;
	private LinearLayout reserveLayout;

	private ImageView praiseIcon;
	private ImageView collectIcon;
	private ImageView avatarView;

	private TextView shopNameView;
	private TextView designerNameView;
	private TextView addressView;
	private TextView priceView;

	private RelativeLayout tagsLayout;
	/**
	 * Package-visible, like designer, hasCollect and hasPraise; the helper listeners built with
	 * this activity are in the same package.
	 */
	TextView tagView;
	/**
	 * Tags from the Intent; tagsLayout is made visible only when this list is non-empty.
	 */
	ArrayList<String> tagList;
	private ViewGroup indicatorGroup;
	/**
	 * One dot per image; stays null when there is at most one image, because setupIndicators
	 * returns before creating the array.
	 */
	private ImageView[] indicators = null;

	private ArrayList<String> imgList;

	DesignerTO designer;

	private String workId;
	private String workTitle;
	private int reserveCount;
	/**
	 * Caller-supplied position, kept only so saveStatus can write it back.
	 */
	private int position;
	/**
	 * 1 means collected or praised; the update methods turn any other value into 0.
	 */
	int hasCollect;
	int hasPraise;
	private String oriPrice;
	private String payPrice;
	private boolean needReserve;
	private boolean needPay;
	private boolean needShare;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The title flag and the content view are both set before super.onCreate, so they are in
		// place when the base class runs.
		this.titleEnabled = false;

		this.setContentView(R.layout.view_pic);

		super.onCreate(savedInstanceState);

		// Needs the fields set by initViews and initListeners, so it must run after
		// super.onCreate.
		this.fillFromIntent();
		// Restores the lock state written by onSaveInstanceState under the same key; the cast
		// holds because initListeners casts imgPager to HackyViewPager when looking it up.
		if (savedInstanceState != null) {
			boolean isLocked = savedInstanceState
					.getBoolean("isLocked", false);
			((HackyViewPager) this.imgPager).setLocked(isLocked);
		}
	}

	/**
	 * Reads the extras and configures the screen in order: images, tags, start page, action
	 * buttons, designer and shop. It returns early when imgList is missing or empty, when designer
	 * parsing throws, or when no designer is given, so later sections stay unset.
	 */
	private void fillFromIntent() {
		Intent intent = super.getIntent();

		imgList = intent.getStringArrayListExtra("imgList");
		if (imgList == null || imgList.size() == 0) {
			this.showLongToast("图片列表获取失败，请稍后重试");
			return;
		}

		// The dots must exist before PageIndicatorListener is added and setCurrentItem runs, since
		// onPageSelected indexes them.
		this.setupIndicators(this.imgList);

		this.imgPager.setAdapter(new PhotoPagerAdapter(this,
				R.layout.adapter_view_pic, this.imgList));
		// Added beside the ViewPicPageChangeListener set in initListeners, which shows the tags.
		this.imgPager.addOnPageChangeListener(new PageIndicatorListener());

		// The how-to entry is offered only when there is more than one image to swipe.
		if (imgList.size() > 1) {
			this.howToLayout.setVisibility(View.VISIBLE);
		} else {
			this.howToLayout.setVisibility(View.GONE);
		}

		tagList = intent.getStringArrayListExtra("tagList");
		if (tagList != null && tagList.size() > 0) {
			this.tagsLayout.setVisibility(View.VISIBLE);
		}

		// itemIndex picks the first image shown; with 3 images and itemIndex 2 the pager opens on
		// the third image, and the page listener focuses dot 2 % 3 = 2.
		position = intent.getIntExtra("position", 0);
		int itemIndex = intent.getIntExtra("itemIndex", 0);

		imgPager.setCurrentItem(itemIndex);

		needReserve = intent.getBooleanExtra("needReserve", false);
		needPay = intent.getBooleanExtra("needPay", false);
		needShare = intent.getBooleanExtra("needShare", false);
		workTitle = intent.getStringExtra("workTitle");
		reserveCount = intent.getIntExtra("reserveCount", 0);
		workId = intent.getStringExtra("workId");

		if (needReserve) {
			this.reserveLayout.setVisibility(View.VISIBLE);
			// The price shows oriPrice with a ￥ sign, or ￥0 when it is absent; payPrice is kept
			// only to pass on to ReserveActivity.
			if (needPay) {
				oriPrice = intent.getStringExtra("oriPrice");
				payPrice = intent.getStringExtra("payPrice");
				this.priceView.setVisibility(View.VISIBLE);
				this.priceView.setText("￥"
						+ (oriPrice == null ? "0" : oriPrice));
			} else {
				this.priceView.setVisibility(View.GONE);
			}
		} else {
			this.reserveLayout.setVisibility(View.GONE);
		}

		if (needShare) {
			this.shareLayout.setVisibility(View.VISIBLE);
		} else {
			this.shareLayout.setVisibility(View.GONE);
		}

		// Collect and praise need a work id and are hidden for paid works; only otherwise are the
		// initial states read, with isSave false so opening the screen records no change.
		if (isEmpty(workId) || needPay) {
			this.collectLayout.setVisibility(View.GONE);
			this.praiseLayout.setVisibility(View.GONE);
		} else {
			this.collectLayout.setVisibility(View.VISIBLE);
			this.praiseLayout.setVisibility(View.VISIBLE);

			hasCollect = intent.getIntExtra("hasCollect", 0);
			hasPraise = intent.getIntExtra("hasPraise", 0);
			updateCollectState(hasCollect, false);
			updatePraiseState(hasPraise, false);
		}

		// If parsing throws, setup stops here without touching shopInfoLayout or setting the
		// reserve and designer click listeners.
		try {
			String designerJson = intent.getStringExtra("designer");
			designer = GsonHelper.getInstance().parseObject(designerJson,
					DesignerTO.class);
		} catch (Exception ex) {
			return;
		}

		if (designer == null) {
			this.shopInfoLayout.setVisibility(View.GONE);
			return;
		} else {
			this.shopInfoLayout.setVisibility(View.VISIBLE);
		}

		// The reserve and designer areas get their click listener only once a designer exists,
		// because their branches in onClick read designer.
		reserveLayout.setOnClickListener(this);
		Utils.setTextSafe(designerNameView, designer.getName(), "匿名");
		designerLayout.setOnClickListener(this);

		// A failure while loading the avatar is logged and does not stop the shop section below.
		try {
			BitmapUtil.loadImage(this, designer.getAvatar(), this.avatarView,
					100, 100, R.drawable.icon_nopic, null);
			this.avatarView.setOnClickListener(new ViewPicDetailClickListener(
					this));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// The shop is optional; without one, the name and address views keep whatever the layout
		// gives them.
		ShopTO shop = designer.getShop();
		if (shop != null) {
			String shopName = shop.getName();
			if (isEmpty(shopName)) {
				this.shopNameView.setVisibility(View.GONE);
			} else {
				this.shopNameView.setVisibility(View.VISIBLE);
				Utils.setTextOrUnknown(this.shopNameView, shopName);
			}
			Utils.setTextSafe(this.addressView, shop.getAddress(),
					"没有设置地址");
		}
	}

	/**
	 * Only finds views; imgPager is found in initListeners instead.
	 */
	@Override
	public void initViews() {
		this.shopInfoLayout = (RelativeLayout) this
				.findViewById(R.id.rl_shop_info);

		this.howToLayout = (LinearLayout) this.findViewById(R.id.ll_howtodo);
		this.tipLayout = (LinearLayout) this.findViewById(R.id.ll_tip);
		this.tipCloseButton = (Button) this.findViewById(R.id.button1);
		this.designerLayout = (LinearLayout) this.findViewById(R.id.ll_names);
		this.backLayout = (LinearLayout) this.findViewById(R.id.ll_back1);
		this.praiseLayout = (LinearLayout) this.findViewById(R.id.ll_praise);

		this.shareLayout = (LinearLayout) this.findViewById(R.id.ll_share);
		this.collectLayout = (LinearLayout) this.findViewById(R.id.ll_collect);
		this.reserveLayout = (LinearLayout) this.findViewById(R.id.ll_yy);

		this.collectIcon = (ImageView) this.findViewById(R.id.iv_collect);
		this.praiseIcon = (ImageView) this.findViewById(R.id.iv_praise);
		this.avatarView = (ImageView) this.findViewById(R.id.iv_head);

		this.shopNameView = (TextView) this.findViewById(R.id.tv_shopname);
		this.designerNameView = (TextView) this.findViewById(R.id.tv_name);
		this.addressView = (TextView) this.findViewById(R.id.tv_addr);
		this.priceView = (TextView) this.findViewById(R.id.tv_price);

		this.tagsLayout = (RelativeLayout) this.findViewById(R.id.rl_tags);
		this.tagView = (TextView) this.findViewById(R.id.tv_tag);
		this.indicatorGroup = (LinearLayout) this.findViewById(R.id.viewGroup);
	}

	/**
	 * Also finds imgPager, which fillFromIntent needs. ViewPicPageChangeListener is set here, and
	 * PageIndicatorListener is later added beside it, so both get page events.
	 */
	@Override
	public void initListeners() {
		this.praiseLayout.setOnClickListener(this);
		this.shareLayout.setOnClickListener(this);
		this.collectLayout.setOnClickListener(this);
		this.howToLayout.setOnClickListener(this);
		this.tipCloseButton.setOnClickListener(this);
		this.backLayout.setOnClickListener(this);
		// Casting at lookup means a layout without a HackyViewPager fails here, which keeps the
		// casts in onCreate and onSaveInstanceState valid.
		this.imgPager = (HackyViewPager) this.findViewById(R.id.imgPager);
		this.imgPager
				.setOnPageChangeListener(new ViewPicPageChangeListener(this));
	}

	/**
	 * Maps 1 to the pink icon and any other value to 0 with the plain icon, keeping icon and field
	 * in step; it persists only when isSave is true.
	 */
	void updateCollectState(int hasCollect, boolean isSave) {
		if (hasCollect == 1) {
			this.collectIcon
					.setImageResource(R.drawable.icon_collect_30_pink);
			this.hasCollect = 1;
		} else {
			this.collectIcon.setImageResource(R.drawable.icon_collect0);
			this.hasCollect = 0;
		}

		if (isSave) {
			this.saveStatus();
		}
	}

	private boolean isLockable() {
		return imgPager != null && imgPager instanceof HackyViewPager;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Writes the lock flag under the key onCreate reads back.
		if (isLockable()) {
			outState.putBoolean("isLocked",
					((HackyViewPager) imgPager).isLocked());
		}
		super.onSaveInstanceState(outState);
	}

	final void updatePraiseState(int hasPraise, boolean isSave) {
		if (hasPraise == 1) {
			this.praiseIcon
					.setImageResource(R.drawable.icon_heart_40_pink);
			this.hasPraise = 1;
		} else {
			this.praiseIcon.setImageResource(R.drawable.icon_heart_40_white);
			this.hasPraise = 0;
		}

		if (isSave) {
			this.saveStatus();
		}
	}

	/**
	 * Records statusChange 1 together with both current flags, the caller's position and workId;
	 * apply writes the preferences asynchronously.
	 */
	private void saveStatus() {
		SharedPreferences.Editor editor = AppPrefs.getPrefs(this).edit();
		editor.putInt("statusChange", 1);
		editor.putInt("hasCollect", this.hasCollect);
		editor.putInt("hasPraise", this.hasPraise);
		editor.putInt("position", this.position);
		editor.putString("workId", this.workId);
		editor.apply();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back1:
			finishWithAnimation();
			break;

		case R.id.ll_collect:
			toggleCollect();
			break;

		case R.id.ll_praise:
			togglePraise();
			break;

		case R.id.ll_share:
			share();
			break;

		case R.id.button1:
			this.tipLayout.setVisibility(View.GONE);
			break;

		case R.id.ll_howtodo:
			this.tipLayout.setVisibility(View.VISIBLE);
			break;

		// Sends the designer back out as JSON, with work details and images, to ReserveActivity;
		// prices go along only for paid works, and modelType is always 1 here.
		case R.id.ll_yy: {
			Bundle bundle = new Bundle();
			bundle.putInt("modelType", 1);
			bundle.putString("designer", GsonHelper.getInstance().getGson()
					.toJson(designer));
			bundle.putString("workId", this.workId);
			if (this.needPay) {
				bundle.putString("oriPrice", this.oriPrice);
				bundle.putString("payPrice", this.payPrice);
			}
			bundle.putString("workTitle", this.workTitle);
			bundle.putInt("reserveCount", this.reserveCount);

			bundle.putStringArrayList("imgList", this.imgList);

			bundle.putBoolean("needPay", needPay);
			IntentUtil.startActivity(this, ReserveActivity.class, bundle);
			break;
		}
		case R.id.ll_names: {
			// Opening the designer needs a designer id; without one a toast is shown instead.
			if (isEmpty(this.designer.getId())) {
				this.showLongToast("此人很懒，信息不完整");
				break;
			}

			Bundle bundle = new Bundle();
			bundle.putString("designerId", this.designer.getId());
			bundle.putString("empId", this.designer.getEmpId());
			IntentUtil.startActivity(this, DesignerDetailActivity.class,
					bundle);
			break;
		}
		default:
			break;
		}

	}

	/**
	 * Posts {"id": workId} as JSON to the cancel endpoint when hasCollect is 1, otherwise to the
	 * collect endpoint; hasCollect itself is not changed here, and the callbacks receive this
	 * activity.
	 */
	private void toggleCollect() {
		String uri = null;
		if (hasCollect == 1) {
			uri = "http://api.service.example/designer/work/collect/cancel";
		} else {
			uri = "http://api.service.example/designer/work/collect";
		}

		Map<String, String> data = new HashMap<String, String>();
		data.put("id", workId);

		String json = GsonHelper.getInstance().getGson().toJson(data);
		RequestHelper.postRaw(MainApp.getInstance()
				.getRequestQueue(), uri, new ViewPicDescLoadCallback(this),
				new ViewPicDescErrorHandler(this), json, this.headers,
				"application/json");
	}

	/**
	 * Chooses like when hasPraise is 0 and cancel otherwise; since updatePraiseState keeps the
	 * flag at 0 or 1, this matches the collect rule.
	 */
	private void togglePraise() {
		String uri = null;
		if (hasPraise == 0) {
			uri = "http://api.service.example/designer/work/like";
		} else {
			uri = "http://api.service.example/designer/work/like/cancel";
		}

		Map<String, String> data = new HashMap<String, String>();
		data.put("id", workId);

		String json = GsonHelper.getInstance().getGson().toJson(data);
		RequestHelper.postRaw(MainApp.getInstance()
				.getRequestQueue(), uri, new ViewPicLoadCallback(this),
				new ViewPicStatusErrorHandler(this), json, this.headers,
				"application/json");
	}

	/**
	 * Needs a work id and a urlWork template from preferences; the link replaces {id} in it, so a
	 * template ending in /work/{id} with id 42 gives /work/42. The title joins the shop name and
	 * designer name with no separator, skipping either one when it is empty, and the thumbnail is
	 * a 200 by 200 crop of the first image.
	 */
	private void share() {
		String urlWork = AppPrefs
				.getStringWithDefault("urlWork", "", this);

		if (Utils.isEmpty(this.workId) || Utils.isEmpty(urlWork)) {
			this.showToast("分享链接异常，请返回重试");
			return;
		}

		String title = "";
		ShopTO shop = designer != null ? designer.getShop() : null;
		if (shop != null && !Utils.isEmpty(shop.getName())) {
			title += shop.getName();
		}
		if (designer != null && !Utils.isEmpty(designer.getName())) {
			title += designer.getName();
		}

		String linkUrl = urlWork.replace("{id}", this.workId);
		String imgUrl = BitmapUtil.cropThumbnailUrl(200, 200,
				this.imgList.get(0));

		ShareHelper.showShare(this, 1, this.workId, title, linkUrl, imgUrl,
				imgPager);
	}

	/**
	 * Builds one dot per image with the first one focused, or hides the group for zero or one
	 * image. Sizes are dp converted with rounding: at density 2.0 a dot is (int)(15*2+0.5)=30 px
	 * square with (int)(3*2+0.5)=6 px padding, while the left margin of 20 is raw pixels.
	 */
	public void setupIndicators(ArrayList<String> mImgList) {
		int mImgListCount = mImgList.size();
		if (mImgListCount <= 1) {
			indicatorGroup.setVisibility(View.GONE);
			return;
		} else {
			indicatorGroup.setVisibility(View.VISIBLE);
		}

		float scale = this.getResources().getDisplayMetrics().density;

		// Clears dots from any earlier call so they are not doubled.
		indicatorGroup.removeAllViews();

		indicators = new ImageView[mImgListCount];

		for (int i = 0; i < mImgListCount; i++) {

			ImageView imageView = new ImageView(this);
			int w = (int) (15 * scale + 0.5f);
			int h = (int) (3 * scale + 0.5f);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					w, w);
			layoutParams.leftMargin = 20;

			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setLayoutParams(layoutParams);
			indicators[i] = imageView;
			imageView.setPadding(h, h, h, h);

			if (i == 0) {
				indicators[i]
						.setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				indicators[i]
						.setBackgroundResource(R.drawable.page_indicator_unfocused);
			}
			indicatorGroup.addView(indicators[i]);
		}
	}

	/**
	 * Keeps exactly one dot focused; the page index is taken modulo the dot count, so page 5 with
	 * 3 dots focuses dot 2.
	 */
	private final class PageIndicatorListener implements
			ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int index) {
			int pos = index % indicators.length;
			indicators[pos]
					.setBackgroundResource(R.drawable.page_indicator_focused);

			for (int i = 0; i < indicators.length; i++) {
				if (pos != i) {
					indicators[i]
							.setBackgroundResource(R.drawable.page_indicator_unfocused);
				}
			}

		}

		@Override
		public void onPageScrollStateChanged(int index) {
		}

		@Override
		public void onPageScrolled(int index, float count, int mount) {
		}
	}
}
