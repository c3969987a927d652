package app.screen;

import app.http.HttpRequest;

/**
 * Parses the wallet response as ResultBody<Wallet> and hands the value to WalletCallback.
 */
class WalletResponseListener implements HttpRequest.SuccessCallback<String> {
	final UserCenterFragment owner;

	WalletResponseListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String response) {
		owner.handleResponse(response, new WalletResultType(this).getType(), new WalletCallback(this));
	}
}
