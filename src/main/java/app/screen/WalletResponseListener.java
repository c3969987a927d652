/*
 * Hands the raw wallet reply to the fragment's handleResponse with the ResultBody<Wallet> type and
 * a WalletCallback that displays it.
 */
package app.screen;

import com.android.volley.Response;

class WalletResponseListener implements Response.Listener<String> {
	final UserCenterFragment owner;

	WalletResponseListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(String response) {
		owner.handleResponse(response, new WalletResultType(this).getType(), new WalletCallback(this));
	}
}
