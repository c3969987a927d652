/*
 * Handles phone registration, and phone binding for a current user who is not yet activated. On
 * submit, the phone, password and code are checked and wrapped with any stored location into a
 * UserTO. That object is posted as JSON to the reg endpoint, or to bindmobile when a current user
 * exists. The verification code is sent when its button is clicked. Whenever the screen resumes
 * with an activated current user, it opens MainActivity.
 */
package com.rentelor.beautycn.activity.user;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import cn.sharesdk.framework.ShareSDK;

import app.util.AppPrefs;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.RequestHelper;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.MainActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Location;
import com.rentelor.beautycn.bean.UserTO;
import com.rentelor.widget.ClearEditText;

import java.util.Timer;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 确认按钮
	 */
	private Button registerButton;

	/**
	 * 手机号
	 */
	private ClearEditText phoneEdit;

	/**
	 * 密码
	 */
	private ClearEditText passwordEdit;

	/**
	 * 验证码
	 */
	private ClearEditText authCodeEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		loginMode = 0;
		setContentView(R.layout.register);
		super.onCreate(savedInstanceState);
		ShareSDK.initSDK(this);
		MainApp.getInstance().sendLog(this, "91", null);
	}

	@Override
	public void initViews() {
		registerButton = (Button) findViewById(R.id.btn_reg);
		getCodeButton = (Button) findViewById(R.id.btn_getyanz);
		phoneEdit = (ClearEditText) findViewById(R.id.et_phone);
		passwordEdit = (ClearEditText) findViewById(R.id.et_pwd);
		authCodeEdit = (ClearEditText) findViewById(R.id.et_yanz);
	}

	@Override
	public void initListeners() {
		getCodeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		// An existing user whose activated status is not 1 is in bind mode: the title, button text
		// and toast ask for a phone number instead of a new account.
		if (currentUser != null && currentUser.getActivatedStatus() != 1) {
			setTitleBar("绑定手机", "", true);
			registerButton.setText("确认绑定");
			showToast("请先完善您的手机号，才可进行下一步操作");
		} else {
			setTitleBar("注册", "", true);
		}
		// A one-off Timer runs RegisterShowKeyboardTask once, 500 ms after setup.
		new Timer().schedule(new RegisterShowKeyboardTask(this), 500);
	}

	/**
	 * 点击获取验证码
	 */
	private void requestAuthCode() {
		// No empty or length check happens here, unlike in submitRegistration.
		sendSmsCode(phoneEdit.getText().toString());
	}

	/**
	 * 提交注册
	 */
	private void submitRegistration() {
		String mphone = phoneEdit.getText().toString();
		if (isEmpty(mphone)) {
			showToast("请输入手机号");
			return;
		} else if (mphone.length() != 11) {
			showToast("手机号码不正确");
			return;
		}
		String mpassword = passwordEdit.getText().toString();
		if (isEmpty(mpassword)) {
			showToast("请输入密码");
			return;
		}
		String mauthCode = authCodeEdit.getText().toString();
		if (isEmpty(mauthCode)) {
			showToast("请输入验证码");
			return;
		}
		UserTO mUserTO = new UserTO();
		mUserTO.setMobile(mphone);
		mUserTO.setPassword(mpassword);
		mUserTO.setAuthcode(mauthCode);
		float lat = AppPrefs.getFloat("latitude", 0, this);
		float lng = AppPrefs.getFloat("longitude", 0, this);
		// A location is attached only when both stored coordinates are non-zero; with the 0
		// defaults, a missing fix leaves loc unset.
		if (lat != 0 && lng != 0) {
			Location loc = new Location();
			loc.setLat(lat);
			loc.setLng(lng);
			mUserTO.setLoc(loc);
		}
		showSystemMessage("正在验证您的手机，请稍后……");
		String url;
		if (currentUser == null) {
			url = "https://api.service.example/user/beauty/" + "reg";
		} else {
			url = "https://api.service.example/user/beauty/" + "bindmobile";
		}
		String postMsg = GsonHelper.getInstance().getGson().toJson(mUserTO);
		RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(), url, new RegisterLoginCallback(this),
				new RegisterDismissCallback(this), postMsg, headers, "application/json");
	}

	/**
	 * 重写返回键
	 */
	@Override
	public void goBack() {
		super.goBack();
		toggleInputMethod();
	}

	/**
	 * 书写自己的返回键逻辑
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key always goes through goBack and is never passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reg:
			submitRegistration();
			break;
		case R.id.btn_getyanz:
			requestAuthCode();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (currentUser != null && currentUser.getActivatedStatus() == 1) {
			IntentUtil.startActivity(this, MainActivity.class);
		}
	}
}
