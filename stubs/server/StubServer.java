// Stand-in for the app's backend server: answers every host the app names, in memory,
// with data seeded from stubs/server/data.json.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** Answers one request; the path's regex groups are in the request. */
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    /** One request as it arrived; path keeps its query, headers are case-insensitive; secure if it came over TLS. */
    public record Recorded(String method, String host, String path, Map<String, String> headers, String body, boolean secure) {
        public String header(String name) {
            return headers.get(name);
        }
    }

    private record Route(String method, Pattern pattern, Handler handler) {
    }

    private static StubServer instance;

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final List<Recorded> requests = new CopyOnWriteArrayList<>();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final Data data;
    private final CoreEndpoints core;
    private final UserEndpoints users;
    private final UserCenterEndpoints userCentre;

    private StubServer(Data data) {
        this.data = data;
        // One module per area; each registers its own routes.
        this.core = new CoreEndpoints(data);
        core.register(this);
        this.users = new UserEndpoints(data);
        users.register(this);
        new ShopEndpoints(data, users).register(this);
        new BookingEndpoints(data, users).register(this);
        this.userCentre = new UserCenterEndpoints(data, users);
        userCentre.register(this);
        new AdvisoryEndpoints(data, users).register(this);
        new HomeEndpoints(data).register(this);
    }

    public static synchronized StubServer start() {
        if (instance != null) {
            return instance;
        }
        try {
            StubServer server = new StubServer(Data.load(Paths.get(System.getProperty("stub.data", "stubs/server/data.json"))));
            ExecutorService executor = Executors.newCachedThreadPool();
            InetAddress loopback = InetAddress.getLoopbackAddress();

            HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
            HttpsServer update = HttpsServer.create(new InetSocketAddress(loopback, 22002), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            update.setHttpsConfigurator(https.getHttpsConfigurator());
            for (HttpServer s : new HttpServer[] {http, https, update}) {
                s.createContext("/", server::serve);
                s.setExecutor(executor);
                s.start();
            }
            instance = server;
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance(new File(System.getProperty("stub.keystore", "target/stub-keystore.jks")), password);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** Adds a route; the regex must match the whole path (without query). First match wins. */
    public void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    public void get(String pathRegex, Handler handler) {
        route("GET", pathRegex, handler);
    }

    public void post(String pathRegex, Handler handler) {
        route("POST", pathRegex, handler);
    }

    public Data data() {
        return data;
    }

    public CoreEndpoints core() {
        return core;
    }

    public UserEndpoints users() {
        return users;
    }

    public UserCenterEndpoints userCentre() {
        return userCentre;
    }

    /** Every request so far, oldest first (a live, read-only view). */
    public List<Recorded> requests() {
        return Collections.unmodifiableList(requests);
    }

    /** The next request for this path (without query) fails with HTTP 500, as a server or network failure. */
    public void failNext(String path) {
        failing.add(path);
    }

    /** The latest request whose path (without query) is the given one, or null. */
    public Recorded lastRequest(String path) {
        List<Recorded> all = new ArrayList<>(requests);
        for (int i = all.size() - 1; i >= 0; i--) {
            String p = all.get(i).path();
            int q = p.indexOf('?');
            if ((q < 0 ? p : p.substring(0, q)).equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, String.join(", ", values)));
            String host = hostOf(headers.get("Host"));
            String raw = exchange.getRequestURI().getRawPath()
                    + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery());
            requests.add(new Recorded(method, host, raw, Collections.unmodifiableMap(headers), new String(body, StandardCharsets.UTF_8),
                    exchange instanceof HttpsExchange));

            Response response;
            try {
                response = failing.remove(path) ? Response.json(500, Response.result(500, false, "failed", null))
                        : dispatch(new Request(method, host, path, exchange.getRequestURI().getRawQuery(),
                                Collections.unmodifiableMap(headers), body));
            } catch (Response.Refusal refusal) {
                response = refusal.response;
            } catch (Exception e) {
                e.printStackTrace();
                response = Response.json(500, Response.result(500, false, String.valueOf(e), null));
            }
            if (headers.get("cookie") == null) {
                response.header("Set-Cookie", "JSESSIONID=" + UUID.randomUUID().toString().replace("-", "").toUpperCase() + "; Path=/");
            }
            response.headers().forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
            exchange.getResponseHeaders().set("Content-Type", response.contentType());
            byte[] bytes = response.body();
            exchange.sendResponseHeaders(response.status(), bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private Response dispatch(Request request) throws Exception {
        for (Route route : routes) {
            Matcher m = route.pattern().matcher(request.path());
            if (route.method().equals(request.method()) && m.matches()) {
                request.groups(m);
                return route.handler().handle(request);
            }
        }
        return Response.json(404, Response.result(404, false, "Not Found", null));
    }

    private static String hostOf(String header) {
        if (header == null) {
            return "";
        }
        int colon = header.startsWith("[") ? header.indexOf(':', header.indexOf(']')) : header.indexOf(':');
        return colon < 0 ? header : header.substring(0, colon);
    }
}
