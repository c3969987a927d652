/*
 * Captures the generic type ResultBody<Object> through Gson's TypeToken, so the comment response
 * keeps its type argument when parsed.
 */
package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class AdvisoryCommentResultType extends TypeToken<ResultBody<Object>> {
	final AdvisoryCommentResponseListener commentResponseListener;

	AdvisoryCommentResultType(AdvisoryCommentResponseListener listener) {
		commentResponseListener = listener;
	}
}
