// Backend stand-in for the app's REST API (used by tests and by the README's start command): HTTP, auth and request parsing.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The in-memory backend the app talks to. Serves every ApiService path at the root of
 * http://127.0.0.1:&lt;port&gt;/. Business failures answer HTTP 200 with a JSON body; a missing or
 * unknown X-AUTH-TOKEN answers 401; an expired one answers {"success":false,"message":"needrefreshtoken"}.
 */
public final class BackendServer {
    /** Paths served without a token. */
    private static final Set<String> PUBLIC = Set.of("/login_check", "/refresh_token", "/reset_password");

    /** One route: reads the request, answers a JsonElement or {@link Bytes}. Runs under the store's lock. */
    interface Route {
        Object handle(Req req);
    }

    /** A raw download answer. */
    record Bytes(byte[] data, String contentType) {
    }

    /** One multipart part. */
    record Part(String name, String filename, String contentType, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** A parsed request: the caller (null on public paths), JSON body, form/query fields and multipart parts. */
    static final class Req {
        final String path;
        final JsonObject json;
        final Map<String, String> fields;
        final List<Part> parts;
        JsonObject user;
        String token;

        Req(String path, JsonObject json, Map<String, String> fields, List<Part> parts) {
            this.path = path;
            this.json = json;
            this.fields = fields;
            this.parts = parts;
        }

        /** A JSON body member or form/query field, as text ("" when absent). */
        String get(String key) {
            String v = Store.str(json, key);
            return v.isEmpty() ? fields.getOrDefault(key, "") : v;
        }

        String userId() {
            return Store.str(user, "Id");
        }

        List<Part> parts(String name) {
            return parts.stream().filter(p -> p.name().equals(name)).toList();
        }
    }

    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private BackendServer(int port) throws IOException {
        try (InputStream seed = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (seed == null) {
                throw new IOException("/backend/seed.json is not on the class path");
            }
            store = new Store(seed);
        }
        AccountRoutes.register(store, routes);
        IncidentRoutes.register(store, routes);
        MessengerRoutes.register(store, routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a fresh server seeded from seed.json on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Marks every token issued so far as expired: their next use answers "needrefreshtoken". */
    public void expireTokens() {
        synchronized (store) {
            store.sessions.values().forEach(s -> s.expired = true);
        }
    }

    /** The last position the app reported for a login ("lat,lng"), or null for an unknown login. */
    public String positionOf(String login) {
        synchronized (store) {
            JsonObject u = store.userByLogin(login);
            return u == null ? null : Store.str(u, "Position");
        }
    }

    /** The logins sent to /reset_password, in order. */
    public List<String> resetRequests() {
        synchronized (store) {
            return Store.strings(store.root.getAsJsonArray("DemandesMotDePasse"));
        }
    }

    /** A copy of the whole domain state (users, groups, incidents, conversations, ...), as seeded and changed by the app. */
    public JsonObject state() {
        synchronized (store) {
            return store.root.deepCopy();
        }
    }

    /** The bytes stored for a message (upload, image or seeded file), or null. */
    public byte[] fileOf(String messageId) {
        synchronized (store) {
            byte[] b = store.files.get(messageId);
            return b == null ? null : b.clone();
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            Object answer;
            int status = 200;
            try {
                Req req = parse(ex);
                Route route = routes.get(req.path);
                synchronized (store) {
                    Store.Session session = store.sessions.get(ex.getRequestHeaders().getFirst("X-AUTH-TOKEN"));
                    if (route == null) {
                        status = 404;
                        answer = Store.fail("unknown path " + req.path);
                    } else if (PUBLIC.contains(req.path)) {
                        answer = route.handle(req);
                    } else if (session == null) {
                        status = 401;
                        answer = Store.fail("unauthorized");
                    } else if (session.expired) {
                        answer = Store.obj("success", false, "message", "needrefreshtoken");
                    } else {
                        req.user = store.user(session.userId);
                        req.token = ex.getRequestHeaders().getFirst("X-AUTH-TOKEN");
                        answer = route.handle(req);
                    }
                }
            } catch (Status s) {
                status = s.code;
                answer = Store.fail(s.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = Store.fail(String.valueOf(e));
            }
            byte[] body;
            String type;
            if (answer instanceof Bytes b) {
                body = b.data();
                type = b.contentType();
            } else {
                body = Store.GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=UTF-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        }
    }

    /** Thrown by a route to answer a JSON failure body with this HTTP status (200 for a business failure). */
    static final class Status extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        // Upload paths are declared with a trailing space: it may arrive trimmed or as %20.
        String path = ex.getRequestURI().getPath().strip();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        Map<String, String> fields = new HashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), fields);
        JsonObject json = new JsonObject();
        List<Part> parts = new ArrayList<>();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            parts = multipart(body, boundary(ex.getRequestHeaders().getFirst("Content-Type")));
            for (Part p : parts) {
                if (p.filename() == null) {
                    fields.putIfAbsent(p.name(), Store.unquote(p.text()));
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(text, fields);
        } else if (!text.isEmpty()) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                throw new Status(400, "malformed JSON body");
            }
        }
        return new Req(path, json, fields, parts);
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static String boundary(String contentType) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            throw new Status(400, "multipart body without boundary");
        }
        return m.group(1);
    }

    /** Splits a multipart/form-data body into its parts. */
    private static List<Part> multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headersEnd < 0 || next < 0) {
                throw new Status(400, "truncated multipart body");
            }
            String name = null;
            String filename = null;
            String partType = null;
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String header = line.substring(0, colon).trim().toLowerCase();
                String value = line.substring(colon + 1).trim();
                if (header.equals("content-disposition")) {
                    Matcher n = NAME.matcher(value);
                    Matcher f = FILENAME.matcher(value);
                    name = n.find() ? n.group(1) : "";
                    filename = f.find() ? f.group(1).replace("%22", "\"").replace("%0A", "\n").replace("%0D", "\r") : null;
                } else if (header.equals("content-type")) {
                    partType = value;
                }
            }
            // The data ends with the CRLF before the next delimiter.
            byte[] data = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            parts.add(new Part(name == null ? "" : name, filename, partType, data));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
