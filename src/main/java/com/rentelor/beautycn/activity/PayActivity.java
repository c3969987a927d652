package com.rentelor.beautycn.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import app.util.RequestHelper;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.bean.OrderTO;

/**
 * Pays one order, given by the extra "orderid": the order is loaded, then paid through Alipay or
 * WeChat.
 */
public class PayActivity extends BaseActivity {

	OrderTO order;
	String orderId;

	// Filled from the order by PayOrderCallback.
	String totalFee;
	String reserveDate;
	String designerName;
	String shopAddress;
	String shopName;
	String source;
	String notifyUrl;

	Button payButton;
	RadioButton alipayRadio;
	/** 1 = Alipay, 2 = WeChat; set by PayMethodClickListener. */
	int payType = 1;

	TextView shopNameView;
	TextView actNameView;
	TextView priceView;
	TextView dateView;
	TextView weekView;
	TextView timeView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.pay_order);
		super.onCreate(savedInstanceState);
		setTitleBar("订单支付", "", true);

		orderId = getIntent().getStringExtra("orderid");
		if (isEmpty(orderId)) {
			showLongToast("订单获取失败，请稍后重试");
			finish();
			return;
		}
		loadOrder();
	}

	@Override
	public void initViews() {
		shopNameView = (TextView) findViewById(R.id.tv_shopname);
		actNameView = (TextView) findViewById(R.id.tv_actname);
		priceView = (TextView) findViewById(R.id.tv_price);
		dateView = (TextView) findViewById(R.id.tv_date);
		weekView = (TextView) findViewById(R.id.tv_week);
		timeView = (TextView) findViewById(R.id.tv_time);
		alipayRadio = (RadioButton) findViewById(R.id.rb_alipay);
		payButton = (Button) findViewById(R.id.btn_pay);
	}

	@Override
	public void initListeners() {
		payButton.setOnClickListener(new PayMethodClickListener(this));
	}

	private void loadOrder() {
		String url = "http://api.salon.example/order/" + orderId;
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url,
				new PayOrderResponse(this), new PayErrorHandler(this), null,
				headers);
	}

	/**
	 * Builds the order string from the order's fields and hands it to the Alipay client on a
	 * worker thread.
	 */
	void payByAlipay(String source, String shopName) {
		if (order == null) {
			return;
		}
		new Thread(new AlipayPayTask(this, orderInfo(order.getId(), shopName, source, totalFee, notifyUrl))).start();
	}

	/**
	 * The Alipay order string of an order (notifyUrl may be null). No signing key ships with the
	 * app, so the string carries no signature.
	 */
	static String orderInfo(String tradeNo, String subject, String body, String totalFee, String notifyUrl) {
		StringBuilder orderInfo = new StringBuilder();
		orderInfo.append("out_trade_no=\"").append(tradeNo).append("\"");
		orderInfo.append("&subject=\"").append(subject).append("\"");
		orderInfo.append("&body=\"").append(body).append("\"");
		orderInfo.append("&total_fee=\"").append(totalFee).append("\"");
		if (notifyUrl != null) {
			orderInfo.append("&notify_url=\"").append(notifyUrl).append("\"");
		}
		orderInfo.append("&service=\"mobile.securitypay.pay\"");
		orderInfo.append("&payment_type=\"1\"");
		orderInfo.append("&_input_charset=\"utf-8\"");
		return orderInfo.toString();
	}

	/**
	 * Asks the server for this order's WeChat pay token (WxTokenResponse stores it). No WeChat
	 * client exists on this device, so WeChat pay is reported as unavailable and the order stays
	 * unpaid.
	 */
	void checkWxToken() {
		if (order == null) {
			return;
		}
		String url = "http://api.salon.example/order/pay/wx/token/" + order.getId();
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url,
				new WxTokenResponse(this), new WxTokenErrorHandler(this), null,
				headers);
		showToast("本机没有可用的微信客户端，暂不能使用微信支付");
	}
}
