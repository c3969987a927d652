/*
 * Acts on the parsed result of the advisory submit request, covering both the success path and the
 * failure path.
 */
package com.rentelor.beautycn.activity.mei;

import app.callback.ValueCallback;
import app.util.AppPrefs;

class AdvisorySubmitResultCallback implements ValueCallback<Object> {

	final AdvisorySubmitCallback owner;

	AdvisorySubmitResultCallback(AdvisorySubmitCallback advisorySubmitCallback) {
		this.owner = advisorySubmitCallback;
	}

	@Override
	public void onValue(Object result) {
		// On success it also stores 1 under "refresh_advisory", so any screen that reads that key
		// knows to reload, and then closes the form.
		owner.activity.showLongToast("保存成功");
		AppPrefs.saveInt("refresh_advisory", 1, owner.activity);
		owner.activity.finishWithAnimation();
	}

	@Override
	public void onDone() {
		// onDone is handled as the failure path: it hides the dialog, reports the failure and
		// clears submitting so the form can be submitted again.
		owner.activity.dismissProgressDialog();
		owner.activity.showLongToast("发布失败");
		owner.activity.submitting = false;// 提交结束
	}
}
