/*
 * Captures ResultBody<List<Mess>> through a TypeToken subclass so the message list response keeps
 * its generic type when decoded.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.Mess;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

class MessListType extends TypeToken<ResultBody<List<Mess>>> {

	final MessLoadSuccessCallback outer;

	MessListType(MessLoadSuccessCallback outer) {
		this.outer = outer;
	}
}
