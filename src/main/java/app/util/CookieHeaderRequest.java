/*
 * Builds a Volley string request without form fields, used for GET, that sends the shared session
 * cookie and replaces it from each response's Set-Cookie header. The cookie lives in
 * RequestHelper.cookie and is shared with the form and raw-body requests.
 */
package app.util;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class CookieHeaderRequest extends StringRequest {

    /**
     * These caller headers go in after the defaults and so replace any default with the same name.
     */
    final Map headers;

    CookieHeaderRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Map headers) {
        super(method, url, listener, errorListener);
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> cookieHeaders = new HashMap<>();
        // The default headers are sent only once a nonempty cookie has been stored.
        if (RequestHelper.cookie != null && RequestHelper .cookie.length() > 0) {
            cookieHeaders.put("cookie", RequestHelper.cookie);
            cookieHeaders.put("Charset", "UTF-8");
            cookieHeaders.put("Accept-Encoding", "identity");
        }
        if (this.headers != null) {
            cookieHeaders.putAll(headers);
        }
        return cookieHeaders;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> hresponse = super.parseNetworkResponse(response);
        // The headers map holds one value per name, so a response with several cookies yields only
        // one of them.
        String cookie = response.headers.get("Set-Cookie");
        if (cookie != null) {
            // keep only the name=value part before the cookie attributes
            int end = cookie.indexOf(";");
            // For example, "sid=abc; HttpOnly" becomes "sid=abc"; a value with no ";" is kept
            // whole.
            cookie = end >= 0 ? cookie.substring(0, end) : cookie;
            // A different Set-Cookie value replaces the stored one.
            if (RequestHelper.cookie == null || !RequestHelper.cookie.equals(cookie)) {
                RequestHelper.cookie = cookie;
            }
        }
        return hresponse;
    }
}
