/*
 * Stand-in for the app's back end (the real server can't be had): a small in-memory HTTP server on the
 * JDK's com.sun.net.httpserver and Gson. It is seeded from stubs/server/seed.json (read from the working
 * directory), answers every call with the envelope {"status","message","data"} computed from the stored
 * data and the request, prints the codes it issues on its log, and serves files from stubs/server/files/.
 * Each area of the app registers its routes in its own <Area>Routes class, listed once in routes() below.
 */
package com.melrorix.kumon.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StandInServer {

    public static final int DEFAULT_PORT = 8089;
    public static final String SEED_FILE = "stubs/server/seed.json";
    public static final String FILES_DIR = "stubs/server/files";

    private void routes() {
        LoginRoutes.register(this);
        ProfileRoutes.register(this);
        AddAccountRoutes.register(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        FormsRoutes.register(this);
        MoreRoutes.register(this);
        AudioRoutes.register(this);
        FreeTrialRoutes.register(this);
        UserStateRoutes.register(this);
        RegistrationRoutes.register(this);
    }

    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String pattern;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.segments = split(pattern);
            this.handler = handler;
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final JsonObject data;
    private final List<Route> routeList = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, long[]> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private StandInServer(int port) throws IOException {
        data = JsonParser.parseString(
                new String(Files.readAllBytes(new File(SEED_FILE).toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::dispatch);
        routes();
    }

    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port);
            server.http.start();
            server.log("listening on http://127.0.0.1:" + port + "/");
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    private static final String RUNNING = "com.melrorix.kumon.server.running";
    private static StandInServer current;
    private final Runnable stopper = this::stop;

    public static synchronized StandInServer running(int port) {
        Object running = System.getProperties().get(RUNNING);
        if (current != null && running == current.stopper) {
            return current;
        }
        if (running instanceof Runnable) {
            ((Runnable) running).run();
        }
        long giveUp = System.currentTimeMillis() + 300_000L;
        while (true) {
            try {
                current = start(port);
                break;
            } catch (IllegalStateException busy) {
                if (System.currentTimeMillis() > giveUp) {
                    throw busy;
                }
                System.out.println("[stand-in server] port " + port + " is busy, waiting");
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    throw busy;
                }
            }
        }
        System.getProperties().put(RUNNING, current.stopper);
        return current;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    public void route(String method, String pattern, Handler handler) {
        routeList.add(new Route(method, pattern, handler));
    }

    public void get(String pattern, Handler handler) { route("GET", pattern, handler); }

    public void post(String pattern, Handler handler) { route("POST", pattern, handler); }

    public void log(String line) {
        System.out.println("[stand-in server] " + line);
    }

    public synchronized JsonObject data() {
        return data;
    }

    public synchronized JsonArray list(String key) {
        if (!data.has(key) || !data.get(key).isJsonArray()) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    public synchronized JsonObject find(String key, String field, String value) {
        for (JsonObject item : all(key, field, value)) {
            return item;
        }
        return null;
    }

    public synchronized List<JsonObject> all(String key, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list(key)) {
            if (element.isJsonObject() && value != null && value.equalsIgnoreCase(text(element.getAsJsonObject(), field))) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    public synchronized List<JsonObject> owned(JsonObject user, String key, String field, String value) {
        List<JsonObject> rows = all(key, field, value);
        rows.removeIf(row -> !text(row, "parent_email").equalsIgnoreCase(text(user, "email")));
        return rows;
    }

    public JsonObject findOwned(JsonObject user, String key, String field, String value) {
        List<JsonObject> rows = owned(user, key, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized int nextId(String key) {
        int max = 0;
        for (JsonElement element : list(key)) {
            if (element.isJsonObject() && element.getAsJsonObject().has("id")) {
                try {
                    max = Math.max(max, element.getAsJsonObject().get("id").getAsInt());
                } catch (NumberFormatException | UnsupportedOperationException ignored) {
                }
            }
        }
        return max + 1;
    }

    public static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, text(user, "email"));
        return token;
    }

    public synchronized JsonObject userForToken(String token) {
        String email = token == null ? null : tokens.get(token);
        return email == null ? null : find("users", "email", email);
    }

    public synchronized String issueCode(String kind, String key, int digits, long validSeconds) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        codes.put(kind + "|" + key.toLowerCase(), new long[] {Long.parseLong(code.toString()), digits,
                System.currentTimeMillis() + validSeconds * 1000L});
        log(kind + " code for " + key + ": " + code + " (valid " + validSeconds + " s)");
        return code.toString();
    }

    public synchronized String lastCode(String kind, String key) {
        long[] entry = codes.get(kind + "|" + key.toLowerCase());
        return entry == null ? null : String.format("%0" + entry[1] + "d", entry[0]);
    }

    public synchronized String checkCode(String kind, String key, String code) {
        long[] entry = codes.get(kind + "|" + key.toLowerCase());
        if (entry == null || code == null || !code.trim().equals(lastCode(kind, key))) {
            return "wrong";
        }
        if (System.currentTimeMillis() > entry[2]) {
            return "expired";
        }
        codes.remove(kind + "|" + key.toLowerCase());
        return "ok";
    }

    public String fileUrl(String relativePath) {
        return "http://127.0.0.1:" + port() + "/files/" + relativePath;
    }

    public final class Request {
        private final Map<String, String> pathParams;
        private final Map<String, String> query;
        private final HttpExchange exchange;
        private final byte[] raw;
        private JsonObject body;

        Request(HttpExchange exchange, Map<String, String> pathParams, byte[] raw) {
            this.exchange = exchange;
            this.pathParams = pathParams;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            this.raw = raw;
        }

        public String path(String name) {
            return pathParams.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public byte[] rawBody() {
            return raw;
        }

        public JsonObject body() {
            if (body == null) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            }
            return body;
        }

        public String str(String name) {
            String value = text(body(), name);
            return value.isEmpty() && query(name) != null ? query(name) : value;
        }

        public String token() {
            String auth = header("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        }

        public JsonObject user() {
            return userForToken(token());
        }
    }

    public static final class Reply {
        final int code;
        final String contentType;
        final byte[] bytes;
        final JsonObject envelope;

        private Reply(int code, JsonObject envelope, String contentType, byte[] bytes) {
            this.code = code;
            this.envelope = envelope;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Reply ok(String message, Object data) {
            return envelope(200, true, message, data);
        }

        public static Reply ok(Object data) {
            return ok(null, data);
        }

        public static Reply error(String message) {
            return envelope(200, false, message, null);
        }

        public static Reply error(int httpCode, String message) {
            return envelope(httpCode, false, message, null);
        }

        public static Reply content(String contentType, byte[] bytes) {
            return new Reply(200, null, contentType, bytes);
        }

        public static Reply file(File file) throws IOException {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            return new Reply(200, null, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
        }

        private static Reply envelope(int code, boolean status, String message, Object data) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", status);
            envelope.addProperty("message", message);
            envelope.add("data", data == null ? null : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            return new Reply(code, envelope, null, null);
        }
    }

    private static final Gson GSON = new Gson();

    private static final List<String> OPEN = List.of("countries", "login", "otp/verify", "otp/resend", "free-trial/code",
            "free-trial/verify", "student-accounts/{id}/photo", "kc/forms/{id}/page", "help/quick", "help/file-url",
            "terms/contact-us", "audio/trial/subjects", "audio/tracks", "app/version-check");

    public Reply unauthorised() {
        return Reply.error(401, "Your session has expired. Please log in again.");
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            byte[] raw = in.readAllBytes();
            reply = answer(exchange, raw);
        } catch (Exception e) {
            log("error on " + exchange.getRequestURI() + ": " + e);
            reply = Reply.error(500, "Server error: " + e.getMessage());
        }
        byte[] bytes = reply.bytes != null ? reply.bytes : gson.toJson(reply.envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                reply.contentType != null ? reply.contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply answer(HttpExchange exchange, byte[] raw) throws Exception {
        String method = exchange.getRequestMethod();
        String[] path = split(exchange.getRequestURI().getPath());
        log(method + " " + exchange.getRequestURI());
        if (method.equals("GET") && path.length > 1 && path[0].equals("files")) {
            File base = new File(FILES_DIR).getCanonicalFile();
            File file = new File(base, String.join("/", java.util.Arrays.copyOfRange(path, 1, path.length))).getCanonicalFile();
            if (file.isFile() && file.getPath().startsWith(base.getPath() + File.separator)) {
                return Reply.file(file);
            }
            return Reply.error(404, "File not found");
        }
        for (Route route : routeList) {
            Map<String, String> params = match(route, method, path);
            if (params != null) {
                synchronized (this) {
                    Request request = new Request(exchange, params, raw);
                    return OPEN.contains(route.pattern) || request.user() != null ? route.handler.handle(request) : unauthorised();
                }
            }
        }
        return Reply.error(404, "Unknown route " + method + " " + exchange.getRequestURI().getPath());
    }

    private static Map<String, String> match(Route route, String method, String[] path) {
        if (!route.method.equals(method) || route.segments.length != path.length) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < path.length; i++) {
            String segment = route.segments[i];
            if (segment.startsWith("{") && segment.endsWith("}")) {
                params.put(segment.substring(1, segment.length() - 1), path[i]);
            } else if (!segment.equals(path[i])) {
                return null;
            }
        }
        return params;
    }

    private static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(URLDecoder.decode(part, StandardCharsets.UTF_8));
            }
        }
        return parts.toArray(new String[0]);
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
