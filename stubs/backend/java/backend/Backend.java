// Stand-in for the app's backend REST server (used only for local runs and tests; not the real
// server). The HTTP core: server start/stop, the route table, request helpers and the bearer check.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working stand-in for the app's REST server, on 127.0.0.1.
 *
 * Adding endpoints: write a class with a static register() that calls
 * {@link #route(String, String, Handler)} for each endpoint, and add one line calling it to
 * {@link #registerAreas()}. Patterns are relative paths without a leading slash, with {name}
 * segments for path parameters ("api/bookings/{id}"). Paths under "api/" need a bearer token
 * issued by login unless registered with {@link #publicRoute}.
 */
public final class Backend {

    /** Handles one matched request and returns the reply (or throws HttpError). */
    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    /** Every area's routes are registered here, once. Add your area's register() call below. */
    private static void registerAreas() {
        Account.register();
        Masters.register();
        Geocoder.register();
        Drivers.register();
        Bookings.register();
        Recharge.register();
        History.register();
        Earnings.register();
    }

    // ------------------------------------------------------------------ server lifecycle

    private static HttpServer server;
    private static ExecutorService executor;
    private static boolean areasRegistered;

    /** Prints one line per request when true (main() turns it on). */
    public static volatile boolean verbose = Boolean.getBoolean("backend.verbose");

    private Backend() {
    }

    /**
     * Loads the seed data (if not loaded yet), registers the routes and serves on 127.0.0.1:port
     * (0 picks a free port). A server already running is stopped first. Returns the bound port.
     */
    public static synchronized int start(int port) {
        stop();
        ensureRegistered();
        Store.ensureLoaded();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot bind 127.0.0.1:" + port, e);
        }
        server.createContext("/", Backend::dispatch);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    /** Stops the server if it runs. Data stays as it is until reset(). */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** Reloads the seed data, which also drops every issued token and pending OTP. */
    public static void reset() {
        Store.load();
    }

    /** The port served on, or -1 when stopped. */
    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** Runs the stand-in: port from args[0] (default 3000); stops on Ctrl-C. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3000;
        verbose = true;
        int bound = start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + bound + "/ (seed: "
                + Store.seedDir().toAbsolutePath().normalize() + ")");
    }

    private static synchronized void ensureRegistered() {
        if (!areasRegistered) {
            areasRegistered = true;
            registerAreas();
        }
    }

    // ------------------------------------------------------------------ routing

    private static final class Route {
        final String method;
        final String pattern;
        final String[] segments;
        final boolean needsToken;
        final Handler handler;

        Route(String method, String pattern, boolean needsToken, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.segments = split(pattern);
            this.needsToken = needsToken;
            this.handler = handler;
        }

        /** Path parameters if the path fits, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }

        int literalCount() {
            int n = 0;
            for (String s : segments) {
                if (!s.startsWith("{")) {
                    n++;
                }
            }
            return n;
        }
    }

    private static final List<Route> ROUTES = new ArrayList<>();

    /**
     * Registers a handler for a method and a path pattern such as "api/bookings/{id}". Leading and
     * trailing slashes do not matter ("api/serviceLocations/" = "api/serviceLocations"). Paths
     * under "api/" need a valid bearer token. When several patterns fit a path, the one with more
     * literal segments wins ("api/users/deviceDetails" before "api/users/{id}").
     */
    public static void route(String method, String pattern, Handler handler) {
        String p = trimSlashes(pattern);
        route(method, p, p.equals("api") || p.startsWith("api/"), handler);
    }

    /** Registers a route that needs no token, even under "api/". */
    public static void publicRoute(String method, String pattern, Handler handler) {
        route(method, pattern, false, handler);
    }

    /** Registers a route, saying whether it needs a bearer token. */
    public static synchronized void route(String method, String pattern, boolean needsToken, Handler handler) {
        String m = method.toUpperCase(Locale.ROOT);
        String p = trimSlashes(pattern);
        for (Route r : ROUTES) {
            if (r.method.equals(m) && String.join("/", normalizeParams(r.segments))
                    .equals(String.join("/", normalizeParams(split(p))))) {
                throw new IllegalStateException("Route registered twice: " + m + " " + p
                        + " (already as " + r.pattern + ")");
            }
        }
        ROUTES.add(new Route(m, p, needsToken, handler));
    }

    private static String[] normalizeParams(String[] segs) {
        String[] out = new String[segs.length];
        for (int i = 0; i < segs.length; i++) {
            out[i] = segs[i].startsWith("{") ? "{}" : segs[i];
        }
        return out;
    }

    private static String trimSlashes(String s) {
        int a = 0;
        int b = s.length();
        while (a < b && s.charAt(a) == '/') {
            a++;
        }
        while (b > a && s.charAt(b - 1) == '/') {
            b--;
        }
        return s.substring(a, b);
    }

    /** Path segments, empty ones (from "//" or a trailing "/") left out. */
    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }

    private static synchronized Route[] routes() {
        return ROUTES.toArray(new Route[0]);
    }

    // ------------------------------------------------------------------ dispatch

    private static void dispatch(HttpExchange ex) {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String rawPath = ex.getRequestURI().getRawPath();
        Reply reply;
        try {
            String[] segs = split(rawPath);
            for (int i = 0; i < segs.length; i++) {
                segs[i] = decode(segs[i]);
            }
            Route best = null;
            Map<String, String> bestParams = null;
            for (Route r : routes()) {
                if (!r.method.equals(method)) {
                    continue;
                }
                Map<String, String> params = r.match(segs);
                if (params != null && (best == null || r.literalCount() > best.literalCount())) {
                    best = r;
                    bestParams = params;
                }
            }
            if (best == null) {
                reply = Reply.message(404, "Not found: " + method + " " + rawPath);
            } else {
                Request req = new Request(ex, method, String.join("/", segs), bestParams);
                synchronized (Store.LOCK) {
                    String token = req.bearerToken();
                    req.user = token == null ? null : userForToken(token);
                    if (req.user != null) {
                        req.token = token;
                    }
                    if (best.needsToken && req.user == null) {
                        reply = Reply.message(401, "Unauthorized");
                    } else {
                        reply = best.handler.handle(req);
                        if (reply == null) {
                            reply = Reply.message(500, "Handler returned no reply");
                        }
                    }
                }
            }
        } catch (HttpError e) {
            reply = Reply.message(e.status, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.message(500, "Internal error: " + e);
        }
        if (verbose) {
            System.out.println("[backend] " + method + " " + ex.getRequestURI() + " -> " + reply.status);
        }
        send(ex, reply);
    }

    private static void send(HttpExchange ex, Reply reply) {
        try {
            byte[] bytes = (reply.html != null ? reply.html : Json.GSON.toJson(reply.body)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", (reply.html != null ? "text/html" : "application/json") + "; charset=utf-8");
            if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
                ex.sendResponseHeaders(reply.status, -1);
            } else {
                ex.sendResponseHeaders(reply.status, bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(bytes);
                }
            }
        } catch (IOException e) {
            // The client went away; nothing to do.
        } finally {
            ex.close();
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    // ------------------------------------------------------------------ request / reply

    /** An HTTP error a handler (or a helper it calls) throws; answered as {"message": ...}. */
    public static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply: an HTTP status and a JSON body, or an HTML page. */
    public static final class Reply {
        public final int status;
        public final JsonElement body;
        /** The page of an HTML reply, else null. */
        public final String html;

        private Reply(int status, JsonElement body) {
            this(status, body, null);
        }

        private Reply(int status, JsonElement body, String html) {
            this.status = status;
            this.body = body;
            this.html = html;
        }

        /** 200 with this HTML page (for look-ups that read a web page). */
        public static Reply html(String page) {
            return new Reply(200, null, page);
        }

        /** 200 with this body. */
        public static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        /** Any status with this body. */
        public static Reply of(int status, JsonElement body) {
            return new Reply(status, body);
        }

        /** Any status with {"message": message}. */
        public static Reply message(int status, String message) {
            return new Reply(status, Json.obj("message", message));
        }

        /** Any status with {"status": status, "message": message} (the form several app screens test). */
        public static Reply statusMessage(int status, String message) {
            return new Reply(status, Json.obj("status", status, "message", message));
        }
    }

    /** One request, with its path parameters, query, body and the logged-in driver (if any). */
    public static final class Request {
        public final HttpExchange exchange;
        /** Upper-case method. */
        public final String method;
        /** Decoded path without leading/trailing slashes, e.g. "api/users/abc/password". */
        public final String path;
        private final Map<String, String> params;
        private Map<String, String> query;
        private JsonElement body;
        private boolean bodyRead;
        private JsonObject user;
        private String token;

        Request(HttpExchange exchange, String method, String path, Map<String, String> params) {
            this.exchange = exchange;
            this.method = method;
            this.path = path;
            this.params = params;
        }

        /** A path parameter ({name} in the pattern). */
        public String param(String name) {
            return params.get(name);
        }

        /** All query parameters (decoded; the last one wins if repeated). */
        public Map<String, String> query() {
            if (query == null) {
                Map<String, String> q = new LinkedHashMap<>();
                String raw = exchange.getRequestURI().getRawQuery();
                if (raw != null) {
                    for (String pair : raw.split("&")) {
                        if (pair.isEmpty()) {
                            continue;
                        }
                        int eq = pair.indexOf('=');
                        String k = eq < 0 ? pair : pair.substring(0, eq);
                        String v = eq < 0 ? "" : pair.substring(eq + 1);
                        q.put(decodeQuery(k), decodeQuery(v));
                    }
                }
                query = Collections.unmodifiableMap(q);
            }
            return query;
        }

        /** One query parameter, or null when absent (an empty value gives ""). */
        public String query(String name) {
            return query().get(name);
        }

        /** A request header, or null. */
        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The body as JSON; null when there is none. Answers 400 when it is not JSON. */
        public JsonElement bodyJson() {
            if (!bodyRead) {
                bodyRead = true;
                String text;
                try (InputStream in = exchange.getRequestBody()) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] b = new byte[8192];
                    int n;
                    while ((n = in.read(b)) > 0) {
                        buf.write(b, 0, n);
                    }
                    text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    throw new HttpError(400, "Could not read the request body");
                }
                if (!text.trim().isEmpty()) {
                    try {
                        body = Json.parse(text);
                    } catch (JsonParseException e) {
                        throw new HttpError(400, "The request body is not valid JSON");
                    }
                }
            }
            return body;
        }

        /** The body as a JSON object; {} when there is none. Answers 400 for other JSON. */
        public JsonObject body() {
            JsonElement b = bodyJson();
            if (b == null || b.isJsonNull()) {
                return new JsonObject();
            }
            if (!b.isJsonObject()) {
                throw new HttpError(400, "The request body must be a JSON object");
            }
            return b.getAsJsonObject();
        }

        /** A body field (dotted path allowed) as text, or null. */
        public String bodyString(String field) {
            return Json.str(body(), field);
        }

        /** A body field as non-blank text; answers 400 "<field> is required" otherwise. */
        public String requireString(String field) {
            String v = bodyString(field);
            if (v == null || v.trim().isEmpty()) {
                throw new HttpError(400, field + " is required");
            }
            return v;
        }

        /** The token after "Bearer " in the Authorization header, or null. */
        public String bearerToken() {
            String h = header("Authorization");
            if (h == null) {
                return null;
            }
            h = h.trim();
            if (h.regionMatches(true, 0, "Bearer ", 0, 7)) {
                String t = h.substring(7).trim();
                return t.isEmpty() ? null : t;
            }
            return null;
        }

        /** The logged-in driver's stored record (from the bearer token), or null. */
        public JsonObject user() {
            return user;
        }

        /** The logged-in driver; answers 401 if the request has no valid token. */
        public JsonObject requireUser() {
            if (user == null) {
                throw new HttpError(401, "Unauthorized");
            }
            return user;
        }

        /** The logged-in driver's _id, or null. */
        public String userId() {
            return user == null ? null : Json.str(user, "_id");
        }

        /** The valid bearer token of this request, or null. */
        public String token() {
            return token;
        }

        /** Answers 403 unless the logged-in driver is the one with this id. */
        public void requireSelf(String id) {
            requireUser();
            if (id == null || !id.equals(userId())) {
                throw new HttpError(403, "Forbidden");
            }
        }
    }

    private static String decodeQuery(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    // ------------------------------------------------------------------ bearer tokens

    /** Collection of issued tokens: {_id: token, userID, createdAt}. Not seeded; reset drops it. */
    public static final String TOKENS = "tokens";
    /** Collection the token's userID is looked up in. */
    public static final String USERS = "drivers";

    /** Issues a new bearer token for the user with this _id and returns it. */
    public static String issueToken(String userId) {
        String token = randomHex(40);
        Store.collection(TOKENS).insert(Json.obj("_id", token, "userID", userId));
        return token;
    }

    /** The stored user record the token belongs to, or null for an unknown token. */
    public static JsonObject userForToken(String token) {
        JsonObject t = Store.collection(TOKENS).byId(token);
        return t == null ? null : Store.collection(USERS).byId(Json.str(t, "userID"));
    }

    /** Drops one token; false if it was unknown. */
    public static boolean dropToken(String token) {
        return token != null && Store.collection(TOKENS).remove(token);
    }

    /** Drops every token of the user; returns how many. */
    public static int dropTokensOf(String userId) {
        return Store.collection(TOKENS).removeWhere(t -> Json.matches(t.get("userID"), userId));
    }

    // ------------------------------------------------------------------ small shared helpers

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Random lower-case hex text of the given length. */
    public static String randomHex(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return sb.toString();
    }

    /** A random decimal code of the given number of digits (leading zeros kept). */
    public static String randomDigits(int digits) {
        StringBuilder sb = new StringBuilder(digits);
        for (int i = 0; i < digits; i++) {
            sb.append((char) ('0' + RANDOM.nextInt(10)));
        }
        return sb.toString();
    }
}
