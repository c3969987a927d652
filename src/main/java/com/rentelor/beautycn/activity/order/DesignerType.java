/*
 * A TypeToken yielding ResultBody<DesignerTO>, which DesignerDetailResponse uses to read a single
 * designer from the detail reply.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.ResultBody;

class DesignerType extends TypeToken<ResultBody<DesignerTO>> {
	final DesignerDetailResponse parent;

	DesignerType(DesignerDetailResponse designerDetailResponse) {
		super();
		parent = designerDetailResponse;
	}
}
