// Stand-in backend server (stubs/server): a reply, and the app's ResultBody JSON shape.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Response {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public static final String JSON = "application/json;charset=UTF-8";

    /** Thrown by a handler to answer with this reply at once (e.g. a request that needs a login). */
    public static final class Refusal extends RuntimeException {
        final Response response;

        public Refusal(Response response) {
            super(null, null, false, false);
            this.response = response;
        }
    }

    private final int status;
    private final String contentType;
    private final byte[] body;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public Response(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** ResultBody with code 200, success true. */
    public static Response ok(Object result) {
        return json(200, result(200, true, null, result));
    }

    /** ResultBody with the given code, success false; HTTP status stays 200. */
    public static Response fail(int code, String msg) {
        return json(200, result(code, false, msg, null));
    }

    /** Any value as JSON with the given HTTP status. */
    public static Response json(int status, Object value) {
        return new Response(status, JSON, GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Response text(String text) {
        return new Response(200, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Response bytes(String contentType, byte[] body) {
        return new Response(200, contentType, body);
    }

    public static JsonObject result(int code, boolean success, String msg, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", success);
        o.addProperty("msg", msg);
        o.add("result", GSON.toJsonTree(result));
        return o;
    }

    /** Adds a reply header. */
    public Response header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public int status() {
        return status;
    }

    public String contentType() {
        return contentType;
    }

    public byte[] body() {
        return body;
    }

    public Map<String, String> headers() {
        return headers;
    }
}
