package app.http;

import org.json.JSONObject;

/**
 * The outcome of an upload request: the HTTP status (negative for a failure before or instead of
 * one), the error text, and the JSON the server answered.
 */
public final class ResponseInfo {

    public static final int NETWORK_ERROR = -1;

    public static final int CANCELLED = -2;

    public static final int INVALID_ARGUMENT = -4;

    public final int statusCode;

    public final String error;

    public final JSONObject body;

    public ResponseInfo(int statusCode, String error, JSONObject body) {
        this.statusCode = statusCode;
        this.error = error;
        this.body = body;
    }

    public static ResponseInfo fromError(String error) {
        return new ResponseInfo(INVALID_ARGUMENT, error, null);
    }

    public boolean isOk() {
        return statusCode == 200 && error == null;
    }
}
