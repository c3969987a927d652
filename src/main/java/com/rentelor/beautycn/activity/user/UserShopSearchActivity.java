/*
 * Lets a verified phone user search shops by name, forwarding the phone and keyword to the result
 * screen; onCreate requires a phone in the intent extras and closes at once without one.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppPrefs;
import app.util.IntentUtil;

import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;

import java.util.Timer;

//功能说明：门店搜索
public class UserShopSearchActivity extends BaseActivity implements View.OnClickListener {
	private Button searchButton;
	private EditText shopInput;
	private TextView phoneText;
	private String phone;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.user_center_card_search_shop1);
		super.onCreate(savedInstanceState);
		setTitleBar("我的卡包", "", true);
		Intent intent = getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				phone = extras.getString("phone");
			}
		}
		if (isEmpty(phone)) {
			showLongToast("手机号不存在，请返回重试");
			finishWithAnimation();
			return;
		}
		// The closeShopSearch flag is reset to 0 here and onResume closes the screen whenever it
		// reads 1, so storing 1 while this screen is in the background makes it finish on return.
		AppPrefs.saveInt("closeShopSearch", 0, this);
		phoneText.setText(phone);
		// After 500 ms ShopSearchKeyboardTask runs once on the Timer's background thread.
		new Timer().schedule(new ShopSearchKeyboardTask(this), 500);
	}

	// 设置控件
	@Override
	public void initViews() {
		phoneText = (TextView) findViewById(R.id.tx_phone);
		shopInput = (EditText) findViewById(R.id.et_shop);
		searchButton = (Button) findViewById(R.id.btn_search_shop);
	}

	// 设置事件
	@Override
	public void initListeners() {
		searchButton.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (1 == AppPrefs.getInt("closeShopSearch", 0, this)) {
			finishWithAnimation();
		}
	}

	// 控件点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search_shop:
			searchShop();
			break;
		}
	}

	private void searchShop() {
		// Empty input only shows a prompt; otherwise the phone from the intent and the typed
		// keyword are passed on.
		if (isEmpty(shopInput.getText().toString())) {
			showToast("请输入门店名称");
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("phone", phone);
			bundle.putString("keyword", shopInput.getText().toString());
			IntentUtil.startActivity(this, UserShopSearchResultActivity.class, bundle);
		}
	}
}
