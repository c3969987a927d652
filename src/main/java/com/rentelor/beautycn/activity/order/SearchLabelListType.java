/*
 * A TypeToken yielding a bare ArrayList<SearchLabel> with no ResultBody wrapper, unlike
 * SearchLabelType; it keeps the SearchActivity.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.SearchLabel;

import java.util.ArrayList;

class SearchLabelListType extends TypeToken<ArrayList<SearchLabel>> {
	final SearchActivity activity;

    SearchLabelListType(SearchActivity a) {
        super();
    	activity = a;
    }
}
