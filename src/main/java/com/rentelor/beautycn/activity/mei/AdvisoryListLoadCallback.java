package com.rentelor.beautycn.activity.mei;

class AdvisoryListLoadCallback implements ab.r_2.b_2<String> {

	final AdvisoryActivity activity;

	AdvisoryListLoadCallback(AdvisoryActivity advisonyActivity) {
		this.activity = advisonyActivity;
	}

	/**
	 * AdvisoryListResultType gives the parse type, and AdvisoryListCallback receives the result.
	 */
	@Override
	public void a(String response) {
		activity.handleResponse(response, new AdvisoryListResultType(this)
				.getType(), new AdvisoryListCallback(this));
	}
}
