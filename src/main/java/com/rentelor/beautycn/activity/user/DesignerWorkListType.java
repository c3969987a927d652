/*
 * Captures ResultBody<List<DesignerWork>> as a runtime generic type through TypeToken, so the
 * collected-works list response can be decoded.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.DesignerWork;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class DesignerWorkListType extends TypeToken<ResultBody<List<DesignerWork>>> {
	final CollectLoadSuccessCallback outer;

	DesignerWorkListType(CollectLoadSuccessCallback outer) {
		this.outer = outer;
	}
}
