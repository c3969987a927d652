package com.rentelor.beautycn.activity.mei;

class NetworkErrorHandler implements ab.r_2.a_2 {

	final AdvisoryNewActivity activity;

	NetworkErrorHandler(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	/**
	 * Only reports the error. The dialog and submitting are left unchanged.
	 */
	@Override
	public void a(ab.w_2 error) {
		activity.onRequestError();
	}
}
