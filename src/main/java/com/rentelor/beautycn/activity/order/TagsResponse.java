package com.rentelor.beautycn.activity.order;

import network.HttpRequest;

class TagsResponse implements HttpRequest.SuccessCallback<String> {
	final ReserveActivity activity;

	TagsResponse(ReserveActivity a) {
		activity = a;
	}

	@Override
	public void onSuccess(String body) {
		// Closes the progress dialog, then parses the tag list.
		activity.dismissProgressDialog();
		activity.handleResponse(body, new TagsResultType(this).getType(), new TagsCallback(this));
	}
}
