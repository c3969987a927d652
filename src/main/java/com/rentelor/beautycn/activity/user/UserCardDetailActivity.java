/*
 * Shows one member card passed in the intent extras as a membercard Serializable. The screen holds
 * the card number, name, masked phone, a table of account balances, and a transaction history
 * loaded from the card service. Two radio buttons switch between the info panel and the history
 * panel. The unbind button posts the phone and card id together with the current user's id.
 * initListeners does all the data work, and onHistoryLoaded parses the history JSON into the
 * adapter.
 */
package com.rentelor.beautycn.activity.user;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import adapter.CardHistoryAdapter;
import app.util.GsonHelper;
import app.util.Utils;

import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.CardHistoryTO;
import com.rentelor.beautycn.bean.MemberCard;
import com.rentelor.beautycn.bean.MemberCardAcc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员卡详情.
 * 
 */
public class UserCardDetailActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	/**
	 * 会员卡信息布局
	 */
	private LinearLayout cardInfoLayout;

	/**
	 * 交易记录布局
	 */
	private LinearLayout dealHistoryLayout;

	/**
	 * 账户布局
	 */
	private LinearLayout accountLayout;

	/**
	 * 会员卡信息按钮
	 */
	private RadioButton cardInfoRadio;

	/**
	 * 交易记录按钮
	 */
	private RadioButton dealHistoryRadio;

	/**
	 * 卡号
	 */
	private TextView cardNoText;

	/**
	 * 姓名
	 */
	private TextView nameText;

	/**
	 * 手机号
	 */
	private TextView phoneText;

	/**
	 * 无数据提示
	 */
	private TextView noDataText;

	/**
	 * 解绑按钮
	 */
	private Button unboundButton;

	/**
	 * 交易记录列表
	 */
	private ListView historyList;

	/**
	 * 交易记录适配器
	 */
	private CardHistoryAdapter historyAdapter;

	/**
	 * 交易记录列表
	 */
	private List<CardHistoryTO> histories;

	private Bundle extras;

	private String phone;

	private String cardId;

	private String historyUrl;

	/**
	 * Guards the unbind button, so a tap while the flag is false sends no request.
	 */
	Boolean canUnbind = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.user_center_card_detail);
		super.onCreate(savedInstanceState);
		setTitleBar("卡包详情", "", true);
	}

	@Override
	public void initViews() {
		cardInfoLayout = (LinearLayout) findViewById(R.id.ll_cardinfo);
		dealHistoryLayout = (LinearLayout) findViewById(R.id.ll_dealhistory);
		accountLayout = (LinearLayout) findViewById(R.id.ll_account);
		cardInfoRadio = (RadioButton) findViewById(R.id.rb_cardinfo);
		dealHistoryRadio = (RadioButton) findViewById(R.id.rb_dealhistory);
		cardNoText = (TextView) findViewById(R.id.tv_cardno);
		nameText = (TextView) findViewById(R.id.tv_name);
		phoneText = (TextView) findViewById(R.id.tv_phone);
		noDataText = (TextView) findViewById(R.id.tv_no_data);
		unboundButton = (Button) findViewById(R.id.btn_unbound);
		historyList = (ListView) findViewById(R.id.lv_cardhistory);
	}

	@Override
	public void initListeners() {
		cardInfoRadio.setOnCheckedChangeListener(this);
		dealHistoryRadio.setOnCheckedChangeListener(this);
		unboundButton.setOnClickListener(this);
		// The adapter is built before any history is loaded; onHistoryLoaded later hands it the
		// parsed list.
		historyAdapter = new CardHistoryAdapter(this, histories);
		historyList.setAdapter(historyAdapter);

		extras = getIntent().getExtras();
		// With no extras, the screen keeps its layout defaults and no history is requested.
		if (extras != null) {
			MemberCard memberCard = (MemberCard) extras.getSerializable("membercard");
			phone = memberCard.getPhone();
			cardId = memberCard.getCardId();
			// The history URL combines the card's shop serial and card id; for example, shop
			// serial S1 and card id 88 give ?id=S1&cardId=88.
			historyUrl = "https://m.cards.example/card/history?id=" + memberCard.getShopSerial() + "&cardId="
					+ cardId;

			loadHistory();
			cardNoText.setText(memberCard.getCardId());
			nameText.setText(memberCard.getName());
			phoneText.setText(Utils.maskPhone(phone, "未知"));
			List<MemberCardAcc> accList = memberCard.getAccList();
			if (accList != null && accList.size() > 0) {
				// Any existing children are removed, and each account becomes one horizontal row
				// of two cells 100 dp wide: the name with a trailing colon, then the amount.
				accountLayout.removeAllViews();
				accountLayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(Utils.dpToPx(this, 100),
						LinearLayout.LayoutParams.WRAP_CONTENT);
				int colorName = getResources().getColor(R.color.my_gray1);
				int colorData = getResources().getColor(R.color.my_gray2);
				int colorDataHL = getResources().getColor(R.color.my_orange);
				// The dimension is already in pixels, so setTextSize below uses COMPLEX_UNIT_PX to
				// avoid scaling it a second time.
				int textSize = getResources().getDimensionPixelSize(R.dimen.title_textsize);
				int padding = Utils.dpToPx(this, 5);
				for (int i = 0; i < accList.size(); i++) {
					LinearLayout listItem = new LinearLayout(this);
					listItem.setLayoutParams(rowParams);
					listItem.setPadding(padding, padding, padding, padding);
					listItem.setOrientation(LinearLayout.HORIZONTAL);
					MemberCardAcc member = accList.get(i);
					TextView nameTextView = new TextView(this);
					nameTextView.setLayoutParams(cellParams);
					nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
					nameTextView.setTextColor(colorName);
					Utils.setTextOrUnknown(nameTextView, member.getAccName() + "：");
					listItem.addView(nameTextView);

					TextView dataTextView = new TextView(this);
					dataTextView.setLayoutParams(cellParams);
					dataTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
					// Accounts whose name contains 储值 get the highlight color and a ￥ prefix, so
					// an amount of 50 reads ￥50; other accounts show the bare amount.
					if (member.getAccName().contains("储值")) {
						dataTextView.setTextColor(colorDataHL);
						Utils.setTextOrUnknown(dataTextView, "￥" + member.getAmt());
					} else {
						dataTextView.setTextColor(colorData);
						Utils.setTextOrUnknown(dataTextView, member.getAmt() + "");
					}
					listItem.addView(dataTextView);
					accountLayout.addView(listItem);
				}
			}

		}
	}

	/**
	 * 加载交易记录
	 */
	private void loadHistory() {
		// Requests historyUrl with the rows key, using CardDetailCallback as the result handler.
		requestDataWithLoading(historyUrl, "rows", false, new CardDetailCallback(this));
	}

	@SuppressWarnings("unchecked")
	public void onHistoryLoaded(String history) {
		// The raw cast is unchecked; the element type comes from CardHistoryTypeToken.
		histories = (List<CardHistoryTO>) GsonHelper.getInstance().parseType(history,
				new CardHistoryTypeToken(this).getType());
		// A null or empty result only shows the no-data text; the adapter is left untouched, so
		// rows from an earlier load would stay.
		if (histories == null || histories.size() == 0) {
			noDataText.setVisibility(View.VISIBLE);
		} else {
			noDataText.setVisibility(View.GONE);
			historyAdapter.setHistories(histories);
			historyAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonview, boolean isChecked) {
		// Unchecked events are ignored, so each toggle acts once, on the button that became
		// checked.
		if (isChecked) {
			switch (buttonview.getId()) {
			case R.id.rb_cardinfo:
				cardInfoLayout.setVisibility(View.VISIBLE);
				dealHistoryLayout.setVisibility(View.GONE);
				break;
			case R.id.rb_dealhistory:
				cardInfoLayout.setVisibility(View.GONE);
				dealHistoryLayout.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_unbound:
			if (canUnbind) {
				canUnbind = false;
				HashMap<String, String> arguments = new HashMap<String, String>();
				// currentUser must be non-null here, since its id is read without a check.
				arguments.put("wxId", currentUser.getId());
				arguments.put("phone", phone);
				arguments.put("cardId", cardId);
				postRequest("https://m.cards.example/card/unbind", "success", arguments, false,
						new CardUnbindCallback(this));
			}

			break;
		default:
			break;
		}
	}
}
