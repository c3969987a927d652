package app.screen;

import app.http.HttpError;
import app.http.HttpRequest;

/**
 * Stops the spinner and resets the load state so another pull can be made.
 */
class AdvisoryErrorListener implements HttpRequest.ErrorCallback {
	final AdvisoryFragment owner;

	AdvisoryErrorListener(AdvisoryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onError(HttpError error) {
		owner.onRequestError();

		owner.refreshLayout.setRefreshing(false);
		owner.adapter.setLoadState(0);
	}
}
