/*
 * Parses the logout reply as ResultBody<String> through the fragment's handleResponse and hands
 * the result to LogoutCallback, which clears the session.
 */
package app.screen;

import com.android.volley.Response;

class LogoutResponseListener implements Response.Listener<String> {
	final UserCenterFragment owner;

	LogoutResponseListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(String response) {
		owner.handleResponse(response, new StringResultType(this).getType(), new LogoutCallback(this));
	}
}
