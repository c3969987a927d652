package com.rentelor.beautycn;

import network.HttpError;
import network.HttpRequest;

import app.util.DebugLog;

/**
 * A failed log upload logs a fixed message. It is neither retried nor rethrown.
 */
class ErrorLogListener implements HttpRequest.ErrorCallback {

	final MainApp app;
	
	ErrorLogListener(MainApp mainApp) 
	{
		this.app = mainApp;
	}

	@Override
	public void onErrorResponse(HttpError result)
	{
		DebugLog.logErrorCaller("服务器抽风，请稍候再试");
	}

}
