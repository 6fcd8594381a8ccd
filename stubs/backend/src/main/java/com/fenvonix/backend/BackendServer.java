/*
 * Stand-in for the app's server, which can't be had: a small HTTP server on a loopback port over
 * in-memory data loaded from the seed file backend-seed.json. It answers the app's Retrofit
 * services (paths, form fields and reply shapes as the app's code reads them) from that store. The
 * same port takes the app's interaction WebSocket (InteractionSocket), whose address the app
 * derives from the same setting.
 */
package com.fenvonix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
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
    private final InteractionSocket socket;
    /** The port the app is given: each connection goes on to the HTTP server or to the interaction socket. */
    private final ServerSocket front;
    private final ExecutorService connections = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-connection");
        t.setDaemon(true);
        return t;
    });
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
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        socket = new InteractionSocket(this);
        try {
            socket.open();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        connections.execute(() -> {
            while (!front.isClosed()) {
                try {
                    Socket client = front.accept();
                    connections.execute(() -> pass(client));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    /** Hands the connection to the interaction socket when its first request asks for a WebSocket, else to the HTTP server. */
    private void pass(Socket client) {
        try (client) {
            InputStream in = new BufferedInputStream(client.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            int last = 0;
            // the first request's head, up to its blank line
            while ((b = in.read()) != -1) {
                head.write(b);
                last = last << 8 | b;
                if (last == 0x0D0A0D0A) break;
            }
            boolean upgrade = head.toString(StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT).contains("upgrade: websocket");
            try (Socket inner = new Socket(InetAddress.getLoopbackAddress(), upgrade ? socket.getPort() : http.getAddress().getPort())) {
                inner.getOutputStream().write(head.toByteArray());
                java.util.concurrent.Future<?> back = connections.submit(() -> {
                    copy(inner, client);
                    try {
                        client.close();
                    } catch (IOException e) {
                        // already closed
                    }
                });
                try {
                    in.transferTo(inner.getOutputStream());
                    inner.shutdownOutput();
                } catch (IOException e) {
                    // the client went away
                }
                back.get();
            }
        } catch (Exception e) {
            // the connection ended
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException e) {
            // either side closed
        }
    }

    /** Starts the server on the loopback port (0: a free one) over a fresh copy of the seed data. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(Store.loadSeed(), port);
    }

    public int port() {
        return front.getLocalPort();
    }

    /** The address the app's base-URL setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        try {
            front.close();
            socket.stop(0);
        } catch (IOException | InterruptedException e) {
            // stopping anyway
        }
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        connections.shutdownNow();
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

    /** Answers the route as a request with these fields (the interaction socket's messages) is answered; refusals throw ApiError. */
    Object call(String path, Map<String, String> params) {
        synchronized (store) {
            return routes.get(path.toLowerCase(Locale.ROOT)).handle(new Req(params, new byte[0], store, null));
        }
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    static void parseForm(String raw, Map<String, String> into) {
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
