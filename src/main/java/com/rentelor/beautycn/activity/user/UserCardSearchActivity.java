/*
 * Lets the user find member cards by phone. A code is requested for an 11-character number, then
 * search sends the phone, the code and the user id to the phone check endpoint. A true check
 * triggers a card query for the current user. If cards are found, the screen closes and, unless
 * opened in more mode, opens UserCardsActivity; otherwise it opens UserShopSearchActivity with the
 * phone. startCountdown and stopCountdown drive the code button's countdown through a timer and
 * the stored yantime.
 */
package com.rentelor.beautycn.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppPrefs;
import app.util.GsonHelper;
import app.util.IntentUtil;
import app.util.Utils;

import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.MemberCard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 用户搜索会员卡.
 * 
 */
public class UserCardSearchActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 手机号
	 */
	EditText phoneEdit;

	/**
	 * 验证码
	 */
	EditText codeEdit;
	
	/**
	 * 提示绑定会员信息
	 */
	private TextView hintText;

	/**
	 * 搜索会员卡按钮
	 */
	Button searchButton;

	/**
	 * 获取验证码
	 */
	Button codeButton;

	private String phone;

	private String searchUrl;

	/**
	 * Starts out running the keyboard task from onCreate, and is replaced by a fresh Timer in each
	 * startCountdown.
	 */
	Timer timer = new Timer();

	int countdown = 0;
	
	/**
	 * 0 by default, and 1 when the intent's moreFlag extra is 1. Mode 1 also swaps the hint text
	 * and skips opening UserCardsActivity after a successful search.
	 */
	private int moreMode = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.user_center_card_search1);
		super.onCreate(savedInstanceState);
		setTitleBar("搜索会员卡", "", true);
		// Clears the close flag on entry; onResume finishes the screen once it reads 1 there.
		AppPrefs.saveInt("closeShopSearch", 0, this);
		timer.schedule(new CardSearchKeyboardTask(this), 500);
	}

	@Override
	public void initViews() {
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		codeEdit = (EditText) findViewById(R.id.et_yanz);
		hintText= (TextView) findViewById(R.id.tv_card_search_hint);
		searchButton = (Button) findViewById(R.id.btn_search);
		codeButton = (Button) findViewById(R.id.btn_getyanz);
	}

	@Override
	public void initListeners() {
		searchButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		Bundle extras=getIntent().getExtras();
		if(extras!=null){
			if(extras.getInt("moreFlag")==1){
				moreMode=1;
				hintText.setText(getString(R.string.card_bound_more));
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (1 == AppPrefs.getInt("closeShopSearch", 0, this)) {
			finishWithAnimation();
		}
		// Re-enabled on every resume, undoing the disable from verifyCheckCode.
		searchButton.setClickable(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_getyanz:
			requestAuthCode();
			break;
		case R.id.btn_search:
			searchCards();
			break;
		default:
			break;
		}
	}

	/**
	 * 搜索会员卡前参数的校验
	 */
	private void searchCards() {
		phone = phoneEdit.getText().toString();
		if (Utils.isEmpty(phone)) {
			showToast("请输入手机号");
			return;
		} else if (phone.length() != 11) {
			showToast("请输入正确的手机号码");
			return;
		}
		String code = codeEdit.getText().toString();
		if (Utils.isEmpty(code)) {
			showToast("请输入验证码");
			return;
		}
		verifyCheckCode(code);
	}

	/**
	 * 验证用户输入的验证码是否有效
	 */
	private void verifyCheckCode(String code) {
		// Stays disabled until the check answers; only a failed check or the next onResume
		// re-enables it.
		searchButton.setClickable(false);
		HashMap<String, String> arguments = new HashMap<String, String>();
		arguments.put("phone", phone);
		arguments.put("checkNum", code);
		arguments.put("wxId", currentUser.getId());
		postRequest("https://m.cards.example/phone/check", "success", arguments,false, new CardSearchCallback(this));
	}
	
	/**
	 * 根据手机号码验证结果进行界面的跳转
	 */
	public void onCheckResult(String checkRet) {
		// Any answer other than true, ignoring case, counts as a wrong code.
		if ("true".equalsIgnoreCase(checkRet)) {
			codeEdit.requestFocus();
			searchUrl = "https://m.cards.example/card/phone?wxId=" + currentUser.getId();
			showSystemMessage("正在验证您的手机......");
			requestDataWithLoading(searchUrl, "rows", false, new CardSearchQueryCallback(this));

		} else {
			showToast("验证码不正确，请重试");
			searchButton.setClickable(true);
		}
	}

	/**
	 * 根据验证结果相应跳转页面,如果验证通过但手机号下没有任何卡就跳转到绑定会员的界面
	 */
	@SuppressWarnings("unchecked")
	public void onCardQueryResult(String cardStr) {
		// Parse errors are caught and leave the list null, which is handled like finding no cards.
		List<MemberCard> membercard = null;
		try {
			membercard = (List<MemberCard>) GsonHelper.getInstance()
					.parseType(cardStr, new MemberCardListTypeToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (membercard != null && membercard.size() != 0) {
			finishWithAnimation();
			if(moreMode==0){
				IntentUtil.startActivity(this, UserCardsActivity.class);
			}
		} else {
			Bundle extras = new Bundle();
			extras.putString("phone", phone);
			// No cards for this phone leads to the shop search, with the phone passed as an extra.
			IntentUtil.startActivity(this, UserShopSearchActivity.class, extras);
		}
	}

	/**
	 * 请求验证码
	 */
	private void requestAuthCode() {
		phone = phoneEdit.getText().toString();
		if (Utils.isEmpty(phone)) {
			showToast("请输入手机号");
			return;
		} else if (phone.length() != 11) {
			showToast("手机号码不正确");
			return;
		}
		// The code button stays disabled here; nothing in this method turns it back on.
		codeButton.setClickable(false);
		String url = "https://m.cards.example/phone/auth?phone=" + phone;
		requestDataWithLoading(url, "success", false, new CardSmsCodeCallback(this));
	}

	/* 倒数计时按钮实现方法 */
	/**
	 * 倒计时操作
	 */
	final void startCountdown() {
		SmsCountdownTask countdownTask = new SmsCountdownTask(this);
		// The start time is stored under yantime, and the task runs every second after a
		// one-second delay on a new Timer.
		AppPrefs.saveLong("yantime", System.currentTimeMillis(), this);
		codeButton.setClickable(false);
		codeButton.setBackgroundColor(Color.LTGRAY);
		timer = new Timer();
		timer.schedule(countdownTask, 1000, 1000);
	}

	/**
	 * 取消倒计时
	 */
	final void stopCountdown() {
		AppPrefs.saveLong("yantime", 0, this);
		// yantime is zeroed, and the button reset is posted to handler instead of being done on
		// the calling thread.
		handler.post(new SmsButtonResetRunnable(this));
	}
}
