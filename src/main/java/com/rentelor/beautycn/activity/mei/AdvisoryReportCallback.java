/*
 * Runs once the report response has been handled. It shows a thank-you toast, stores 1 under
 * "refresh_advisory" in AppPrefs and finishes the detail activity, reaching it through the
 * response listener and then the click listener.
 */
package com.rentelor.beautycn.activity.mei;

import app.callback.ValueCallback;
import app.util.AppPrefs;

class AdvisoryReportCallback implements ValueCallback<Object> {
	final AdvisoryReportResponseListener reportResponseListener;

	AdvisoryReportCallback(AdvisoryReportResponseListener listener) {
		reportResponseListener = listener;
	}

	@Override
	public void onValue(Object value) {
		reportResponseListener.reportListener.activity.showLongToast("举报成功！我们会尽快处理您的投诉，谢谢您的支持！");
		AppPrefs.saveInt("refresh_advisory", 1, reportResponseListener.reportListener.activity);
		reportResponseListener.reportListener.activity.finish();
	}

	@Override
	public void onDone() {
	}

}
