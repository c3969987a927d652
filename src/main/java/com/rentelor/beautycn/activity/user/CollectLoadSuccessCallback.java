/*
 * Decodes the collected-works list response as ResultBody<List<DesignerWork>> through the
 * activity's handleResponse, which passes the list on to CollectListSuccessCallback for merging
 * and display.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.DesignerWork;
import com.rentelor.beautycn.bean.ResultBody;

import com.android.volley.Response;

import java.util.List;

class CollectLoadSuccessCallback implements Response.Listener<String> {
	final MyCollectActivity activity;

	CollectLoadSuccessCallback(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		TypeToken<ResultBody<List<DesignerWork>>> typeToken = new DesignerWorkListType(
				this);
		activity.handleResponse(response, typeToken.getType(),
				new CollectListSuccessCallback(this));
	}
}
