package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.DesignerWork;
import com.rentelor.beautycn.bean.ResultBody;

import http.HttpRequest;

import java.util.List;

class CollectLoadSuccessCallback implements HttpRequest.SuccessCallback<String> {
	final MyCollectActivity activity;

	CollectLoadSuccessCallback(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		// Parses the response as ResultBody of a DesignerWork list.
		TypeToken<ResultBody<List<DesignerWork>>> typeToken = new DesignerWorkListType(
				this);
		activity.handleResponse(response, typeToken.getType(),
				new CollectListSuccessCallback(this));
	}
}
