package app.screen;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.Type;

import app.callback.ValueCallback;
import net.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the banner type response. handleResponse dispatches on the code, then hides loading and
 * stops the refresh.
 */
class TypeListResponseHandler implements HttpRequest.SuccessCallback<String> {
	final HomeFragment owner;

	TypeListResponseHandler(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String result) {
		// Builds the Gson type ResultBody<List<Type>> for the parse.
		TypeToken<ResultBody<List<Type>>> token = new ResultListTypeToken(this);
		ValueCallback<ArrayList<Type>> callback = new ListResultCallback(this);
		owner.handleResponse(result, token.getType(), callback);
	}

}
