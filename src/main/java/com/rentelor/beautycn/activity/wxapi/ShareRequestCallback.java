/*
 * Response handler that ShareResultListener attaches to its share-report HttpRequest, holding a
 * final reference to the listener that created it.
 */
package com.rentelor.beautycn.activity.wxapi;

import app.util.HttpRequest;

import java.io.InputStream;

import org.apache.http.HttpResponse;

class ShareRequestCallback implements HttpRequest.ResponseHandler {

	final ShareResultListener listener;

	ShareRequestCallback(ShareResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStream(InputStream content, boolean completed) {
	}

	@Override
	public void onResponse(HttpResponse response, InputStream content) {
	}

}
