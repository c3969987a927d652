// Stand-in backend server (stubs/server): one request as a handler sees it.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses one incoming request for the handlers. The constructor decodes the query string and then
 * fills the form fields from the body, depending on the Content-Type. For a urlencoded body it
 * decodes the parameters; for a multipart body it also keeps every named part. When a name repeats
 * in a query or urlencoded body, the first value wins, and broken percent-encoding stays as it is.
 * Multipart parsing adds CRLF before the body so the first boundary matches the same
 * "\r\n--boundary" delimiter as later ones. It stops at the closing "--" or at the first malformed
 * part. The router must call groups(Matcher) before a handler reads group(i).
 */
public final class Request {

    /** One part of a multipart/form-data body; filename and contentType are null for a plain field. */
    public record Part(String name, String filename, String contentType, byte[] bytes) {
        public String string() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))");
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final String method;
    private final String host;
    private final String path;
    private final Map<String, String> headers;
    private final byte[] body;
    private final Map<String, String> query;
    private final Map<String, String> form = new LinkedHashMap<>();
    private final Map<String, Part> parts = new LinkedHashMap<>();
    private String[] groups = new String[0];

    Request(String method, String host, String path, String rawQuery, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.query = decodeParams(rawQuery);
        String type = header("Content-Type");
        if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            form.putAll(decodeParams(bodyString()));
        } else if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(type);
        }
    }

    void groups(Matcher m) {
        groups = new String[m.groupCount() + 1];
        for (int i = 0; i <= m.groupCount(); i++) {
            groups[i] = m.group(i);
        }
    }

    public String method() {
        return method;
    }

    /** The Host header without its port. */
    public String host() {
        return host;
    }

    /** The URL-decoded path, without query. */
    public String path() {
        return path;
    }

    /** Group i of the route's path regex (0 is the whole path). */
    public String group(int i) {
        return groups[i];
    }

    /** A query parameter, URL-decoded (UTF-8); null when absent. */
    public String query(String name) {
        return query.get(name);
    }

    public Map<String, String> query() {
        return query;
    }

    /** A form field: from an urlencoded body, or a multipart field without a filename. */
    public String form(String name) {
        return form.get(name);
    }

    public Map<String, String> form() {
        return form;
    }

    /** A multipart part (field or file) by name, or null. */
    public Part part(String name) {
        return parts.get(name);
    }

    /** A request header, case-insensitive; null when absent. */
    public String header(String name) {
        return headers.get(name);
    }

    public Map<String, String> headers() {
        return headers;
    }

    public byte[] body() {
        return body;
    }

    public String bodyString() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object, or null when it is not one. */
    public JsonObject json() {
        try {
            JsonElement e = JsonParser.parseString(bodyString());
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> decodeParams(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            params.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    /** URL-decodes; text that is not valid URL encoding stays as it is. */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(String contentType) {
        Matcher b = BOUNDARY.matcher(contentType);
        if (!b.find()) {
            return;
        }
        byte[] delimiter = ("\r\n--" + (b.group(1) != null ? b.group(1) : b.group(2))).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 2 > data.length || (data[start] == '-' && data[start + 1] == '-')) {
                return;
            }
            int next = indexOf(data, delimiter, start);
            if (next < 0) {
                return;
            }
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) {
                return;
            }
            String name = null;
            String filename = null;
            String type = null;
            for (String line : new String(data, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = NAME.matcher(line.substring(line.indexOf(':') + 1));
                    Matcher f = FILENAME.matcher(line);
                    name = n.find() ? n.group(1) : null;
                    filename = f.find() ? f.group(1) : null;
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                Part part = new Part(name, filename, type, Arrays.copyOfRange(data, headersEnd + 4, next));
                parts.put(name, part);
                if (filename == null) {
                    form.put(name, part.string());
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
