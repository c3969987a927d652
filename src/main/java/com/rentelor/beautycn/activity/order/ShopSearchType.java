/*
 * A TypeToken yielding ResultBody<List<ShopTO>>, which SearchResultResponse uses for shop results
 * whenever searchType is not 2.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.ShopTO;

import java.util.List;

class ShopSearchType extends TypeToken<ResultBody<List<ShopTO>>> {
	final SearchResultResponse parent;

	ShopSearchType(SearchResultResponse response) {
		super();
		parent = response;
	}
}
