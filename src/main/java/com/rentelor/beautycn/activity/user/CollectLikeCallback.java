/*
 * Receives the raw response of a collect or like request and passes it to the activity's
 * handleResponse with the ResultBody<Object> type. handleResponse hands the decoded value to
 * CollectLikeSuccessCallback, which reads this object's fields to know which work and action to
 * update.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.DesignerWork;
import com.rentelor.beautycn.bean.ResultBody;

import com.android.volley.Response;

class CollectLikeCallback implements Response.Listener<String> {
	final CollectStatusListener outer;
	/**
	 * 1 for the collect tag; any other value is the like tag, as chosen in CollectStatusListener.
	 */
	final int actionType;
	final DesignerWork work;
	final int position;

	CollectLikeCallback(CollectStatusListener outer, int actionType,
			DesignerWork work, int position) {
		this.outer = outer;
		this.actionType = actionType;
		this.work = work;
		this.position = position;
	}

	@Override
	public void onResponse(String response) {
		TypeToken<ResultBody<Object>> typeToken = new CollectLikeResultType(
				this);
		outer.activity.handleResponse(response, typeToken.getType(),
				new CollectLikeSuccessCallback(this));
	}
}
