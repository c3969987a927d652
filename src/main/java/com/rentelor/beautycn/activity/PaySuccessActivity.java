/*
 * Fills four text views from the launch extras through Utils.setTextOrUnknown. The close and
 * reserve buttons get listeners that are given this activity.
 */
package com.rentelor.beautycn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.util.Utils;

/**
 * The page after a payment: amount (jine), booking time (otime), designer (dname) and address
 * (addr).
 */
public class PaySuccessActivity extends BaseActivity {

	private Button closeButton;
	private Button reserveButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.pay_success);
		super.onCreate(savedInstanceState);
		setTitleBar("支付成功", "", false);

		Intent intent = getIntent();
		// A missing extra arrives as null and is passed to Utils.setTextOrUnknown as is.
		Utils.setTextOrUnknown((TextView) findViewById(R.id.tv_jine), intent.getStringExtra("jine"));
		Utils.setTextOrUnknown((TextView) findViewById(R.id.tv_otime), intent.getStringExtra("otime"));
		Utils.setTextOrUnknown((TextView) findViewById(R.id.tv_dname), intent.getStringExtra("dname"));
		Utils.setTextOrUnknown((TextView) findViewById(R.id.tv_addr), intent.getStringExtra("addr"));
	}

	@Override
	public void initViews() {
		closeButton = (Button) findViewById(R.id.btn_close);
		reserveButton = (Button) findViewById(R.id.btn_reserve);
	}

	@Override
	public void initListeners() {
		// Both listeners hold this activity; what a tap does is decided in those classes.
		closeButton.setOnClickListener(new PaySuccessCloseListener(this));
		reserveButton.setOnClickListener(new PaySuccessReserveListener(this));
	}
}
