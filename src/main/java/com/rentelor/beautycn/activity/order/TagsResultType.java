/*
 * A TypeToken yielding ResultBody<List<Tag>>, which TagsResponse uses for the tags reply;
 * TagListType describes the unwrapped list.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.Tag;

import java.util.List;

class TagsResultType extends TypeToken<ResultBody<List<Tag>>> {
	final TagsResponse parent;

	TagsResultType(TagsResponse response) {
		super();
		parent = response;
	}

}
