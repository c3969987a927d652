package app.screen;

import net.HttpError;
import net.HttpRequest;

/**
 * Error handler for the activity list request. It stops the refresh and shows the server error
 * toast.
 */
class RequestErrorCallback implements HttpRequest.ErrorCallback {
	final HomeFragment owner;

	RequestErrorCallback(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onError(HttpError e) {
		owner.onRequestError();
	}
}
