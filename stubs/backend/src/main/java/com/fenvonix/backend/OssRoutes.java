package com.fenvonix.backend;

import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.UUID;

/**
 * Uploads: the OSS token the app's upload service asks for names this server as the storage endpoint, so the OSS SDK
 * puts the file here (path style, as it addresses an IP endpoint: PUT /bucket/key) and the file's address serves it back.
 */
final class OssRoutes {

    private OssRoutes() {
    }

    static final String BUCKET = "uploads";
    private static final long TOKEN_SECONDS = 3600;

    static void register(BackendServer s) {
        // asked by the upload service's own client, which sends none of the app's parameters
        s.open("app/Oss/getToken", r -> {
            String base = "http://" + r.host;
            JsonObject t = new JsonObject();
            t.addProperty("endpoint", base);
            t.addProperty("bucketName", BUCKET);
            t.addProperty("host", base + "/" + BUCKET);
            t.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
            t.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            t.addProperty("securityToken", UUID.randomUUID().toString());
            t.addProperty("expiration", Instant.now().plusSeconds(TOKEN_SECONDS).toString());
            r.store.insert("oss_tokens", t);
            return t.deepCopy();
        });
    }

    /** The smallest MP4 (its file-type box alone). */
    private static final byte[] MP4 = {0, 0, 0, 0x14, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'};

    /**
     * Each key of the bucket that the seed names (a resource's file, a dynamic's video, a live's stream or replay) holds a
     * small placeholder of its kind, as the e-books' files are stored, so that every address handed out is served.
     */
    static void seeded(Store store, JsonElement e, String title) {
        if (e.isJsonObject()) {
            String t = e.getAsJsonObject().has("title") ? s(e.getAsJsonObject(), "title") : title;
            e.getAsJsonObject().entrySet().forEach(x -> seeded(store, x.getValue(), t));
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> seeded(store, x, title));
        } else if (e.isJsonPrimitive() && isObject(e.getAsString())) {
            String key = e.getAsString();
            store.objects.put(key, key.endsWith(".mp4") ? new Store.StoredObject(MP4, "video/mp4")
                    : key.endsWith(".m3u8") ? new Store.StoredObject("#EXTM3U\n#EXT-X-TARGETDURATION:1\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8), "application/vnd.apple.mpegurl")
                    : new Store.StoredObject(WebRoutes.page(title, "").html().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));
        }
    }

    static boolean isObject(String path) {
        return path.startsWith(BUCKET + "/") && path.length() > BUCKET.length() + 1;
    }

    /** PUT stores the object (with a token handed out and not expired), GET answers it. */
    static void object(HttpExchange exchange, String path, byte[] body, Store store) throws IOException {
        byte[] out = new byte[0];
        int status = 200;
        if (exchange.getRequestMethod().equals("PUT")) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
            boolean allowed = auth != null && auth.startsWith("OSS ") && store.where("oss_tokens", t -> auth.startsWith("OSS " + s(t, "accessKeyId") + ":")
                    && s(t, "securityToken").equals(token) && Instant.parse(s(t, "expiration")).isAfter(Instant.now())).size() > 0;
            if (allowed) {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                store.objects.put(path, new Store.StoredObject(body, type == null ? "application/octet-stream" : type));
                exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            } else {
                status = 403;
            }
        } else {
            Store.StoredObject o = store.objects.get(path);
            if (o == null) {
                status = 404;
            } else {
                out = o.bytes();
                exchange.getResponseHeaders().set("Content-Type", o.type());
            }
        }
        exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String md5(byte[] body) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
