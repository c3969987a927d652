/*
 * On a value it shows a success toast, opens OrderSuccessActivity with an empty bundle and
 * finishes ReserveActivity; onDone shows a failure toast.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;

import app.callback.ValueCallback;
import app.util.IntentUtil;

class ReserveSuccessCallback implements ValueCallback<Object> {
	final ReserveStepCallback parent;

	ReserveSuccessCallback(ReserveStepCallback stepCallback) {
		parent = stepCallback;
	}

	@Override
	public void onDone() {
		parent.activity.showToast("预约失败，请稍后重试");
	}

	@Override
	public void onValue(Object obj) {
		parent.activity.showLongToast("预约成功");
		Bundle bundle = new Bundle();
		IntentUtil.startActivity(parent.activity, OrderSuccessActivity.class, bundle);
		parent.activity.finish();
	}
}
