/*
 * Closes the designer popup, resets the reservation to the default designer and then reloads the
 * appointment dates.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class ReserveClickListener implements View.OnClickListener {
	final ReserveActivity activity;

	ReserveClickListener(ReserveActivity rsrv) {
		activity = rsrv;
	}

	@Override
	public void onClick(View view) {
		activity.dismissDesignerPopup();
		activity.setDesigner(activity.defaultDesigner);
		activity.loadAppointmentDates();
	}
}
