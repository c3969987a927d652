/*
 * Handles the appointment-dates reply for ReserveActivity: it closes the progress dialog, then
 * passes the body with the dates result type to handleResponse and an AppointmentDatesCallback.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class AppointmentDatesResponse implements Response.Listener<String> {
	final ReserveActivity activity;

	AppointmentDatesResponse(ReserveActivity reserveActivity) {
		activity = reserveActivity;
	}

	@Override
	public void onResponse(String body) {
		activity.dismissProgressDialog();
		activity.handleResponse(body, new AppointmentDatesType(this).getType(), new AppointmentDatesCallback(this));
	}
}
