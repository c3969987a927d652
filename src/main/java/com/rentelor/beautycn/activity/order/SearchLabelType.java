/*
 * A TypeToken yielding ResultBody<ArrayList<SearchLabel>>, which SearchLabelResponse uses to read
 * hot search labels; parent holds the response that created it.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.SearchLabel;

import java.util.ArrayList;

class SearchLabelType extends TypeToken<ResultBody<ArrayList<SearchLabel>>> {
	final SearchLabelResponse parent;

	SearchLabelType(SearchLabelResponse searchLabelResponse) {
		super();
		parent = searchLabelResponse;
	}
}
