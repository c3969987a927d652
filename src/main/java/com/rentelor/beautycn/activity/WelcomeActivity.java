/*
 * Launch screen that shows either the first-run guide pages or a splash with an advert countdown,
 * then sends the user to login or the main screen. The choice compares the stored currentVersion
 * with the app's version code: if they are equal, startSplash loads adverts and starts a 3-second
 * timer; if not, the device is registered and the guide pager and its dots are built. Helper
 * listeners, callbacks and the timer receive this activity and use its package-visible views and
 * flags; enterApp does nothing once isNavigated is true.
 */
package com.rentelor.beautycn.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppPrefs;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.NetworkUtil;
import app.util.RequestHelper;
import app.util.SessionManager;

import cn.jpush.android.api.JPushInterface;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.user.LoginActivity;
import com.rentelor.beautycn.bean.Advert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WelcomeActivity extends BaseActivity {
	RelativeLayout guideLayout;
	RelativeLayout progressLayout;
	private ViewPager guidePager;
	private Button startButton;
	private TextView passButton;
	ImageView advImage;
	private ArrayList<View> guideViews;
	private ViewGroup indicatorGroup;
	private ImageView[] indicators;

	/**
	 * Static, so it is shared by all instances of this activity.
	 */
	static Advert advert;
	/**
	 * The number of guide pages comes from this array's length.
	 */
	private int[] guideImages = { R.drawable.p1_640x960,
			R.drawable.p2_640x960 };

	/**
	 * Package-visible flags shared with the helper classes built with this activity; enterApp
	 * checks isNavigated before navigating.
	 */
	boolean isSplashActive = true;
	boolean isAdvShown = false;
	boolean isNavigated = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Both flags are set before setContentView and super.onCreate run.
		this.titleEnabled = false;
		this.loginMode = 0;

		this.setContentView(R.layout.welcome);

		super.onCreate(savedInstanceState);

		this.requestLocation();

		SessionManager.authenticate(this);

		// A currentVersion of 0 means none was stored and differs from any positive version code,
		// so a first launch shows the guide.
		int currentVersion = AppPrefs.getInt(
				"currentVersion", 0, this);
		int versionCode = NetworkUtil.getVersionCode(this);
		if (versionCode == currentVersion) {
			this.guideLayout.setVisibility(View.GONE);
			this.progressLayout.setVisibility(View.VISIBLE);
			this.startSplash();
		} else {
			this.registerDevice();

			this.guideLayout.setVisibility(View.VISIBLE);
			this.progressLayout.setVisibility(View.GONE);

			this.guideViews = new ArrayList<View>();
			// Each index up to 3 has a background color, so the array can hold up to four pages
			// with colors.
			for (int i = 0; i < guideImages.length; i++) {
				int bgColor = 0;
				if (i == 0)
					bgColor = R.color.welcome1;
				if (i == 1)
					bgColor = R.color.welcome2;
				if (i == 2)
					bgColor = R.color.welcome3;
				if (i == 3)
					bgColor = R.color.welcome4;

				ImageView imageView = new ImageView(this);
				imageView.setPadding(70, 0, 70, 200);
				imageView.setImageResource(guideImages[i]);
				imageView.setBackgroundResource(bgColor);
				imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

				this.guideViews.add(imageView);
			}

			// One 20 by 20 px dot per guide page, with the first one focused.
			this.indicators = new ImageView[this.guideViews.size()];
			for (int i = 0; i < this.guideViews.size(); i++) {
				ImageView imageView = new ImageView(this);
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(20, 20);

				imageView.setLayoutParams(layoutParams);
				imageView.setPadding(20, 0, 20, 0);
				indicators[i] = imageView;
				if (i == 0) {
					indicators[i]
							.setBackgroundResource(R.drawable.page_indicator_focused);
				} else {
					indicators[i]
							.setBackgroundResource(R.drawable.page_indicator);
				}

				indicatorGroup.addView(indicators[i]);
			}

			this.guidePager.setAdapter(new GuidePagerAdapter());
			this.guidePager.setOnPageChangeListener(new GuidePageListener());
		}
	}

	/**
	 * 注册设备
	 */
	private void registerDevice() {
		// Posts the device id, platform and app details as JSON; the phone and user fields are
		// sent empty, and pushToken only when JPush has given a registration id.
		Map<String, String> data = new HashMap<String, String>();

		data.put("deviceId", deviceId);
		data.put("phone", "");
		data.put("phoneType", "android");
		data.put("phoneVersion", NetworkUtil.getPhoneVersion());
		data.put("userId", "");
		data.put("userName", "");
		data.put("appName", MainApp.productName);
		data.put("appVersion", NetworkUtil.getAppVersion(this));
		
		String pushToken = JPushInterface.getRegistrationID(this);
		if(!isEmpty(pushToken)){
			data.put("pushToken", pushToken);
		}
		String json = GsonHelper.getInstance().getGson().toJson(data);

		RequestHelper.postRaw(MainApp.getInstance()
				.getRequestQueue(), "http://api.service.example/message/device",
				new WelcomeVersionCallback(this), new WelcomeDataErrorHandler(
						this), json, this.headers, "application/json");
	}

	@Override
	public void initViews() {
		this.guideLayout = (RelativeLayout) this.findViewById(R.id.rl_guide);
		this.indicatorGroup = (ViewGroup) this.findViewById(R.id.viewGroup);
		this.guidePager = (ViewPager) this.findViewById(R.id.adv_pager);
		this.startButton = (Button) this.findViewById(R.id.btn_start);
		this.progressLayout = (RelativeLayout) this.findViewById(R.id.rl_prog);
		this.advImage = (ImageView) this.findViewById(R.id.iv_adv);
		this.passButton = (TextView) this.findViewById(R.id.tv_pass);
	}

	@Override
	public void initListeners() {
		this.startButton.setOnClickListener(new WelcomeStartClickListener(this));
		this.passButton.setOnClickListener(new WelcomeRetryClickListener(this));
		this.advImage.setOnClickListener(new WelcomeAdClickListener(this));
	}

	private void loadAdverts() {
		// %1$s is replaced with MainApp.productName, so each product gets its own advert list.
		String url = String.format(
				"http://api.service.example/message/advert/list/p/%1$s/get",
				MainApp.productName);

		RequestHelper.get(MainApp.getInstance()
				.getRequestQueue(), url, new AdListCallback(this),
				new WelcomeRetryErrorHandler(this), null, this.headers);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Menu skip super.onKeyDown, so Back does not close this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 播放广告
	 */
	final void startSplash() {
		this.loadAdverts();

		// 广告定时器
		this.startCountdown(1);
	}

	/**
	 * Counts down 3000 ms in 1000 ms ticks; type is passed to the timer unchanged, and startSplash
	 * uses 1.
	 */
	void startCountdown(int type) {
		new WelcomeCountdownTimer(this, 3000L, 1000L, type).start();
	}

	/**
	 * 进入主程序
	 */
	final void enterApp() {
		// Goes to LoginActivity when MainApp.user is null and to MainActivity otherwise, then
		// finishes so Back cannot return here.
		if (this.isNavigated)
			return;

		if (MainApp.user == null) {
			IntentUtil.startActivity(this, LoginActivity.class);
		} else {
			IntentUtil.startActivity(this, MainActivity.class);
		}

		this.finish();
	}

	class GuidePageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int index) {
			// The start button appears only on the last guide page.
			if (index == indicators.length - 1) {
				startButton.setVisibility(View.VISIBLE);
			} else {
				startButton.setVisibility(View.GONE);
			}

			// The selected dot is focused on every pass and all other dots are reset, so exactly
			// one stays focused.
			for (int i = 0; i < indicators.length; i++) {
				indicators[index]
						.setBackgroundResource(R.drawable.page_indicator_focused);
				if (index != i) {
					indicators[i]
							.setBackgroundResource(R.drawable.page_indicator);
				}
			}
		}

		@Override
		public void onPageScrollStateChanged(int s) {
		}

		@Override
		public void onPageScrolled(int p1, float p2, int p3) {
		}

	}

	/**
	 * Serves the prebuilt guideViews; isViewFromObject works because instantiateItem returns the
	 * view itself as the key.
	 */
	class GuidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return guideViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(guideViews.get(position));
		}

		@Override
		public Object instantiateItem(View container, int postion) {
			((ViewPager) container).addView(guideViews.get(postion));

			return guideViews.get(postion);
		}

	}
}
