/*
 * Error listener for the activity list request. It calls onRequestError, which stops refresh and
 * shows the server error toast.
 */
package app.screen;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RequestErrorCallback implements Response.ErrorListener {
	final HomeFragment owner;

	RequestErrorCallback(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		owner.onRequestError();
	}
}
