/*
 * Shows the signed-in user's member cards as an expandable list grouped by shop, with a
 * phone-verification path for finding cards by phone number. initListeners does nothing else
 * without MainApp.user; otherwise it wires the buttons and adapter and calls loadCards, which
 * either groups cards passed in the intent or requests them from the server. Grouping fills the
 * shared shopNames and cardGroups lists, which refreshList hands to the adapter and onChildClick
 * indexes into. Phone search runs in order: requestVerifyCode asks for an SMS code, searchByPhone
 * submits it, and onVerifyResult fetches the phone's cards on success.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.MemberCardAdapter;
import app.util.AppPrefs;
import app.util.IntentUtil;
import app.util.Utils;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.MemberCard;
import com.rentelor.beautycn.bean.MemberCardTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class UserCardsActivity extends BaseActivity implements View.OnClickListener,
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
	private ExpandableListView cardListView;
	private RelativeLayout emptyLayout2;
	private LinearLayout phoneSearchLayout, shopSearchLayout;
	private Button searchButton, searchPhoneButton, searchShopButton, moreButton;
	TextView phoneText;
	EditText codeInput, phoneInput;
	private EditText shopInput;

	/**
	 * Set from the input box by both searchByPhone and requestVerifyCode, and forwarded by
	 * searchByShop; null until one of them runs.
	 */
	String phone;// 输入手机号码
	private String cardUrl;
	private MemberCardAdapter adapter;
	private List<String> shopNames;
	/**
	 * Parallel to shopNames: cardGroups.get(i) holds the cards of the shop at shopNames.get(i),
	 * which onChildClick relies on when indexing by group and child position.
	 */
	private List<List<MemberCard>> cardGroups;
	Button getCodeButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.user_center_card);
		super.onCreate(savedInstanceState);
		setTitleBar("我的卡包", "", true);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	// 加载卡包数据：优先使用传入的卡列表，否则请求服务器
	private void loadCards() {
		Bundle extras = this.getIntent().getExtras();
		List<MemberCard> beanLs = null;
		if (extras != null) {
			beanLs = (List<MemberCard>) extras.getSerializable("beanLs");
		}
		// Cards passed in under "beanLs" are shown directly with no request; otherwise the list is
		// fetched by the user's id and CardsLoadCallback handles the "rows" result.
		if (beanLs != null) {
			groupCardsByShop(beanLs);
			refreshList();
			setViewState(0);
		} else {
			cardUrl = "https://m.salon-app.example/card/get?wxId=" + currentUser.getId();
			requestDataWithLoading(cardUrl, "rows", false, new CardsLoadCallback(UserCardsActivity.this));
		}
	}

	// 设置控件
	@Override
	public void initViews() {
		cardListView = (ExpandableListView) findViewById(R.id.lv_mycard);
		emptyLayout2 = (RelativeLayout) findViewById(R.id.rl_tishi);
		phoneSearchLayout = (LinearLayout) findViewById(R.id.user_center_card_search);
		shopSearchLayout = (LinearLayout) findViewById(R.id.user_center_card_search_shop);
		searchPhoneButton = (Button) findViewById(R.id.button1);
		phoneInput = (EditText) findViewById(R.id.et_phone);
		codeInput = (EditText) findViewById(R.id.et_yanz);
		shopInput = (EditText) findViewById(R.id.et_shop);
		phoneText = (TextView) findViewById(R.id.tx_phone);
		searchButton = (Button) findViewById(R.id.btn_search);
		getCodeButton = (Button) findViewById(R.id.btn_getyanz);
		searchShopButton = (Button) findViewById(R.id.btn_search_shop);
		moreButton = (Button) findViewById(R.id.btn_more);
	}

	// 设置事件
	@Override
	public void initListeners() {
		// Without a user only the login screen is started; no listener or adapter is set and no
		// cards load.
		if (MainApp.user == null) {
			IntentUtil.startActivity(this, LoginActivity.class);
		} else {
			searchPhoneButton.setOnClickListener(this);
			searchButton.setOnClickListener(this);
			getCodeButton.setOnClickListener(this);
			searchShopButton.setOnClickListener(this);
			moreButton.setOnClickListener(this);

			adapter = new MemberCardAdapter(this, shopNames, cardGroups);
			cardListView.setAdapter(adapter);
			cardListView.setOnGroupClickListener(this);
			cardListView.setOnChildClickListener(this);
			loadCards();
		}
	}

	final void refreshList() {
		adapter.setGroups(shopNames);
		adapter.setChildren(cardGroups);
		adapter.notifyDataSetChanged();

		// Every group is expanded after each refresh; onGroupClick consumes group taps, so groups
		// cannot be collapsed again.
		for (int i = 0; i < adapter.getGroupCount(); i++)
			cardListView.expandGroup(i);
	}

	// 按门店分组
	void groupCardsByShop(List<MemberCard> cards) {
		// 提取总店铺数
		Map<String, String> shopMap = new HashMap<String, String>();
		// The map only collects distinct shop serials, and its key order becomes the group order,
		// so groups follow HashMap iteration order rather than the order the cards arrived in.
		for (MemberCard card : cards) {
			shopMap.put(card.getShopSerial(), "");
		}
		// 获取店铺名，及属于本店铺的所有卡
		shopNames = new ArrayList<String>();
		cardGroups = new ArrayList<List<MemberCard>>();

		// For example cards A(s1), B(s2), C(s1) give shopNames [s1, s2] in hash order and
		// cardGroups [[A, C], [B]]; each key rescans the whole card list.
		for (String key : shopMap.keySet()) {
			shopNames.add(key);

			List<MemberCard> cardLS = new ArrayList<MemberCard>();
			for (MemberCard card : cards) {// 判断哪张卡属于本店铺
				if (card.getShopSerial().equals(key)) {
					cardLS.add(card);
				}
			}

			cardGroups.add(cardLS);
		}
	}

	// 加载卡包
	void loadShopCards(List<MemberCardTO> shopCards) {
		// Builds the same parallel lists from server objects already grouped per shop, keeping
		// their order, labelling each group with its shop serial and copying the shop's name onto
		// each of its cards.
		shopNames = new ArrayList<String>();
		cardGroups = new ArrayList<List<MemberCard>>();
		for (MemberCardTO mc : shopCards) {
			shopNames.add(mc.getShopSerail());
			String shopName = mc.getName();
			for (MemberCard card : mc.getCardList()) {
				card.setShopName(shopName);
			}
			cardGroups.add(mc.getCardList());
		}
	}

	// 验证码布局处理
	// tag:1验证手机布局，2搜索门店，其他显示卡包
	void setViewState(int tag) {
		// All three panels are hidden first so each branch only turns on its own; tag 1 shows the
		// phone form, 2 the shop search form, any other value the card list plus the more button.
		cardListView.setVisibility(View.GONE);
		emptyLayout2.setVisibility(View.GONE);
		moreButton.setVisibility(View.GONE);

		if (tag == 1) {
			emptyLayout2.setVisibility(View.VISIBLE);
			phoneSearchLayout.setVisibility(View.VISIBLE);
			shopSearchLayout.setVisibility(View.GONE);
			cardListView.setVisibility(View.GONE);
			return;
		}

		if (tag == 2) {
			emptyLayout2.setVisibility(View.VISIBLE);
			shopSearchLayout.setVisibility(View.VISIBLE);
			phoneSearchLayout.setVisibility(View.GONE);
			return;
		}

		moreButton.setVisibility(View.VISIBLE);
		cardListView.setVisibility(View.VISIBLE);
		shopSearchLayout.setVisibility(View.GONE);
		phoneSearchLayout.setVisibility(View.GONE);
	}

	// 控件点击事件
	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {
		case R.id.btn_search:
			searchByPhone();
			break;
		case R.id.btn_getyanz:
			requestVerifyCode();
			break;
		case R.id.btn_search_shop:
			searchByShop();
			break;
		case R.id.btn_more:
			bundle = new Bundle();
			bundle.putInt("moreFlag", 1);
			IntentUtil.startActivity(this, UserCardSearchActivity.class, bundle);
			break;
		}
	}

	// 按门店名称搜索
	private void searchByShop() {
		if (isEmpty(shopInput.getText().toString())) {
			showToast("请输入门店名称");
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("phone", phone);
			bundle.putString("keyword", shopInput.getText().toString());
			IntentUtil.startActivity(this, UserShopSearchResultActivity.class, bundle);
		}
	}

	// 按手机号码搜索
	private void searchByPhone() {
		phone = phoneInput.getText().toString();
		if (Utils.isEmpty(phone)) {
			showToast("请输入手机号");
		} else if (phone.length() != 11) {
			showToast("请输入正确的手机号码");
		} else {
			String code = codeInput.getText().toString();
			if (Utils.isEmpty(code)) {
				showToast("请输入验证码");
			} else {
				submitVerifyCode(code);
			}
		}
	}

	// 请求获取验证码
	private void requestVerifyCode() {
		phone = phoneInput.getText().toString();
		if (Utils.isEmpty(phone)) {
			showToast("请输入手机号");
		} else if (phone.length() != 11) {
			showToast("手机号码不正确");
		} else {
			// The get-code button is disabled before the request so repeated taps do not send
			// several SMS requests.
			getCodeButton.setClickable(false);
			requestDataWithLoading("https://m.salon-app.example/phone/auth?phone=" + phone, "success", false, new CardsSmsCodeCallback(UserCardsActivity.this));
		}
	}

	// 提交验证码
	private void submitVerifyCode(String verifyCode) {
		HashMap<String, String> paras = new HashMap<String, String>();
		// Sends the typed code with the phone number and user id; CardsErrorCallback handles the
		// response.
		paras.put("phone", phone);
		paras.put("checkNum", verifyCode);
		paras.put("wxId", currentUser.getId());
		postRequest("https://m.salon-app.example/phone/check", "success", paras, false, new CardsErrorCallback(UserCardsActivity.this));
	}

	// 处理验证码验证结果
	public void onVerifyResult(String result) {
		// Only the text "true", in any letter case, counts as a pass; anything else, including
		// null, shows a retry prompt.
		if ("true".equalsIgnoreCase(result)) {
			codeInput.requestFocus();
			// 验证成功，请求并加载卡包
			showSystemMessage("正在验证您的手机……");
			cardUrl = "https://m.salon-app.example/card/phone?wxId=" + currentUser.getId();
			requestDataWithLoading(cardUrl, "rows", false, new CardsSearchCallback(UserCardsActivity.this));
		} else {
			showToast("验证码不正确，请重试");
		}
	}

	Timer timer = new Timer();// 获取验证码按钮背景切换

	final void startCountdown() {
		CardsCountdownTask task = new CardsCountdownTask(this);
		// The send time is stored under "yantime" and reset to 0 by stopCountdown, so the
		// countdown state is also kept in preferences.
		AppPrefs.saveLong("yantime", System.currentTimeMillis(), this);
		getCodeButton.setClickable(false);
		getCodeButton.setBackgroundColor(Color.LTGRAY);
		timer = new Timer();
		// The task first runs one second after scheduling and then every second on the Timer's own
		// thread.
		timer.schedule(task, 1000, 1000);
	}

	final void stopCountdown() {
		AppPrefs.saveLong("yantime", 0L, this);
		// Views may only be changed on the UI thread, so the button reset is posted through
		// handler rather than done inline.
		handler.post(new CardsSmsButtonResetRunnable(this));
	}

	int countdownSeconds = 0;

	// 点击用户卡包加载卡包详情
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		MemberCard card = cardGroups.get(groupPosition).get(childPosition);
		if (card != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("membercard", card);
			IntentUtil.startActivity(this, UserCardDetailActivity.class, bundle);
		}
		return false;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Returning true consumes the tap, which stops the list from collapsing the group.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// For request code 100 the screen closes if there is still no signed-in user.
		case 100:
			if (MainApp.user == null) {
				finish();
			}
			break;
		}
	}
}
