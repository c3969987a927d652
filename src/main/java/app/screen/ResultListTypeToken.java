/*
 * Subclassing TypeToken keeps the generic ResultBody<List<Type>> at runtime, so Gson can parse the
 * banner type reply.
 */
package app.screen;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.Type;

import java.util.List;

class ResultListTypeToken extends TypeToken<ResultBody<List<Type>>> {
	final TypeListResponseHandler owner;

	ResultListTypeToken(TypeListResponseHandler owner){
		this.owner=owner;
	}
}
