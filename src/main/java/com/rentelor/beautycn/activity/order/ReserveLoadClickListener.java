/*
 * A click only closes ReserveActivity's designer popup and, unlike ReserveClickListener, sets no
 * designer and loads no dates.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class ReserveLoadClickListener implements View.OnClickListener {
	final ReserveActivity activity;

	ReserveLoadClickListener(ReserveActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View view) {
		activity.dismissDesignerPopup();
	}
}
