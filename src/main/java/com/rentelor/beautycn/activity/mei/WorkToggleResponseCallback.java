/*
 * Handles the response to a collect or like toggle on one work. It makes the tapped view clickable
 * again and has the activity parse the body.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

import com.rentelor.beautycn.bean.DesignerWork;
import com.android.volley.Response;

class WorkToggleResponseCallback implements Response.Listener<String> {

	final WorkCollectLikeListener owner;
	final View view;
	/**
	 * type is 1 for collect and any other value for like. WorkToggleResultCallback reads it to
	 * choose which flag to flip.
	 */
	final int type;
	final DesignerWork work;

	WorkToggleResponseCallback(WorkCollectLikeListener workCollectLikeListener,
			View view, int clickType, DesignerWork work) {
		this.owner = workCollectLikeListener;
		this.view = view;
		this.type = clickType;
		this.work = work;
	}

	@Override
	public void onResponse(String response) {
		// The view is re-enabled before parsing, so a server-side failure still leaves it
		// clickable.
		view.setClickable(true);
		owner.activity.handleResponse(response, new WorkToggleResultType(this)
				.getType(), new WorkToggleResultCallback(this));
	}
}
