package com.fenvonix.backend;

import com.google.gson.JsonObject;
import java.util.Map;

/** One request: its query and form fields, read by name, and the store it is answered from. */
final class Req {

    final Map<String, String> params;
    final byte[] body;
    final Store store;
    /** The host and port the request was sent to. */
    final String host;

    Req(Map<String, String> params, byte[] body, Store store, String host) {
        this.params = params;
        this.body = body;
        this.store = store;
        this.host = host;
    }

    /** A path seeded on this server as the whole address the app opens; an empty or whole address stays as it is. */
    String address(String path) {
        return path.isEmpty() || path.contains("://") ? path : "http://" + host + "/" + path;
    }

    /** The field's value, or null when it is absent or empty. */
    String str(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    /** The first of the names that is sent. */
    String any(String... names) {
        for (String n : names) {
            String v = str(n);
            if (v != null) return v;
        }
        return null;
    }

    String need(String name) {
        String v = str(name);
        if (v == null) throw ApiError.missing(name);
        return v;
    }

    int integer(String name, int def) {
        String v = str(name);
        if (v == null) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误: " + name);
        }
    }

    int needInt(String name) {
        need(name);
        return integer(name, 0);
    }

    int page() {
        String v = any("page", "curPage", "current");
        return v == null ? 1 : Math.max(1, (int) Double.parseDouble(v));
    }

    int size() {
        String v = any("limit", "page_size", "pageSize", "size", "per_page");
        return v == null ? 10 : Math.max(1, (int) Double.parseDouble(v));
    }

    /** The signed-in teacher named by user_id (or teacher_id); refused when none is signed in. */
    JsonObject user() {
        int id = integer("user_id", 0);
        if (id == 0) id = integer("teacher_id", 0);
        if (id == 0) throw new ApiError(401, "请先登录");
        JsonObject u = store.byId("users", id);
        if (u == null) throw new ApiError(401, "用户不存在,请重新登录");
        return u;
    }

    int userId() {
        return Store.i(user(), "teacher_id");
    }
}
