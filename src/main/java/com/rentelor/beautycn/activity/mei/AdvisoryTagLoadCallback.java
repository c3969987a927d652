package com.rentelor.beautycn.activity.mei;

class AdvisoryTagLoadCallback implements ab.r_2.b_2<String> {

	final AdvisoryNewActivity activity;

	AdvisoryTagLoadCallback(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	/**
	 * AdvisoryTagResultType gives the parse type, and AdvisoryTagResultCallback fills in the
	 * options.
	 */
	@Override
	public void a(String response) {
		activity.handleResponse(response, new AdvisoryTagResultType(this).getType(),
				new AdvisoryTagResultCallback(this));
	}
}
