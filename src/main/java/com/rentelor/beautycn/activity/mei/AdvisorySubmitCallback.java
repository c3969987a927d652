package com.rentelor.beautycn.activity.mei;

/**
 * Passes the raw submit response to handleResponse.
 */
class AdvisorySubmitCallback implements ab.r_2.b_2<String> {

	final AdvisoryNewActivity activity;

	AdvisorySubmitCallback(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	/**
	 * SubmitResultType supplies the generic type, and AdvisorySubmitResultCallback receives the
	 * parsed result.
	 */
	@Override
	public void a(String response) {

		activity.handleResponse(response, new SubmitResultType(this).getType(),
				new AdvisorySubmitResultCallback(this));
	}
}
