/*
 * Builds a Volley string request that sends a caller-given string as the raw body with a
 * caller-given content type. Like the other request classes, it adds the shared session cookie to
 * its headers. It does not read Set-Cookie from responses.
 */
package app.util;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class RawBodyRequest extends StringRequest {

    final String contentType;
    final Map headers;
    final String body;
    /**
     * The content type is returned unchanged as the body type, and the caller headers override the
     * cookie defaults.
     */
    RawBodyRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String contentType, Map headers, String body) {
        super(method, url, listener, errorListener);
        this.contentType = contentType;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String getBodyContentType() {
        return this.contentType;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> cookieHeaders = new HashMap<>();
        // The cookie defaults are added only once some response has stored a nonempty cookie.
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
    public byte[] getBody() throws AuthFailureError {
        // A null body falls back to StringRequest's form body, which is null here because
        // getParams is not overridden. A non-null body is encoded with the platform charset, which
        // is UTF-8 on Android.
        return this.body == null ? super.getBody() : this.body.getBytes();
    }
}
