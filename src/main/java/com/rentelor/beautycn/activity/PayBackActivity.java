package com.rentelor.beautycn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import app.util.RequestHelper;
import app.util.Utils;

import com.rentelor.beautycn.MainApp;

/**
 * Pays a booked offer whose details come in the extras (orderid, actName, shopName,
 * originalPrice, orderDate, orderTime, degreeName, address); after Alipay answers paid the server
 * is told and the success page opens.
 */
public class PayBackActivity extends BaseActivity {

	String orderId;
	String actName;
	String shopName;
	String originalPrice;
	String orderDate;
	String orderTime;
	String degreeName;
	String address;

	RadioButton alipayRadio;
	/** 1 = Alipay, 2 = WeChat; set by PayBackClickListener. */
	int payType = 1;

	private Button payButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.pay_back);
		super.onCreate(savedInstanceState);
		setTitleBar("订单支付", "", true);

		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderid");
		actName = intent.getStringExtra("actName");
		shopName = intent.getStringExtra("shopName");
		originalPrice = intent.getStringExtra("originalPrice");
		orderDate = intent.getStringExtra("orderDate");
		orderTime = intent.getStringExtra("orderTime");
		degreeName = intent.getStringExtra("degreeName");
		address = intent.getStringExtra("address");
		if (isEmpty(orderId)) {
			showLongToast("订单获取失败，请稍后重试");
			finish();
			return;
		}

		Utils.setTextOrUnknown((TextView) findViewById(R.id.tv_actname), actName);
		Utils.setTextOrUnknown((TextView) findViewById(R.id.tv_shopname), shopName);
		Utils.setTextOrUnknown((TextView) findViewById(R.id.tv_price), originalPrice);
		Utils.setTextOrUnknown((TextView) findViewById(R.id.tv_date),
				isEmpty(orderDate) ? null : orderDate + " " + (isEmpty(orderTime) ? "" : orderTime));
		Utils.setTextOrUnknown((TextView) findViewById(R.id.tv_dname), degreeName);
		Utils.setTextOrUnknown((TextView) findViewById(R.id.tv_addr), address);
	}

	@Override
	public void initViews() {
		alipayRadio = (RadioButton) findViewById(R.id.rb_alipay);
		payButton = (Button) findViewById(R.id.btn_pay);
	}

	@Override
	public void initListeners() {
		payButton.setOnClickListener(new PayBackClickListener(this));
	}

	/**
	 * Builds the order string (PayActivity.orderInfo) and hands it to the Alipay client on a worker
	 * thread.
	 */
	void signAndPay(String subject, String body, String price) {
		new Thread(new PayBackAlipayTask(this, PayActivity.orderInfo(orderId, subject, body, price, null))).start();
	}

	/**
	 * Asks the server for this order's WeChat pay token (PayBackWxTokenResponse stores it). No
	 * WeChat client exists on this device, so WeChat pay is reported as unavailable and the order
	 * stays unpaid.
	 */
	void checkWxToken() {
		String url = "http://api.salon.example/order/pay/wx/token/" + orderId;
		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url,
				new PayBackWxTokenResponse(this), new PayBackWxErrorHandler(this),
				null, headers);
		showToast("本机没有可用的微信客户端，暂不能使用微信支付");
	}

	/**
	 * Tells the server that the payment client answered paid; PayBackOrderResponse then opens the
	 * success page.
	 */
	void notifyPaymentFinished() {
		String url = "http://api.salon.example/order/pay/finish/" + orderId;
		RequestHelper.post(MainApp.getInstance().getRequestQueue(), url,
				new PayBackOrderResponse(this), new PayBackOrderErrorHandler(this),
				null, headers);
	}
}
