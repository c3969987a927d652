package app.screen;

import app.http.HttpRequest;

/**
 * Parses the logout reply as ResultBody<String> and passes it to LogoutCallback.
 */
class LogoutResponseListener implements HttpRequest.SuccessCallback<String> {
	final UserCenterFragment owner;

	LogoutResponseListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String response) {
		owner.handleResponse(response, new StringResultType(this).getType(), new LogoutCallback(this));
	}
}
