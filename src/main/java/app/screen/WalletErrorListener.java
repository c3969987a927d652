package app.screen;

import app.http.HttpError;
import app.http.HttpRequest;

/**
 * A failed wallet load leaves the coupons and score texts unchanged.
 */
class WalletErrorListener implements HttpRequest.ErrorCallback {
	final UserCenterFragment owner;

	WalletErrorListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onError(HttpError error) {
		owner.onRequestError();
	}
}
