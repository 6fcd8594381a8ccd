/*
 * Stand-in for the app's server, which can't be had: a small HTTP server on a loopback port over
 * in-memory data loaded from the seed file backend-seed.json. It answers the app's Retrofit
 * services (paths, form fields and reply shapes as the app's code reads them) from that store.
 */
package com.fenvonix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** One endpoint: computes the reply's data from the store and the request. */
    public interface Handler {
        Object handle(Req r);
    }

    /** A reply written as it is, without the code/msg/data envelope. */
    public record Raw(Object body) {
    }

    /** A web page (HTML) for the in-app browser. */
    record Page(String html) {
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    /** Paths asked without the app's token parameter (not by the app's API client). */
    private final Set<String> open = new HashSet<>();
    /** Paths that answer web pages. */
    private final Set<String> pages = new HashSet<>();
    private final HttpServer http;
    final Store store;

    private BackendServer(Store store, int port) throws IOException {
        this.store = store;
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        MineRoutes.register(this);
        BooklistRoutes.register(this);
        BookRoutes.register(this);
        ContentRoutes.register(this);
        BookSelectRoutes.register(this);
        CourseCenterRoutes.register(this);
        ResourceRoutes.register(this);
        CoursewareRoutes.register(this);
        StudentRoutes.register(this);
        OssRoutes.register(this);
        WebRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts the server on the loopback port (0: a free one) over a fresh copy of the seed data. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(Store.loadSeed(), port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's base-URL setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    void on(String path, Handler handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    void open(String path, Handler handler) {
        on(path, handler);
        open.add(path.toLowerCase(Locale.ROOT));
    }

    void page(String path, Handler handler) {
        open(path, handler);
        pages.add(path.toLowerCase(Locale.ROOT));
    }

    private void serve(HttpExchange exchange) throws IOException {
        java.net.URI uri = exchange.getRequestURI();
        // a page address with a doubled slash (host//app/...) reaches here as //app/..., which reads as an authority
        String rawPath = uri.getScheme() == null && uri.getRawAuthority() != null ? uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
        String path = URLDecoder.decode(rawPath, StandardCharsets.UTF_8).trim();
        while (path.startsWith("/")) path = path.substring(1);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(uri.getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        if (OssRoutes.isObject(path)) {
            synchronized (store) {
                OssRoutes.object(exchange, path, body, store);
            }
            return;
        }
        unwrapPlatformParams(params);
        Object reply;
        int status = 200;
        Handler handler = routes.get(path.toLowerCase(Locale.ROOT));
        boolean page = pages.contains(path.toLowerCase(Locale.ROOT));
        try {
            if (handler == null) throw new ApiError(404, "接口不存在: " + path);
            // every request of the app's client carries the token parameter (its interceptor adds it)
            String token = params.get("token");
            if (!path.startsWith("api/") && !open.contains(path.toLowerCase(Locale.ROOT)) && (token == null || token.isEmpty())) throw new ApiError(401, "token无效");
            synchronized (store) {
                Object data = handler.handle(new Req(params, body, store, exchange.getRequestHeaders().getFirst("Host")));
                reply = data instanceof Page ? data : GSON.toJsonTree(data instanceof Raw raw ? raw.body() : envelope(200, "success", data));
            }
        } catch (ApiError e) {
            reply = page ? WebRoutes.page("出错了", WebRoutes.esc(e.getMessage())) : envelope(e.code, e.getMessage(), null);
            if (page) status = e.code;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = envelope(500, "服务器错误: " + e, null);
        }
        byte[] out = (reply instanceof Page p ? p.html() : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (reply instanceof Page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The digital-platform calls wrap their fields in "p": Base64 of a JSON object {rq, model, params}.
     * Its params join the request's fields (a field sent outright wins).
     */
    private static void unwrapPlatformParams(Map<String, String> params) {
        String p = params.get("p");
        if (p == null || p.isEmpty()) return;
        try {
            JsonObject wrapped = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getDecoder().decode(p), StandardCharsets.UTF_8)).getAsJsonObject();
            if (wrapped.has("rq")) params.putIfAbsent("rq", wrapped.get("rq").getAsString());
            if (wrapped.has("params") && wrapped.get("params").isJsonObject()) {
                wrapped.getAsJsonObject("params").entrySet().forEach(e -> params.putIfAbsent(e.getKey(),
                        e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            }
        } catch (RuntimeException e) {
            // not the platform's wrapping: the field stays as it is
        }
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    /** Starts the server on the given loopback port (default 8090) and keeps it running. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        BackendServer server = start(port);
        System.out.println("backend stand-in listening on " + server.baseUrl());
    }
}
