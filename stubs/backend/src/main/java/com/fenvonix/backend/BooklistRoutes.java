package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Booklists: the index, search, a teacher's own and collected lists, create/edit/delete, adding books. */
final class BooklistRoutes {

    private BooklistRoutes() {
    }

    /** list_type of lists the platform makes, of presses, and of teachers. */
    static final int PLATFORM = 1;
    static final int PRESS = 2;
    static final int TEACHER = 3;

    static void register(BackendServer s) {
        s.on("app/v5.BookList/moreIndex", r -> {
            JsonObject o = new JsonObject();
            JsonObject task = new JsonObject();
            JsonObject t = r.store.all("integral_tasks").stream().filter(x -> s(x, "code").equals("browse_booklist")).findFirst().orElse(null);
            task.addProperty("task_id", t == null ? 0 : i(t, "id"));
            task.addProperty("task_points", t == null ? 0 : i(t, "task_points"));
            task.addProperty("is_done", t != null && r.integer("user_id", 0) != 0 && MineRoutes.taskDone(r.store, r.userId(), t) ? "1" : "0");
            o.add("task_info", task);
            o.add("press_book_list", items(r.store, byType(r.store, PRESS)));
            List<JsonObject> ranking = new ArrayList<>(byType(r.store, TEACHER));
            ranking.sort(Comparator.comparingInt((JsonObject l) -> -i(l, "collect_num")));
            o.add("user_ranking_list", items(r.store, ranking));
            o.add("cxg_book_list", items(r.store, byType(r.store, PLATFORM)));
            JsonArray banners = new JsonArray();
            r.store.where("ads", a -> s(a, "place").equals("booklist")).forEach(a -> banners.add(Store.view(a, "img=img_url", "url=target_url")));
            o.add("banner_list", banners);
            return o;
        });
        s.on("app/v5.BookList/getCxgBookList", r -> Store.batch(itemList(r.store, byType(r.store, PLATFORM))));
        s.on("app/v5.BookList/userBookList", r -> Store.paged(itemList(r.store, search(r)), r));
        s.on("app/v5.BookList/searchBookList", r -> Store.paged(itemList(r.store, search(r)), r));
        s.on("app/v5.BookList/myBookList", r -> {
            int uid = r.userId();
            return Store.batch(itemList(r.store, r.store.where("booklists", l -> i(l, "user_id") == uid)));
        });
        s.on("app/v5.BookList/allBookList", r -> {
            int uid = r.userId();
            JsonObject o = new JsonObject();
            o.add("create_list", items(r.store, r.store.where("booklists", l -> i(l, "user_id") == uid)));
            o.add("collect_list", items(r.store, r.store.where("booklists", l -> contains(l.getAsJsonArray("collectors"), uid))));
            return o;
        });
        s.on("app/v5.BookList/getBookListInfo", r -> {
            JsonObject l = r.store.need("booklists", r.needInt("list_id"));
            JsonObject o = new JsonObject();
            // anonymous: 1 shown under the anonymous name (which press_name then carries), 2 not
            JsonObject info = Store.view(l, "press_name", "brief", "show_type", "label", "title");
            boolean anonymous = !s(l, "anonymous_name").isEmpty();
            info.addProperty("anonymous", anonymous ? 1 : 2);
            if (anonymous) info.add("press_name", l.get("anonymous_name"));
            o.add("list", info);
            return o;
        });
        s.on("app/v5.BookList/modBookList", r -> {
            JsonObject u = r.user();
            int id = r.integer("list_id", 0);
            JsonObject l = id == 0 ? new JsonObject() : own(r);
            l.addProperty("title", r.need("title"));
            l.addProperty("brief", r.str("brief") == null ? "" : r.str("brief"));
            l.addProperty("label", r.str("label") == null ? "" : r.str("label"));
            l.addProperty("is_private", r.integer("is_private", 1));
            // a teacher's list reads show_type 2 as private, as it sends is_private
            l.addProperty("show_type", r.integer("is_private", 1));
            l.addProperty("anonymous_name", r.integer("is_anonymous", 0) == 1 ? r.need("anonymous_name") : "");
            JsonObject result = new JsonObject();
            if (id == 0) {
                l.addProperty("user_id", i(u, "teacher_id"));
                l.addProperty("teacher_name", s(u, "teacher_name"));
                l.addProperty("list_type", TEACHER);
                l.add("books", new JsonArray());
                l.add("collectors", new JsonArray());
                id = r.store.insert("booklists", l);
                result = MineRoutes.finishTask(r.store, u, taskId(r.store, "create_booklist"));
            } else {
                result.addProperty("points_num", 0);
            }
            result.addProperty("list_id", id);
            return result;
        });
        s.on("app/v5.BookList/delMyBookList", r -> {
            r.store.delete("booklists", i(own(r), "id"));
            return new JsonObject();
        });
        s.on("app/v5.BookList/collectBookList", r -> {
            int uid = r.userId();
            JsonObject l = r.store.need("booklists", r.needInt("list_id"));
            JsonArray collectors = l.getAsJsonArray("collectors");
            boolean was = contains(collectors, uid);
            if (was) collectors.remove(new JsonPrimitive(uid)); else collectors.add(uid);
            l.addProperty("collect_num", i(l, "collect_num") + (was ? -1 : 1));
            return Store.result(was ? 0 : 1);
        });
        s.on("app/v5.BookList/addBookToList", r -> {
            JsonObject l = own(r);
            JsonArray books = l.getAsJsonArray("books");
            for (String id : r.need("book_ids").split(",")) {
                int bookId = Integer.parseInt(id.trim());
                r.store.need("books", bookId);
                if (!contains(books, bookId)) books.add(bookId);
            }
            return new JsonObject();
        });
        // books to add: type 1 the teacher's browsing history, 2 by the teacher's courses
        s.on("app/v5.BookList/booksRecommend", r -> {
            JsonObject u = r.user();
            JsonObject l = r.store.need("booklists", r.needInt("list_id"));
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            List<String> courses = new ArrayList<>();
            if (r.integer("type", 1) == 1) {
                JsonArray seen = u.getAsJsonArray("viewed_books");
                JsonArray list = new JsonArray();
                if (seen != null) seen.forEach(b -> {
                    JsonObject book = r.store.byId("books", b.getAsInt());
                    if (book != null) list.add(joinView(book, l));
                });
                groups.put("", list);
            } else {
                u.getAsJsonArray("course_names").forEach(c -> courses.add(c.getAsString()));
                for (String c : courses) {
                    JsonArray list = new JsonArray();
                    r.store.where("books", b -> s(b, "course_name").equals(c)).forEach(b -> list.add(joinView(b, l)));
                    groups.put(c, list);
                }
            }
            JsonArray data = new JsonArray();
            groups.values().forEach(list -> {
                JsonObject g = new JsonObject();
                g.add("book_list", list);
                data.add(g);
            });
            JsonObject o = new JsonObject();
            o.add("data", data);
            JsonArray names = new JsonArray();
            courses.forEach(names::add);
            o.add("course_list", names);
            return o;
        });
        s.on("app/v5.BookList/searchBooks", r -> {
            JsonObject l = r.integer("list_id", 0) == 0 ? null : r.store.need("booklists", r.needInt("list_id"));
            List<JsonObject> books = r.store.where("books", b -> Store.like(b, r.any("keywords", "keyword"), "book_name", "author", "ISBN")
                    && Store.eq(b, "press_id", r.str("press_id")));
            return Store.paged(books.stream().map(b -> joinView(b, l)).toList(), r);
        });
    }

    static int taskId(Store store, String code) {
        return store.all("integral_tasks").stream().filter(x -> s(x, "code").equals(code)).mapToInt(x -> i(x, "id")).findFirst().orElse(0);
    }

    private static JsonObject joinView(JsonObject book, JsonObject list) {
        JsonObject v = Store.view(book, "ISBN", "book_id", "id=book_id", "cover", "book_name", "press_name");
        v.addProperty("is_have", list != null && contains(list.getAsJsonArray("books"), i(book, "book_id")) ? 1 : 0);
        return v;
    }

    private static JsonObject own(Req r) {
        JsonObject l = r.store.need("booklists", r.needInt("list_id"));
        if (i(l, "user_id") != r.userId()) throw new ApiError(403, "只能修改自己的书单");
        return l;
    }

    private static List<JsonObject> byType(Store store, int type) {
        return store.where("booklists", l -> i(l, "list_type") == type && i(l, "is_private") != 2);
    }

    /** Public lists filtered by keywords, list kind and press; order_field 2 most collected, 3 most viewed. */
    private static List<JsonObject> search(Req r) {
        List<JsonObject> lists = new ArrayList<>(r.store.where("booklists", l -> i(l, "is_private") != 2
                && Store.like(l, r.any("keywords", "keyword"), "title", "teacher_name", "press_name", "label")
                && Store.eq(l, "list_type", r.str("book_type"))
                && (r.str("press_name") == null || s(l, "press_name").equals(r.str("press_name")))));
        switch (r.integer("order_field", 1)) {
            case 2 -> lists.sort(Comparator.comparingInt((JsonObject l) -> -i(l, "collect_num")));
            case 3 -> lists.sort(Comparator.comparingInt((JsonObject l) -> -i(l, "view_num")));
            default -> lists.sort(Comparator.comparingInt((JsonObject l) -> -i(l, "id")));
        }
        return lists;
    }

    static boolean contains(JsonArray a, int value) {
        if (a == null) return false;
        for (JsonElement e : a) {
            if (e.getAsInt() == value) return true;
        }
        return false;
    }

    /** A list as the list beans read it: book_nums and book_covers computed from its books. */
    static JsonObject item(Store store, JsonObject l) {
        JsonObject v = Store.view(l, "id", "title", "teacher_name", "suit_obj", "collect_num", "list_type", "meta_attr", "view_num",
                "press_name", "press_id", "show_type", "cover", "anonymous");
        JsonArray books = l.getAsJsonArray("books");
        v.addProperty("book_nums", books == null ? 0 : books.size());
        StringBuilder covers = new StringBuilder();
        if (books != null) for (JsonElement b : books) {
            JsonObject book = store.byId("books", b.getAsInt());
            if (book == null) continue;
            if (covers.length() > 0) covers.append(',');
            covers.append(s(book, "cover"));
        }
        v.addProperty("book_covers", covers.toString());
        return v;
    }

    static List<JsonObject> itemList(Store store, List<JsonObject> lists) {
        return lists.stream().map(l -> item(store, l)).toList();
    }

    static JsonArray items(Store store, List<JsonObject> lists) {
        return Store.array(itemList(store, lists));
    }
}
