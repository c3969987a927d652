package com.rentelor.beautycn.activity.mei;

class RequestFailureHandler implements ab.r_2.a_2 {

	final AdvisoryNewActivity activity;

	RequestFailureHandler(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	/**
	 * Clears the dialog and submitting after an error, so a later tap can resubmit.
	 */
	@Override
	public void a(ab.w_2 error) {
		activity.onRequestError();
		activity.dismissProgressDialog();
		activity.submitting = false;// 提交结束
	}
}
