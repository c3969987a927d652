/*
 * Subclasses Gson's TypeToken so ResultBody<ArrayList<AdvisoryTO>> keeps its generic arguments at
 * runtime for AdvisoryLoadListener to pass to handleResponse.
 */
package app.screen;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.AdvisoryTO;
import com.rentelor.beautycn.bean.ResultBody;

import java.util.ArrayList;

class AdvisoryListType extends TypeToken<ResultBody<ArrayList<AdvisoryTO>>> {
	final AdvisoryLoadListener owner;

	AdvisoryListType(AdvisoryLoadListener owner) {
		super();
		this.owner = owner;
	}
}
