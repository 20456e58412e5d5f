// Stands in for the app's backend (the host behind RetrofitManager's base URL) in tests and in the
// start runner: a small HTTP server on a free loopback port that answers from a JSON store.
//
// The store maps keys to response bodies. A key is a path ("api/general/users"), optionally led by
// a method ("POST api/general/detect-android/detect-versions"); a "*" segment matches any one
// segment. A key may end in a query ("api/x?page=2"): it answers requests whose query holds those
// parameters, before the key without one. The store is filled from seed files (JSON objects of
// key -> body; keys starting with "_" are notes) and by what the app posts: a POST or PUT body (form
// fields or JSON) on a known path is recorded under that path, appended to the entry's "data" list
// when it has one, otherwise merged into the entry, and later reads of that path answer it. A DELETE
// on a known path is recorded the same way under "DELETE <path>", leaving the path's entry as it is.
// Answers are the stored bodies with "status_code" filled in (200 when the entry has none), sent
// with that code as the HTTP status; a path with no entry answers HTTP 404 with an error envelope.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    /**
     * Seed that the tests and the start runner load; paths are relative to the project folder.
     */
    public static final String SEED = "stubs/server/seed.json";
    private static BackendServer shared;

    private final HttpServer http;
    private final List<File> seeds = new ArrayList<>();
    private final Map<String, JsonElement> store = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private final AtomicInteger requests = new AtomicInteger();
    private final AtomicInteger open = new AtomicInteger();
    private volatile long lastActive;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /**
     * Starts a server on a free loopback port, loaded with the given seed files in order.
     */
    public static BackendServer start(File... seeds) throws IOException {
        BackendServer server = new BackendServer();
        for (File seed : seeds) {
            server.load(seed);
        }
        server.http.start();
        return server;
    }

    /**
     * The server of this run, started once with the seed; its address goes to the niuji.baseUrl
     * system property before the app builds its Retrofit.
     */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = start(new File(SEED));
            System.setProperty("niuji.baseUrl", shared.url());
        }
        return shared;
    }

    /**
     * Forgets what was posted or put and loads the seed files again.
     */
    public void reset() throws IOException {
        synchronized (store) {
            store.clear();
        }
        for (File seed : new ArrayList<>(seeds)) {
            load(seed);
        }
    }

    /**
     * Base URL for RetrofitManager (the niuji.baseUrl system property), ending in "/".
     */
    public String url() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /**
     * How many requests have come in since the server started.
     */
    public int requests() {
        return requests.get();
    }

    /**
     * True when no request is open and none has come in or been answered for the given time.
     */
    public boolean quietFor(long millis) {
        return open.get() == 0 && System.currentTimeMillis() - lastActive >= millis;
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Adds the entries of a seed file; an entry with the same key is replaced.
     */
    public void load(File seed) throws IOException {
        if (!seeds.contains(seed)) {
            seeds.add(seed);
        }
        try (Reader reader = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            load(reader);
        }
    }

    public void load(Reader seed) {
        JsonObject entries = JsonParser.parseReader(seed).getAsJsonObject();
        synchronized (store) {
            for (Map.Entry<String, JsonElement> entry : entries.entrySet()) {
                if (!entry.getKey().startsWith("_")) {
                    store.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * Sets one entry, e.g. put("POST api/x", "{\"data\":{}}").
     */
    public void put(String key, String json) {
        load(new StringReader("{" + gson.toJson(key) + ":" + json + "}"));
    }

    /**
     * The entry stored under a key (a copy), or null.
     */
    public JsonElement get(String key) {
        synchronized (store) {
            JsonElement value = store.get(key);
            return value == null ? null : value.deepCopy();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        open.incrementAndGet();
        requests.incrementAndGet();
        lastActive = System.currentTimeMillis();
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            String query = exchange.getRequestURI().getRawQuery();
            String body = read(exchange.getRequestBody());
            JsonElement answer;
            synchronized (store) {
                String pathKey = find(path);
                String methodKey = find(method + " " + path);
                String queryKey = findWithQuery(method + " " + path, query);
                queryKey = queryKey != null ? queryKey : findWithQuery(path, query);
                if (pathKey == null && methodKey == null && queryKey == null) {
                    answer = null;
                } else {
                    if ("POST".equals(method) || "PUT".equals(method)) {
                        record(pathKey == null ? path : pathKey, path,
                                parseBody(body, exchange.getRequestHeaders().getFirst("Content-Type")));
                    } else if ("DELETE".equals(method)) {
                        record(methodKey == null ? method + " " + path : methodKey, method + " " + path,
                                parseBody(body, exchange.getRequestHeaders().getFirst("Content-Type")));
                    }
                    answer = store.get(queryKey != null ? queryKey : methodKey != null ? methodKey : find(path)).deepCopy();
                }
            }
            if (answer == null) {
                System.out.println("[backend] no entry for " + method + " " + path);
                JsonObject error = new JsonObject();
                error.addProperty("status_code", 404);
                error.addProperty("message", "No backend entry for " + method + " " + path);
                send(exchange, 404, error);
            } else {
                if (answer.isJsonObject() && !answer.getAsJsonObject().has("status_code")) {
                    answer.getAsJsonObject().addProperty("status_code", 200);
                }
                // a seeded error code (401, 422, ...) is answered as the HTTP status, as the backend does
                send(exchange, answer.isJsonObject() ? answer.getAsJsonObject().get("status_code").getAsInt() : 200, answer);
            }
        } finally {
            exchange.close();
            lastActive = System.currentTimeMillis();
            open.decrementAndGet();
        }
    }

    /**
     * The key that answers a request line: the exact key first, then a key with "*" segments.
     */
    private String find(String requestKey) {
        if (store.containsKey(requestKey)) {
            return requestKey;
        }
        for (String key : store.keySet()) {
            if (matches(key, requestKey)) {
                return key;
            }
        }
        return null;
    }

    /**
     * The key with a query that answers a request line: its path matches (as in find) and each of
     * its query parameters is in the request's query; null when none does.
     */
    private String findWithQuery(String requestKey, String rawQuery) {
        if (rawQuery == null || rawQuery.isEmpty()) {
            return null;
        }
        List<String> asked = new ArrayList<>();
        for (String pair : rawQuery.split("&")) {
            asked.add(decode(pair));
        }
        for (String key : store.keySet()) {
            int mark = key.indexOf('?');
            if (mark < 0 || !matches(key.substring(0, mark), requestKey)) {
                continue;
            }
            boolean all = true;
            for (String pair : key.substring(mark + 1).split("&")) {
                all &= asked.contains(decode(pair));
            }
            if (all) {
                return key;
            }
        }
        return null;
    }

    private static boolean matches(String key, String requestKey) {
        String[] wanted = requestKey.split("/", -1);
        String[] parts = key.split("/", -1);
        if (parts.length != wanted.length) {
            return false;
        }
        boolean match = true;
        for (int i = 0; i < parts.length && match; i++) {
            match = parts[i].equals("*") ? !wanted[i].isEmpty() : parts[i].equals(wanted[i]);
        }
        return match;
    }

    /**
     * Records a posted body: appended to the entry's "data" list when it has one, otherwise its
     * fields are merged into the entry. A wildcard entry is first copied to the concrete path.
     */
    private void record(String key, String path, JsonObject posted) {
        JsonElement entry = store.containsKey(key) ? store.get(key).deepCopy() : new JsonObject();
        if (!entry.isJsonObject()) {
            entry = new JsonObject();
        }
        JsonObject object = entry.getAsJsonObject();
        if (object.has("data") && object.get("data").isJsonArray()) {
            object.getAsJsonArray("data").add(posted);
        } else {
            for (Map.Entry<String, JsonElement> field : posted.entrySet()) {
                object.add(field.getKey(), field.getValue());
            }
        }
        store.put(path, object);
    }

    private static JsonObject parseBody(String body, String contentType) {
        JsonObject fields = new JsonObject();
        if (body.isEmpty()) {
            return fields;
        }
        if (contentType != null && contentType.contains("json")) {
            JsonElement json = JsonParser.parseString(body);
            return json.isJsonObject() ? json.getAsJsonObject() : fields;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            fields.addProperty(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return fields;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            return text;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
