/*
 * Success listener for the banner type request. It builds the ResultBody<List<Type>> token and a
 * ListResultCallback, then passes the raw JSON to the fragment's handleResponse. That method
 * dispatches by status code, shows toasts and clears loading.
 */
package app.screen;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;
import com.rentelor.beautycn.bean.Type;

import app.callback.ValueCallback;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

class TypeListResponseHandler implements Response.Listener<String> {
	final HomeFragment owner;

	TypeListResponseHandler(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(String result) {
		TypeToken<ResultBody<List<Type>>> token = new ResultListTypeToken(this);
		ValueCallback<ArrayList<Type>> callback = new ListResultCallback(this);
		owner.handleResponse(result, token.getType(), callback);
	}

}
