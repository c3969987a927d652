/*
 * On a failed logout request this only calls the fragment's onRequestError; the local user and
 * token stay in place.
 */
package app.screen;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class LogoutErrorListener implements Response.ErrorListener {
	final UserCenterFragment owner;

	LogoutErrorListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.onRequestError();
	}
}
