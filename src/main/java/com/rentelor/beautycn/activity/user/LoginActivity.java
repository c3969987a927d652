/*
 * Login screen offering phone-and-password login and QQ or WeChat authorization through ShareSDK.
 * Password login checks the network, phone and password, attaches the stored location when both
 * coordinates are non-zero, and posts the user as JSON. Third-party login starts in authorize,
 * which installs a ThirdPartyLoginListener. openAuthLogin then builds currentUser from the account
 * details, stores the token and posts to the open-auth endpoint. onClick routes each control and
 * sends a log code for most of them.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import app.util.AppManager;
import app.util.AppPrefs;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.NetworkUtil;
import app.util.RequestHelper;
import app.util.Utils;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Location;
import com.rentelor.beautycn.bean.UserTO;
import com.rentelor.widget.ClearEditText;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout registerLayout;

	private LinearLayout forgetPwdLayout;

	private ClearEditText phoneEdit;

	private ClearEditText pwdEdit;

	private Button loginButton;

	private ImageView wxLoginIcon;

	private ImageView qqLoginIcon;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		loginMode = 0;
		this.setContentView(R.layout.login);
		super.onCreate(savedInstanceState);
		this.setTitleBar("登录", "", false);
		// 初始化ShareSDK
		ShareSDK.initSDK(this);

		// A caller can pass a message in the "strmess" extra, and it is shown once as a toast; a
		// null intent or an empty extra shows nothing.
		Intent intent = this.getIntent();
		if (intent != null) {
			String message = intent.getStringExtra("strmess");
			if (!isEmpty(message)) {
				showToast(message);
			}
		}
		// 打点
		MainApp.getInstance().sendLog(this, "0016", null);
	}

	@Override
	public void initViews() {
		registerLayout = (LinearLayout) findViewById(R.id.ll_goreg);
		forgetPwdLayout = (LinearLayout) findViewById(R.id.ll_forget);
		loginButton = (Button) findViewById(R.id.btn_login);
		phoneEdit = (ClearEditText) findViewById(R.id.et_phone);
		pwdEdit = (ClearEditText) findViewById(R.id.et_pwd);
		wxLoginIcon = (ImageView) findViewById(R.id.iv_wxlogin);
		qqLoginIcon = (ImageView) findViewById(R.id.iv_qqlogin);
	}

	@Override
	public void initListeners() {
		registerLayout.setOnClickListener(this);
		forgetPwdLayout.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		qqLoginIcon.setOnClickListener(this);
		wxLoginIcon.setOnClickListener(this);
	}

	/*** 登录 */
	private void login() {
		// The network is checked before any field, so an offline user gets the network toast
		// rather than a validation one.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			showToast(getText(R.string.str_sys_network_error).toString());
			return;
		}

		String phone = phoneEdit.getText().toString();
		if (isEmpty(phone)) {
			showToast("请输入手机号");
			phoneEdit.setShakeAnimation();
		} else if (phone.length() != 11) {
			showToast("手机号码不正确");
			phoneEdit.setShakeAnimation();
		} else {
			String pwd = pwdEdit.getText().toString();
			if (isEmpty(pwd)) {
				showToast("请输入密码");
				pwdEdit.setShakeAnimation();
			} else {
				UserTO user = new UserTO();
				user.setMobile(phone);
				user.setPassword(pwd);
				float latitude = AppPrefs.getFloat("latitude", 0, this);
				float longitude = AppPrefs.getFloat("longitude", 0, this);
				// Zero is the stored default, so a coordinate of 0 counts as no location and loc
				// stays unset; both values must be non-zero.
				if (latitude != 0 && longitude != 0) {
					Location loc = new Location();
					loc.setLat(latitude);
					loc.setLng(longitude);
					user.setLoc(loc);
				}
				this.showSystemMessage(getText(R.string.str_logining_data).toString());
				String json = GsonHelper.getInstance().getGson().toJson(user);
				String url = "http://api.salon.example/user/beauty/login";
				RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(), url, new LoginResponseCallback(LoginActivity.this),
						new LoginErrorCallback(LoginActivity.this), json, headers, "application/json");
			}
		}
	}

	/*** 授权登录 */
	private void authorize(Platform plat, int type) {
		if (plat != null) {
			this.showSystemMessage("正在校验您的账号……");
			// The listener receives this activity and the type code, which onClick passes as 1 for
			// QQ and 2 for WeChat.
			plat.setPlatformActionListener(new ThirdPartyLoginListener(this, type));
			// true此时表示强制使用网页授权
			// false反之
			plat.SSOSetting(false);
			plat.showUser(null);
		}
	}

	/** 打开第三方 */
	final void openAuthLogin(String userName, String avatar, int sex, String token, String open_id, final int type) {
		// Any previous currentUser is replaced. The avatar is set only when non-empty, and open_id
		// goes to the QQ field for type 1, the WeChat field for type 2, and nowhere for any other
		// type.
		currentUser = new UserTO();
		currentUser.setName(userName);
		if (!Utils.isEmpty(avatar)) {
			currentUser.setAvatar(avatar);
		}
		currentUser.setSex(sex);
		if (type == 1) {// QQ
			currentUser.setQqId(open_id);
		}
		if (type == 2) {// 微信
			currentUser.setWechatId(open_id);
		}

		// 经纬度
		float latitude = AppPrefs.getFloat("latitude", 0, this);
		float longitude = AppPrefs.getFloat("longitude", 0, this);
		if (latitude != 0 && longitude != 0) {
			Location loc = new Location();
			loc.setLat(latitude);
			loc.setLng(longitude);
			currentUser.setLoc(loc);
		}

		String json = GsonHelper.getInstance().getGson().toJson(currentUser);

		// The token is stored in the global MainApp.accessToken and in this activity's headers map
		// before posting, so the open-auth request below carries it as access_token whatever the
		// response turns out to be.
		MainApp.accessToken = token;
		headers.put("access_token", token);

		String url = "http://api.salon.example/user/beauty/openauth";
		RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(), url, new ThirdPartyLoginResponseCallback(LoginActivity.this), new ThirdPartyLoginErrorCallback(LoginActivity.this), json, headers, "application/json");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// For Back, AppManager's exit is called for this activity and super.onKeyDown is
			// skipped, so the default back handling does not run.
			AppManager.getInstance().exit(this);
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_login:
				// The log code is sent after login returns, whether or not validation passed and a
				// request was queued.
				this.login();
				MainApp.getInstance().sendLog(this, "93", null);
				break;
			case R.id.ll_goreg:
				IntentUtil.startActivity(this, RegisterActivity.class);
				break;
			case R.id.ll_forget:
				IntentUtil.startActivity(this, ForgetPwdActivity.class);
				MainApp.getInstance().sendLog(this, "92", null);
				break;
			case R.id.iv_wxlogin:
				// WeChat is type 2 and QQ is type 1; openAuthLogin uses the same codes to choose
				// the id field.
				authorize(ShareSDK.getPlatform(this, Wechat.NAME), 2);
				MainApp.getInstance().sendLog(this, "0101", null);
				break;
			case R.id.iv_qqlogin:
				authorize(ShareSDK.getPlatform(this, QQ.NAME), 1);
				MainApp.getInstance().sendLog(this, "0102", null);
				break;
			default:
				break;
		}
	}
}
