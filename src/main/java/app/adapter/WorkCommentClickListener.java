/*
 * Sends a tap on a work's comment area to HairstyleWorkAdapter.openWorkComments with the work id
 * captured at bind time.
 */
package app.adapter;

import android.view.View;

class WorkCommentClickListener implements View.OnClickListener {
	final HairstyleWorkAdapter adapter;
	final String workId;

	WorkCommentClickListener(HairstyleWorkAdapter adapter, String workId) {
		this.adapter = adapter;
		this.workId = workId;
	}

	@Override
	public void onClick(View v) {
		adapter.openWorkComments(workId);
	}
}
