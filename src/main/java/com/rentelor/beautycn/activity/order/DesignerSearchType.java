/*
 * A TypeToken yielding ResultBody<List<DesignerTO>>, which SearchResultResponse uses to read
 * designer results when searchType is 2.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.DesignerTO;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class DesignerSearchType extends TypeToken<ResultBody<List<DesignerTO>>> {
	final SearchResultResponse parent;

	DesignerSearchType(SearchResultResponse response) {
		super();
		parent = response;
	}
}
