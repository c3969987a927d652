/*
 * Handles the hot-label reply by passing it with SearchLabelType's type to handleResponse and a
 * SearchLabelCallback; no progress dialog is dismissed here.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

/**
 * 搜索热点数据请求结果回调处理器
 * 
 */
class SearchLabelResponse implements Response.Listener<String> {
	final SearchActivity activity;

	SearchLabelResponse(SearchActivity a) {
		activity = a;
	}

	@Override
	public void onResponse(String result) {
		activity.handleResponse(result, new SearchLabelType(this).getType(), new SearchLabelCallback(this));
	}
}
