package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Passes every submit error to the activity and makes the submit button usable again; the error
 * detail is dropped.
 */
class ReserveErrorHandler implements Response.ErrorListener{
	final ReserveActivity activity;
	
	ReserveErrorHandler(ReserveActivity reserveActivity){
		activity = reserveActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
		activity.reserveButton.setEnabled(true);
		activity.reserveButton.setText("预约并支付");
	}

}
