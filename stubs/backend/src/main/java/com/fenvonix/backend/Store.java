package com.fenvonix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * The in-memory data: named collections of JSON objects, under the JSON names the app's beans read.
 * The seed's "_keys" names each collection's id field ("id" when it names none), "_names" what its items are called.
 */
final class Store {

    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private final Map<String, String> keys = new HashMap<>();
    private final Map<String, String> names = new HashMap<>();
    /** Verification codes sent, by mobile. */
    final Map<String, String> codes = new HashMap<>();
    /** Uploaded files, by their path (bucket/key). */
    final Map<String, StoredObject> objects = new HashMap<>();

    record StoredObject(byte[] bytes, String type) {
    }

    static Store loadSeed() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) throw new IOException("backend-seed.json is missing");
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            Store store = new Store();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getKey().startsWith("_")) {
                    Map<String, String> into = e.getKey().equals("_keys") ? store.keys : store.names;
                    e.getValue().getAsJsonObject().entrySet().forEach(k -> into.put(k.getKey(), k.getValue().getAsString()));
                } else {
                    List<JsonObject> items = new ArrayList<>();
                    e.getValue().getAsJsonArray().forEach(x -> items.add(dated(x.getAsJsonObject())));
                    store.collections.put(e.getKey(), items);
                }
            }
            OssRoutes.seeded(store, seed, "");
            return store;
        }
    }

    /**
     * An item seeded with day_offset and hour is dated that many days from today, for an hour. One with no hour
     * starts at the hour the stand-in starts and lasts two, so that it is on while the program runs.
     */
    private static JsonObject dated(JsonObject o) {
        if (!o.has("day_offset")) return o;
        int hour = o.has("hour") ? i(o, "hour") : LocalDateTime.now().getHour();
        LocalDateTime start = LocalDate.now().plusDays(i(o, "day_offset")).atTime(hour, 0);
        LocalDateTime end = start.plusHours(o.has("hour") ? 1 : 2);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        o.addProperty("start_date", start.format(f));
        o.addProperty("end_date", end.format(f));
        o.addProperty("start_time", start.atZone(ZoneId.systemDefault()).toEpochSecond());
        o.addProperty("end_time", end.atZone(ZoneId.systemDefault()).toEpochSecond());
        return o;
    }

    String key(String collection) {
        return keys.getOrDefault(collection, "id");
    }

    List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, c -> new ArrayList<>());
    }

    List<JsonObject> where(String collection, Predicate<JsonObject> test) {
        return all(collection).stream().filter(test).toList();
    }

    JsonObject byId(String collection, int id) {
        String key = key(collection);
        for (JsonObject o : all(collection)) {
            if (i(o, key) == id) return o;
        }
        return null;
    }

    /** The item with the id, or the server's unknown-id error. */
    JsonObject need(String collection, int id) {
        JsonObject o = byId(collection, id);
        if (o == null) throw ApiError.unknown(names.getOrDefault(collection, "数据"), id);
        return o;
    }

    /** Adds the item under the next free id, which it returns. */
    int insert(String collection, JsonObject item) {
        String key = key(collection);
        int next = 1;
        for (JsonObject o : all(collection)) next = Math.max(next, i(o, key) + 1);
        item.addProperty(key, next);
        all(collection).add(item);
        return next;
    }

    void delete(String collection, int id) {
        JsonObject o = need(collection, id);
        all(collection).remove(o);
    }

    // ---- field access ----

    static int i(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (int) e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static String s(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** True when the field equals the sent value; an absent, empty or "0" value filters nothing. */
    static boolean eq(JsonObject o, String field, String value) {
        return value == null || value.isEmpty() || value.equals("0") || s(o, field).equals(value) || idIn(o, field, value);
    }

    private static boolean idIn(JsonObject o, String field, String value) {
        JsonElement e = o.get(field);
        if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber()) return false;
        try {
            return Double.parseDouble(value) == e.getAsDouble();
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /** True when one of the fields holds the keyword (case aside); no keyword matches all. */
    static boolean like(JsonObject o, String keyword, String... fields) {
        if (keyword == null || keyword.isBlank()) return true;
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (String f : fields) {
            if (s(o, f).toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return false;
    }

    // ---- reply shapes ----

    /** A copy of the item with only the named fields ("to=from" renames). */
    static JsonObject view(JsonObject o, String... fields) {
        JsonObject v = new JsonObject();
        for (String f : fields) {
            int eq = f.indexOf('=');
            String to = eq < 0 ? f : f.substring(0, eq);
            String from = eq < 0 ? f : f.substring(eq + 1);
            JsonElement e = o.get(from);
            if (e != null) v.add(to, e.deepCopy());
        }
        return v;
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(x -> a.add(x.deepCopy()));
        return a;
    }

    static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        a.forEach(x -> list.add(x.getAsJsonObject()));
        return list;
    }

    static <T> List<T> slice(List<T> items, Req r) {
        int from = (r.page() - 1) * r.size();
        return from >= items.size() ? List.of() : items.subList(from, Math.min(items.size(), from + r.size()));
    }

    static int lastPage(int total, Req r) {
        return Math.max(1, (total + r.size() - 1) / r.size());
    }

    /** A page of the list, in the paging shape (PagingBean / PagingObjBean). */
    static JsonObject paged(List<JsonObject> items, Req r) {
        JsonObject p = new JsonObject();
        p.addProperty("total", items.size());
        p.addProperty("current_page", r.page());
        p.addProperty("per_page", r.size());
        p.addProperty("pageSize", r.size());
        p.addProperty("last_page", lastPage(items.size(), r));
        p.add("data", array(slice(items, r)));
        return p;
    }

    /** A page of the list in the TempList shape (list, total, current, last, limit, size). */
    static JsonObject temp(List<? extends JsonElement> items, Req r) {
        JsonObject p = new JsonObject();
        JsonArray page = array(slice(items, r));
        p.add("list", page);
        p.add("data", page.deepCopy());
        p.addProperty("total", items.size());
        p.addProperty("current", r.page());
        p.addProperty("last", lastPage(items.size(), r));
        p.addProperty("limit", r.size());
        p.addProperty("size", page.size());
        return p;
    }

    /** The whole list in the batch shape (PhpInterfaceTempEntity: batch_list). */
    static JsonObject batch(List<? extends JsonElement> items) {
        JsonObject p = new JsonObject();
        p.add("batch_list", array(items));
        return p;
    }

    static JsonObject result(int value) {
        JsonObject o = new JsonObject();
        o.addProperty("result", value);
        return o;
    }
}
