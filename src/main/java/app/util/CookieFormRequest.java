/*
 * Builds a Volley string request that posts form fields and shares one session cookie with the
 * other request classes. It reads the stored RequestHelper.cookie into its headers and overwrites
 * it from the Set-Cookie header of each response. getParams hands Volley the fields it encodes
 * into the body.
 */
package app.util;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class CookieFormRequest extends StringRequest {

    /**
     * Caller headers are merged after the defaults, so any of them with the same key replaces the
     * default.
     */
    final Map headers;

    final Map params;

    CookieFormRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Map headers, Map params) {
        super(method, url, listener, errorListener);
        this.headers = headers;
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> cookieHeaders = new HashMap<>();
        // The cookie, Charset and Accept-Encoding entries are added only when a nonempty cookie is
        // stored; before that, only caller headers go out.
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
    protected Map<String, String> getParams() {
        // Volley form-encodes these into the body; a null or empty map sends no body.
        return this.params;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> hresponse = super.parseNetworkResponse(response);
        // The response headers map keeps one value per name, so only one Set-Cookie value is seen
        // per response.
        String cookie = response.headers.get("Set-Cookie");
        if (cookie != null) {
            // keep only the name=value part before the cookie attributes
            int end = cookie.indexOf(";");
            // For example, "sid=abc; Path=/" is stored as "sid=abc".
            cookie = end >= 0 ? cookie.substring(0, end) : cookie;
            // A different Set-Cookie value replaces the stored cookie.
            if (RequestHelper.cookie == null || !RequestHelper.cookie.equals(cookie)) {
                RequestHelper.cookie = cookie;
            }
        }
        return hresponse;
    }
}
