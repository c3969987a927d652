/*
 * Gson TypeToken keeping ResultBody<String> at runtime, used by LogoutResponseListener to parse
 * the logout reply.
 */
package app.screen;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

class StringResultType extends TypeToken<ResultBody<String>> {
	final LogoutResponseListener owner;

	StringResultType(LogoutResponseListener owner) {
		super();
		this.owner = owner;
	}
}
