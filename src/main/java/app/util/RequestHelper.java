/*
 * Creates the GET, form POST and raw POST requests, gives each a retry policy, and adds it to the
 * caller's Volley RequestQueue. The static cookie is the session state that all three request
 * classes read into headers; the GET and form requests also overwrite it from responses. GET
 * parameters are put into the URL by buildUrl, while form parameters travel in the body.
 */
package app.util;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class RequestHelper {

    /**
     * Null until a response carrying Set-Cookie arrives; it is package-private so the request
     * classes can read and replace it.
     */
    static String cookie = null;


    public static void get(RequestQueue requestQueue,
                           String url,
                           Response.Listener<String> listener,
                           Response.ErrorListener errorListener,
                           Map<String, String> params,
                           Map<String, String> headers) {

        // The retry policy below sets a 120,000 ms (two-minute) timeout and zero retries, so a
        // timeout fails at once and the backoff multiplier has no effect.
        CookieHeaderRequest stringRequest = new CookieHeaderRequest(Request.Method.GET, buildUrl(url, params), listener, errorListener, headers);
        // 设置超时时间和重新尝试的次数
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    public static void post(RequestQueue requestQueue,
                            String url,
                            Response.Listener<String> listener,
                            Response.ErrorListener errorListener,
                            Map<String, String> params,
                            Map<String, String> headers) {

        CookieFormRequest stringRequest = new CookieFormRequest(Request.Method.POST, url, listener, errorListener, headers, params);
        // 设置超时时间和重新尝试的次数
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    public static void postRaw(RequestQueue requestQueue, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body, Map<String, String> headers, String contentType) {

        RawBodyRequest request = new RawBodyRequest(Request.Method.POST, url, listener, errorListener, contentType, headers, body);
        // 设置超时时间和重新尝试的次数
        request.setRetryPolicy(new DefaultRetryPolicy(120000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    private static String buildUrl(String url, Map<String, String> params) {
        // With no parameters the URL is returned as given, with no "?" added.
        if (params == null || params.size() == 0) {
            return url;
        }

        StringBuilder paramsBuilder = new StringBuilder();
        for (String key : params.keySet()) {
            try {
                // Values are URL-encoded as UTF-8 but keys are appended as given, in the map's
                // iteration order. A null value makes the encoder throw; that is caught below, and
                // the URL is returned without parameters.
                paramsBuilder.append("&").append(key).append("=").append(URLEncoder.encode(params.get(key), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                DebugLog.logErrorCaller(e.toString());
                return url;
            } catch (Exception e) {
                DebugLog.logErrorCaller(e.toString());
                return url;
            }

        }
        // replace turns the leading "&" into "?", so "/list" with a=1 and b="x y" becomes
        // "/list?a=1&b=x+y". The builder is changed in place, and the second replace on the next
        // line swaps "?" for "?" and gives the same string.
        DebugLog.logDebugCaller(url + paramsBuilder.replace(0, 1, "?").toString());
        return url + paramsBuilder.replace(0, 1, "?").toString();
    }
}
