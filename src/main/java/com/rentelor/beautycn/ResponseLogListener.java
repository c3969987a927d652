package com.rentelor.beautycn;

import network.HttpRequest;

import app.util.DebugLog;

/**
 * A successful log upload only writes the server reply to the debug log.
 */
class ResponseLogListener implements HttpRequest.SuccessCallback<String> {

	final MainApp app;
	
	ResponseLogListener(MainApp mainApp) 
	{
		this.app = mainApp;
	}

	@Override
	public void onResponse(String msg) 
	{
		DebugLog.logDebug(MainApp.TAG,msg);
	}

}
