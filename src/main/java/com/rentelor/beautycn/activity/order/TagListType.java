/*
 * A TypeToken yielding a bare List<Tag> with no ResultBody wrapper; it keeps the ReserveActivity.
 */
package com.rentelor.beautycn.activity.order;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.Tag;

import java.util.List;

class TagListType extends TypeToken<List<Tag>> {
	final ReserveActivity activity;

	TagListType(ReserveActivity rsrv) {
		super();
		activity = rsrv;
	}
}
