/*
 * Shows the booking-success screen with two buttons; initViews binds them and initListeners gives
 * each a listener constructed with this activity.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.R;

/**
 * 预约成功
 */
public class OrderSuccessActivity extends BaseActivity {

	private Button goOnButton;
	private Button checkButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, as on the booking screen.
		setContentView(R.layout.order_success);
		super.onCreate(savedInstanceState);
		setTitleBar("预约成功", "", true);
	}

	@Override
	public void initViews() {
		this.goOnButton = (Button) this.findViewById(R.id.btn_goon);
		this.checkButton = (Button) this.findViewById(R.id.btn_check);
	}

	@Override
	public void initListeners() {
		goOnButton.setOnClickListener(new OrderSuccessBackListener(this));
		checkButton.setOnClickListener(new OrderSuccessReserveListener(this));
	}

	@Override
	public View.OnClickListener createRetryListener() {
		return null;
	}
}
