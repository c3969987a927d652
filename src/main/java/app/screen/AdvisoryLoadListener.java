package app.screen;

import app.http.HttpRequest;

/**
 * Parses the reply as ResultBody<ArrayList<AdvisoryTO>> for AdvisoryListCallback.
 */
class AdvisoryLoadListener implements HttpRequest.SuccessCallback<String> {
	final AdvisoryFragment owner;

	AdvisoryLoadListener(AdvisoryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String response) {
		owner.handleResponse(response, new AdvisoryListType(this).getType(), new AdvisoryListCallback(this));
	}
}
