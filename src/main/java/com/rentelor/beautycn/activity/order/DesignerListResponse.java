package com.rentelor.beautycn.activity.order;

import network.HttpRequest;

class DesignerListResponse implements HttpRequest.SuccessCallback<String> {
	final ReserveActivity activity;

	DesignerListResponse(ReserveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String body) {
		// Closes the progress dialog, then parses the designer list into the activity.
		activity.dismissProgressDialog();
		activity.handleResponse(body, new DesignerListType(this).getType(), new DesignerListCallback(this));
	}
}
