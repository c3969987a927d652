package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.Reserve;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.List;

/**
 * Subclassing TypeToken keeps ResultBody<List<Reserve>> available at runtime for Gson.
 */
class ReserveListResultType extends
		TypeToken<ResultBody<List<Reserve>>> {
final ReserveListResponseHandler owner;

ReserveListResultType(ReserveListResponseHandler owner) {
this.owner = owner;
}
}
