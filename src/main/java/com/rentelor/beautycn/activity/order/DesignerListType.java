/*
 * A TypeToken whose getType yields ResultBody<List<DesignerTO>>, which DesignerListResponse uses
 * to read the designer list reply.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class DesignerListType extends TypeToken<ResultBody<List<DesignerTO>>> {
	final DesignerListResponse parent;

	DesignerListType(DesignerListResponse designerListResponse) {
		super();
		parent = designerListResponse;
	}
}
