/*
 * Response handler for the login request sent by SessionManager.authenticate; it only logs when
 * the stream arrives and ignores the response.
 */
package app.util;

import android.util.Log;

import java.io.InputStream;

import org.apache.http.HttpResponse;

final class LoginCallback implements HttpRequest.ResponseHandler {

	@Override
	public void onStream(InputStream in, boolean fromCache) {
		Log.d("112", "app登录。。。");
	}

	@Override
	public void onResponse(HttpResponse httpReponse, InputStream in) {
		
	}
}
