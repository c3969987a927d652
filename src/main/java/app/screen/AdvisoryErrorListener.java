/*
 * Handles a failed advisory list request: reports it, stops the spinner, resets the footer and,
 * above page 1, steps page back so the next bottom swipe asks for that page again.
 */
package app.screen;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class AdvisoryErrorListener implements Response.ErrorListener {
	final AdvisoryFragment owner;

	AdvisoryErrorListener(AdvisoryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.onRequestError();

		owner.refreshLayout.setRefreshing(false);
		owner.adapter.setFooterState(0);
		if (owner.page > 1) owner.page--;
	}
}
