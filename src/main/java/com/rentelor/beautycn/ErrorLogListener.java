/*
 * Volley error callback for log uploads; any failure writes one fixed Chinese error message
 * through DebugLog and drops the error details.
 */
package com.rentelor.beautycn;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import app.util.DebugLog;

class ErrorLogListener implements Response.ErrorListener {

	final MainApp app;
	
	ErrorLogListener(MainApp mainApp) 
	{
		this.app = mainApp;
	}

	@Override
	public void onErrorResponse(VolleyError result)
	{
		DebugLog.logErrorCaller("服务器抽风，请稍候再试");
	}

}
