package app.screen;

import app.http.HttpError;
import app.http.HttpRequest;

/**
 * A failed logout only reaches onRequestError; the user stays signed in.
 */
class LogoutErrorListener implements HttpRequest.ErrorCallback {
	final UserCenterFragment owner;

	LogoutErrorListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onError(HttpError error) {
		owner.onRequestError();
	}
}
