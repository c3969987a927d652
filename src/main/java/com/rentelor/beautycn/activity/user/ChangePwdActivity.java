/*
 * Password-change screen built on the registration layout. The phone field and code button are
 * hidden, and the two remaining fields are relabelled as old and new password. The submit listener
 * leads to changePassword, which validates both fields, serialises them with Gson into a
 * PasswordTO and posts the JSON with the shared headers; the outcome goes to the two callback
 * classes. A timer runs ShowKeyboardTask 500 ms after creation, and onDestroy cancels that timer.
 */
package com.rentelor.beautycn.activity.user;

import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import app.util.GsonHelper;
import app.util.RequestHelper;
import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.PasswordTO;
import com.rentelor.widget.ClearEditText;

import java.util.Timer;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity {

	private ClearEditText phoneEdit;

	private ClearEditText oldPwdEdit;

	private ClearEditText newPwdEdit;

	private Button submitButton;

	private Timer keyboardTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.register);
		super.onCreate(savedInstanceState);
		this.setTitleBar("修改密码", "", true);
		// 延迟500ms
		keyboardTimer = new Timer();
		keyboardTimer.schedule(new ShowKeyboardTask(this), 500);
	}

	@Override
	public void onDestroy() {
		if (keyboardTimer != null) {
			// Cancelling keeps a still-pending task from running after the activity is destroyed;
			// once the task has run, the cancel has no effect.
			keyboardTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void initViews() {
		submitButton = (Button) this.findViewById(R.id.btn_reg);
		submitButton.setText("立即修改");
		getCodeButton = (Button) this.findViewById(R.id.btn_getyanz);
		getCodeButton.setVisibility(View.GONE);
		phoneEdit = (ClearEditText) this.findViewById(R.id.et_phone);
		phoneEdit.setVisibility(View.GONE);
		oldPwdEdit = (ClearEditText) this.findViewById(R.id.et_pwd);
		// The layout's verification-code field is reused as the new-password input, so it is given
		// the password icon and masked password input type below.
		newPwdEdit = (ClearEditText) this.findViewById(R.id.et_yanz);

		oldPwdEdit.setHint("请输入旧密码");
		newPwdEdit.setHint("请输入新密码");
		newPwdEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_pwd, 0, 0, 0);
		newPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	@Override
	public void initListeners() {
		submitButton.setOnClickListener(new ChangePwdClickListener(this));
	}

	/**
	 * Package-private so the click listener in this package can call it. It stops at the first
	 * empty field with a toast and queues a request only when both fields are filled.
	 */
	final void changePassword() {
		String oldPwd = oldPwdEdit.getText().toString();
		if (isEmpty(oldPwd)) {
			showToast("请输入旧密码");
		} else {
			String newPwd = newPwdEdit.getText().toString();
			if (isEmpty(newPwd)) {
				showToast("请输入新密码");
			} else {
				PasswordTO bean = new PasswordTO();
				bean.setOldPassword(oldPwd);
				bean.setNewPassword(newPwd);
				this.showSystemMessage("正在验证您的旧密码，请稍后……");
				String json = GsonHelper.getInstance().getGson().toJson(bean);
				String url = "http://api.salon.example/user/beauty/changepwd";
				RequestHelper.postRaw(MainApp.getInstance().getRequestQueue(), url, new ChangePwdResponseHandler(ChangePwdActivity.this),
						new ChangePwdSuccessCallback(ChangePwdActivity.this), json, this.headers, "application/json");
			}
		}
	}

	@Override
	public View.OnClickListener createRetryListener() {
		return null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
