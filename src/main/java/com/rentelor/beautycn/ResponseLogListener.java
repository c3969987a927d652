/*
 * Volley success callback for log uploads; it writes the server's response text to the debug log
 * under MainApp's tag.
 */
package com.rentelor.beautycn;

import com.android.volley.Response;

import app.util.DebugLog;

class ResponseLogListener implements Response.Listener<String> {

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
