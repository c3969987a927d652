/*
 * Password-reset screen built on the registration layout. The code button gets
 * PhoneSubmitClickListener and the submit button gets ForgetPwdClickListener, which leads to
 * resetPassword. That method checks phone, password and verification code in turn, builds a
 * PasswordTO and posts it as JSON with the shared headers. The ForgetPwd callback classes handle
 * the result.
 */
package com.rentelor.beautycn.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.util.GsonHelper;
import app.util.RequestHelper;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.PasswordTO;
import com.rentelor.widget.ClearEditText;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {
	ClearEditText phoneEdit;
	private ClearEditText pwdEdit;
	ClearEditText authCodeEdit;
	private Button submitButton;
	View focusView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		loginMode = 0;
		this.setContentView(R.layout.register);
		super.onCreate(savedInstanceState);
		this.setTitleBar("忘记密码", "", true);
	}

	@Override
	public void initViews() {
		submitButton = (Button) this.findViewById(R.id.btn_reg);
		submitButton.setText("立即修改");
		getCodeButton = (Button) this.findViewById(R.id.btn_getyanz);
		focusView = getCodeButton;
		phoneEdit = (ClearEditText) this.findViewById(R.id.et_phone);
		pwdEdit = (ClearEditText) this.findViewById(R.id.et_pwd);
		authCodeEdit = (ClearEditText) this.findViewById(R.id.et_yanz);
	}

	@Override
	public void initListeners() {
		getCodeButton.setOnClickListener(new PhoneSubmitClickListener(this));
		submitButton.setOnClickListener(new ForgetPwdClickListener(this));
	}

	/**
	 * 修改密码
	 */
	final void resetPassword() {
		String phone = phoneEdit.getText().toString();
		if (isEmpty(phone)) {
			showToast("请输入手机号");
		} else if (phone.length() != 11) {
			showToast("手机号码不正确");
		} else {
			String pwd = pwdEdit.getText().toString();
			if (isEmpty(pwd)) {
				showToast("请输入密码");
			} else {
				String authCode = authCodeEdit.getText().toString();
				if (isEmpty(authCode)) {
					showToast("请输入验证码");
				} else {
					// Checks run in the order phone, password, code; the first failing field shows
					// its toast, and nothing is sent.
					PasswordTO bean = new PasswordTO();
					bean.setMobile(phone);
					bean.setOldPassword(pwd);
					bean.setNewPassword(pwd);
					bean.setAuthcode(authCode);
					this.showSystemMessage("正在验证您的手机，请稍后……");
					String json = GsonHelper.getInstance().getGson().toJson(bean);
					String url = "http://api.salon.example/user/beauty/forgetpwd";
					// The JSON string goes out as the raw body with the application/json content
					// type and the activity's headers map. Success and error handling live in the
					// two callback objects, each given this activity.
					RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(), url, new ForgetPwdResponseCallback(ForgetPwdActivity.this),
							new ForgetPwdErrorCallback(ForgetPwdActivity.this), json, headers, "application/json");
				}
			}
		}
	}

	@Override
	public View.OnClickListener createRetryListener() {
		return null;
	}
}
