package com.rentelor.beautycn.activity.mei;

class WorkListLoadCallback implements ab.r_2.b_2<String> {

	final HairStyleLsActivity activity;

	WorkListLoadCallback(HairStyleLsActivity hairStyleLsActivity) {
		this.activity = hairStyleLsActivity;
	}

	/**
	 * WorkListResultType gives the parse type, and WorkListResultCallback handles paging.
	 */
	@Override
	public void a(String response) {
		activity.handleResponse(response, new WorkListResultType(this).getType(),
				new WorkListResultCallback(this));
	}
}
