/*
 * Passes the raw advisory list response to the fragment's handleResponse, with the list type and
 * an AdvisoryListCallback that applies the result.
 */
package app.screen;

import com.android.volley.Response;

class AdvisoryLoadListener implements Response.Listener<String> {
	final AdvisoryFragment owner;

	AdvisoryLoadListener(AdvisoryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(String response) {
		owner.handleResponse(response, new AdvisoryListType(this).getType(), new AdvisoryListCallback(this));
	}
}
