package com.rentelor.beautycn.activity.order;

import network.HttpError;
import network.HttpRequest;

/**
 * Passes every search error to the activity.
 */
class SearchErrorHandler implements HttpRequest.ErrorCallback {
	final SearchActivity activity;

	SearchErrorHandler(SearchActivity a) {
		activity = a;
	}

	@Override
	public void onError(HttpError error) {
		activity.onRequestError();
	}
}
