/*
 * Captures ResultBody<List<DesignerWork>> as a Gson TypeToken subclass, so the work list response
 * keeps its element type when parsed.
 */
package com.rentelor.beautycn.activity.mei;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.DesignerWork;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class WorkListResultType extends TypeToken<ResultBody<List<DesignerWork>>> {

	final WorkListLoadCallback owner;

	WorkListResultType(WorkListLoadCallback workListLoadCallback) {
		this.owner = workListLoadCallback;
	}
}
