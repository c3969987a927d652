/*
 * On a failed wallet request this only calls onRequestError, leaving the coupon and score texts
 * and the score field unchanged.
 */
package app.screen;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class WalletErrorListener implements Response.ErrorListener {
	final UserCenterFragment owner;

	WalletErrorListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.onRequestError();
	}
}
