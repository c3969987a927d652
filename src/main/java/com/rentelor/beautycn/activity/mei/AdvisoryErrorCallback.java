package com.rentelor.beautycn.activity.mei;

import http.HttpError;
import http.HttpRequest;

class AdvisoryErrorCallback implements HttpRequest.ErrorCallback {
	final AdvisoryActivity activity;

	AdvisoryErrorCallback(AdvisoryActivity activity) {
		this.activity = activity;
	}

	/**
	 * A failed request causes no visible change on this screen.
	 */
	@Override
	public void onError(HttpError error) {
	}

}
