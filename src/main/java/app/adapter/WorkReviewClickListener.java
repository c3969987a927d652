/*
 * Sends a tap on a work's review area to HairstyleWorkAdapter.openWorkComments with the work id
 * captured at bind time.
 */
package app.adapter;

import android.view.View;

class WorkReviewClickListener implements View.OnClickListener {
	final HairstyleWorkAdapter adapter;
	final String workId;

	WorkReviewClickListener(HairstyleWorkAdapter adapter, String workId) {
		this.adapter = adapter;
		this.workId = workId;
	}

	@Override
	public void onClick(View v) {
		adapter.openWorkComments(workId);
	}
}
