package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Paper textbooks and presses: details, searches and special lists, a press's home, books and contact. */
final class BookRoutes {

    private BookRoutes() {
    }

    static final String[] PRESS_BOOK = {"ISBN", "author", "book_id", "book_name", "book_version", "cover", "is_stylebook",
        "title=book_name", "publish_date", "press_name", "createUser=author"};
    static final String[] PRESS_ITEM = {"press_id", "press_name", "cover=press_logo"};
    static final String[] RECOMMEND_ITEM = {"ISBN", "author", "book_name", "cover", "original_price", "press_name", "press_id", "publish_time",
        "used_num=school_num", "is_new_version", "is_excellent", "is_digital", "is_new_pattern", "excellent=is_excellent"};

    static void register(BackendServer s) {
        s.on("app/style_book/getBook", BookRoutes::details);
        s.on("app/v4.flash/bookSearch", r -> Store.paged(HomeRoutes.views(HomeRoutes.searchBooks(r), HomeRoutes.BOOK_ITEM), r));
        s.on("app/v4.flash/bookSearchCondition", r -> Store.array(r.store.where("conditions",
                c -> r.integer("is_special_type", 0) == 0 || i(c, "special") == 1).stream().map(c -> Store.view(c, "field", "name", "checkbox", "_list")).toList()));
        // the textbook home: the teacher's school's and own books, recommended ones, and the browse task
        s.on("app/v5.Book/getCxgBookIndexData", r -> {
            JsonObject data = new JsonObject();
            int uid = r.integer("user_id", 0);
            JsonObject u = uid == 0 ? null : r.user();
            List<String> mine = new ArrayList<>();
            if (u != null) u.getAsJsonArray("course_names").forEach(c -> mine.add(c.getAsString()));
            data.add("teacherBookList", Store.array(HomeRoutes.views(r.store.where("books", b -> mine.contains(s(b, "course_name"))), HomeRoutes.BOOK_ITEM)));
            int school = u == null ? 0 : i(u, "school_id");
            data.add("schoolBookList", Store.array(HomeRoutes.views(r.store.where("books",
                    b -> BooklistRoutes.contains(b.getAsJsonArray("used_schools"), school)), HomeRoutes.BOOK_ITEM)));
            List<JsonObject> recommended = new ArrayList<>(r.store.all("books"));
            recommended.sort(Comparator.comparingInt((JsonObject b) -> -i(b, "school_num")));
            JsonObject page = Store.paged(HomeRoutes.views(recommended, HomeRoutes.BOOK_ITEM), r);
            data.add("r_book_list", page.remove("data"));
            page.add("data", data);
            int taskId = BooklistRoutes.taskId(r.store, "browse_book");
            page.addProperty("task_id", taskId);
            page.addProperty("task_points", taskId == 0 ? 0 : i(r.store.need("integral_tasks", taskId), "task_points"));
            page.addProperty("is_done", taskId != 0 && u != null && MineRoutes.taskDone(r.store, uid, r.store.need("integral_tasks", taskId)) ? 1 : 0);
            return page;
        });
        s.on("app/v4.book/excellentBook", r -> Store.paged(HomeRoutes.views(only(r, "is_excellent"), HomeRoutes.BOOK_ITEM), r));
        s.on("app/v4.book/newBook", r -> special(r, only(r, "is_new_pattern"), "collect_num", "id=book_id", "view_num", "suit_obj_name=suit_course"));
        // recommended books page by page (most used first), with the teacher's courses' and school's books and the browse task
        s.on("app/v4.book/bookRecommend", r -> {
            int uid = r.integer("user_id", 0);
            JsonObject u = uid == 0 ? null : r.user();
            List<String> mine = new ArrayList<>();
            if (u != null) u.getAsJsonArray("course_names").forEach(c -> mine.add(c.getAsString()));
            int school = u == null ? 0 : i(u, "school_id");
            List<JsonObject> recommended = new ArrayList<>(r.store.all("books"));
            recommended.sort(Comparator.comparingInt((JsonObject b) -> -i(b, "school_num")));
            JsonObject page = Store.paged(HomeRoutes.views(recommended, RECOMMEND_ITEM), r);
            JsonObject data = new JsonObject();
            data.add("default_list", page.remove("data"));
            data.add("t_book_list", Store.array(HomeRoutes.views(r.store.where("books", b -> mine.contains(s(b, "course_name"))), RECOMMEND_ITEM)));
            data.add("s_book_list", Store.array(HomeRoutes.views(r.store.where("books",
                    b -> BooklistRoutes.contains(b.getAsJsonArray("used_schools"), school)), RECOMMEND_ITEM)));
            page.add("data", data);
            page.add("course_list", Store.array(mine.stream().map(com.google.gson.JsonPrimitive::new).toList()));
            page.addProperty("personalise_flag", u == null ? 0 : i(u, "personalise_flag"));
            int taskId = BooklistRoutes.taskId(r.store, "browse_book");
            page.addProperty("task_id", taskId);
            page.addProperty("task_points", taskId == 0 ? 0 : i(r.store.need("integral_tasks", taskId), "task_points"));
            page.addProperty("is_done", taskId != 0 && u != null && MineRoutes.taskDone(r.store, uid, r.store.need("integral_tasks", taskId)) ? 1 : 0);
            return page;
        });
        // special_type 1: the books that have free samples, 2: the national-plan books
        s.on("app/v5.Book/specialBook", r -> special(r, HomeRoutes.searchBooks(r).stream()
                .filter(b -> r.integer("special_type", 0) == 1 ? i(b, "is_stylebook") == 1 : i(b, "book_level") == 3).toList(),
                "id=book_id", "collect_num", "view_num", "teacher_num", "is_stylebook", "stylebook_apply_num", "stylebook_passing_rate"));
        s.on("app/v4.book/getNewEditionBookListData", r -> Store.paged(only(r, "is_new_version").stream().map(b ->
                Store.view(b, "ISBN", "press_name", "publish_time", "cover", "book_name", "book_id", "author")).toList(), r));
        s.on("app/v4.Book/similarBook", r -> {
            JsonObject book = r.store.need("books", r.needInt("book_id"));
            List<JsonObject> similar = r.store.where("books", b -> i(b, "book_id") != i(book, "book_id")
                    && (s(b, "course_name").equals(s(book, "course_name")) || Store.like(b, r.str("keyword"), "book_name")));
            return Store.batch(HomeRoutes.views(similar.subList(0, Math.min(similar.size(), r.integer("pageSize", 10))), HomeRoutes.BOOK_ITEM));
        });
        s.on("app/v4.Book/getCompareBookDetails", r -> {
            JsonObject group = r.store.need("compares", r.needInt("linkId"));
            JsonArray list = new JsonArray();
            for (JsonElement id : group.getAsJsonArray("books")) {
                JsonObject b = r.store.need("books", id.getAsInt());
                JsonObject v = Store.view(b, "ISBN", "book_id", "uniq_code", "book_type", "cover", "book_name", "press_name", "author", "book_version",
                        "excellent_level=book_level", "excellent_name=book_level_name", "pub_date=publish_date", "newShapeStatus=is_new_pattern",
                        "schoolNum=school_num", "teacher_num");
                v.addProperty("supResource", i(b, "have_resource") == 1 ? "有" : "无");
                v.addProperty("schoolUseStatus", i(b, "school_num") > 0 ? 1 : 0);
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("book_list", list);
            JsonObject highlight = new JsonObject();
            for (String f : new String[] {"excellent_level", "excellentLevelName", "schoolUseStatus", "newShapeStatus", "supResource"}) {
                highlight.addProperty(f, 1);
            }
            o.add("highlightFields", highlight);
            return o;
        });
        s.on("app/v4.Book/messageBookList", r -> {
            JsonObject msg = r.store.need("messages", r.needInt("msg_id"));
            JsonArray list = new JsonArray();
            JsonArray ids = msg.getAsJsonArray("books");
            if (ids != null) ids.forEach(id -> list.add(Store.view(r.store.need("books", id.getAsInt()), "ISBN", "author", "book_id", "book_name",
                    "cover", "press_name", "publish_time", "suit_obj_name=suit_course")));
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        s.on("app/StyleBook/getUsedSchoolList", r -> {
            String isbn = r.need("isbn");
            JsonObject book = r.store.all("books").stream().filter(b -> s(b, "ISBN").equals(isbn)).findFirst()
                    .orElseThrow(() -> ApiError.unknown("教材", isbn));
            List<JsonObject> schools = new ArrayList<>();
            JsonArray used = book.getAsJsonArray("used_schools");
            if (used != null) used.forEach(id -> schools.add(Store.view(r.store.need("schools", id.getAsInt()), "school_name")));
            return schools;
        });
        s.on("app/v4.book/addPressBookView", r -> {
            JsonObject book = r.store.all("books").stream().filter(b -> s(b, "ISBN").equals(r.str("ISBN"))).findFirst().orElse(null);
            if (book != null) book.addProperty("view_num", i(book, "view_num") + 1);
            return new JsonObject();
        });
        // presses
        s.on("app/v4.flash/getPressList", r -> {
            JsonObject page = Store.paged(HomeRoutes.views(presses(r), PRESS_ITEM), r);
            int uid = r.integer("user_id", 0);
            int taskId = BooklistRoutes.taskId(r.store, "browse_press");
            page.addProperty("task_id", taskId);
            page.addProperty("task_points", taskId == 0 ? 0 : i(r.store.need("integral_tasks", taskId), "task_points"));
            page.addProperty("is_done", taskId != 0 && uid != 0 && MineRoutes.taskDone(r.store, uid, r.store.need("integral_tasks", taskId)) ? 1 : 0);
            return page;
        });
        // the press filter of a search: type 1 an activity's presses, 2 those with flashes, 3 those with excellent books
        s.on("app/v4.flash/specialPressList", r -> {
            int type = r.integer("type", 3);
            JsonObject activity = type == 1 ? r.store.need("activities", r.needInt("activity_id")) : null;
            return Store.paged(HomeRoutes.views(presses(r).stream().filter(p -> activity != null
                    ? BooklistRoutes.contains(activity.getAsJsonArray("press_ids"), i(p, "press_id"))
                    : type == 2 ? !r.store.where("flashes", f -> i(f, "press_id") == i(p, "press_id")).isEmpty()
                    : r.store.where("books", b -> i(b, "press_id") == i(p, "press_id") && i(b, "is_excellent") == 1).size() > 0).toList(), PRESS_ITEM), r);
        });
        s.on("app/v4.flash/pressRecommend", r -> HomeRoutes.views(r.store.where("presses", p -> i(p, "is_recommend") == 1), PRESS_ITEM));
        s.on("app/press/getPressContact", r -> {
            JsonObject p = r.store.need("presses", r.needInt("press_id"));
            JsonObject o = Store.view(p, "contact", "mobile", "wechat");
            o.addProperty("msg", s(p, "brief"));
            o.addProperty("msg1", "");
            o.addProperty("c_time", "工作日 9:00-17:00");
            return o;
        });
        s.on("app/press/getBook", r -> {
            JsonObject p = r.store.need("presses", r.needInt("press_id"));
            List<JsonObject> books = pressBooks(r, p);
            JsonObject page = Store.paged(books, r);
            JsonObject data = new JsonObject();
            data.addProperty("current", String.valueOf(r.page()));
            data.add("last_page", page.get("last_page"));
            data.add("data", page.get("data"));
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.add("r_book_list", Store.array(books.stream().filter(b -> i(b, "is_stylebook") == 1).toList()));
            o.addProperty("course_status", 1);
            return o;
        });
        // the majors that books are recommended for, and a press's (or an exhibition's) books of one major, those on top first
        s.on("app/press/getPressRecommentMajor", r -> HomeRoutes.views(r.store.all("majors").stream()
                .filter(m -> !r.store.where("major_books", x -> i(x, "major_id") == i(m, "id")).isEmpty()).toList(), "id", "title=major_name"));
        s.on("app/press/getMajorBookList", r -> {
            JsonObject activity = r.str("activity_id") == null ? null : r.store.need("activities", r.needInt("activity_id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : HomeRoutes.searchBooks(r)) {
                if (activity != null && !BooklistRoutes.contains(activity.getAsJsonArray("book_ids"), i(b, "book_id"))) continue;
                JsonObject link = r.store.where("major_books", x -> i(x, "book_id") == i(b, "book_id") && Store.eq(x, "major_id", r.str("category_id")))
                        .stream().findFirst().orElse(null);
                if (link == null) continue;
                JsonObject v = Store.view(b, "book_id", "book_name", "cover", "isbn=ISBN", "press_id", "press_name", "publish_time");
                v.add("category_id", link.get("major_id"));
                v.add("is_top", link.get("is_top"));
                v.addProperty("comment_count", r.store.where("comments", c -> s(c, "uuid").equals(s(b, "ISBN")) && i(c, "status") == 1).size());
                list.add(v);
            }
            if (r.integer("order", 1) == 1) list.sort(Comparator.comparingInt((JsonObject v) -> -i(v, "is_top")));
            return Store.paged(list, r);
        });
        s.on("app/style_book/getPressData", r -> Store.paged(pressBooks(r, r.store.need("presses", r.needInt("press_id"))), r));
        s.on("app/v5.press/index.html", r -> {
            JsonObject p = r.store.need("presses", r.needInt("press_id"));
            int pid = i(p, "press_id");
            JsonObject o = new JsonObject();
            JsonArray banners = new JsonArray();
            r.store.where("ads", a -> s(a, "place").equals("press") && i(a, "press_id") == pid)
                    .forEach(a -> banners.add(Store.view(a, "title=ad_title", "url=target_url", "img=img_url")));
            o.add("banner_list", banners);
            o.add("base_info", Store.view(p, "is_recommend", "logo=press_logo", "press_name"));
            o.add("bl_list", BooklistRoutes.items(r.store, r.store.where("booklists", l -> i(l, "press_id") == pid)));
            o.add("book_type_list", Store.array(HomeRoutes.views(r.store.where("book_types", t -> i(t, "press_id") == pid && i(t, "parent_id") == 0),
                    "book_type_id", "title")));
            List<JsonObject> books = r.store.where("books", b -> i(b, "press_id") == pid);
            JsonObject total = new JsonObject();
            total.addProperty("total_book", books.size());
            total.addProperty("total_excellent_book", books.stream().filter(b -> i(b, "is_excellent") == 1).count());
            total.addProperty("total_new_book", books.stream().filter(b -> i(b, "is_new_pattern") == 1).count());
            total.addProperty("total_style_book", books.stream().filter(b -> i(b, "is_stylebook") == 1).count());
            total.addProperty("total_apply", r.store.where("style_applies", a -> i(a, "press_id") == pid).size());
            total.addProperty("total_verify", "98%");
            o.add("press_total_info", total);
            o.add("used_list", Store.array(HomeRoutes.views(books.stream().filter(b -> i(b, "school_num") > 5).toList(), PRESS_BOOK)));
            return o;
        });
        s.on("app/v5.press/getBookTypes.html", r -> {
            int pid = r.store.need("presses", r.needInt("press_id")).get("press_id").getAsInt();
            List<JsonObject> tops = new ArrayList<>();
            for (JsonObject t : r.store.where("book_types", t -> i(t, "press_id") == pid && i(t, "parent_id") == 0)) {
                JsonObject v = Store.view(t, "book_type_id", "title");
                v.add("child_list", Store.array(HomeRoutes.views(r.store.where("book_types", c -> i(c, "parent_id") == i(t, "book_type_id")),
                        "book_type_id", "title")));
                tops.add(v);
            }
            return Store.temp(tops, r);
        });
        s.on("app/v5.press/pressBookData.html", r -> {
            int pid = r.store.need("presses", r.needInt("press_id")).get("press_id").getAsInt();
            List<JsonObject> books = r.store.where("books", b -> i(b, "press_id") == pid);
            JsonObject o = new JsonObject();
            o.add("focus_list", Store.array(HomeRoutes.views(books.stream().filter(b -> i(b, "book_level") == 3).toList(), PRESS_BOOK)));
            o.add("new_list", Store.array(HomeRoutes.views(books.stream().filter(b -> i(b, "is_new_pattern") == 1 || i(b, "is_new_version") == 1).toList(), PRESS_BOOK)));
            o.add("used_list", Store.array(HomeRoutes.views(books.stream().filter(b -> i(b, "school_num") > 5).toList(), PRESS_BOOK)));
            return o;
        });
    }

    /** Books of the search that carry the flag. */
    private static List<JsonObject> only(Req r, String flag) {
        return HomeRoutes.searchBooks(r).stream().filter(b -> i(b, flag) == 1).toList();
    }

    /** A special list's page, with the integral task the list's browsing finishes. */
    private static JsonObject special(Req r, List<JsonObject> books, String... extra) {
        String[] fields = new String[HomeRoutes.BOOK_ITEM.length + extra.length];
        System.arraycopy(HomeRoutes.BOOK_ITEM, 0, fields, 0, HomeRoutes.BOOK_ITEM.length);
        System.arraycopy(extra, 0, fields, HomeRoutes.BOOK_ITEM.length, extra.length);
        JsonObject o = new JsonObject();
        JsonObject task = new JsonObject();
        int taskId = BooklistRoutes.taskId(r.store, "apply_sample");
        task.addProperty("task_id", taskId);
        task.addProperty("task_points", taskId == 0 ? 0 : i(r.store.need("integral_tasks", taskId), "task_points"));
        task.addProperty("is_done", taskId != 0 && r.integer("user_id", 0) != 0
                && MineRoutes.taskDone(r.store, r.userId(), r.store.need("integral_tasks", taskId)) ? "1" : "0");
        o.add("task_info", task);
        // the page's books, and load 1 while more pages follow
        o.add("data", Store.array(Store.slice(HomeRoutes.views(books, fields), r)));
        o.addProperty("load", r.page() < Store.lastPage(books.size(), r) ? 1 : 0);
        return o;
    }

    private static List<JsonObject> presses(Req r) {
        return r.store.where("presses", p -> Store.like(p, r.str("keyword"), "press_name"));
    }

    private static List<JsonObject> pressBooks(Req r, JsonObject press) {
        int pid = i(press, "press_id");
        List<JsonObject> list = new ArrayList<>();
        // id: the press's class (book type) whose books its class screen lists
        for (JsonObject b : r.store.where("books", b -> i(b, "press_id") == pid && Store.like(b, r.str("keyword"), "book_name", "author", "ISBN")
                && (r.integer("id", 0) == 0 || i(b, "book_type_id") == r.integer("id", 0)))) {
            JsonObject v = Store.view(b, PRESS_BOOK);
            v.addProperty("is_collect", MineRoutes.collected(r, 1, i(b, "book_id")) ? 1 : 0);
            list.add(v);
        }
        return list;
    }

    private static Object details(Req r) {
        JsonObject b;
        String uuid = r.str("link_uuid");
        if (r.integer("book_id", 0) != 0) {
            b = r.store.need("books", r.needInt("book_id"));
        } else if (uuid != null) {
            b = r.store.all("books").stream().filter(x -> s(x, "uniq_code").equals(uuid) || s(x, "ISBN").equals(uuid)).findFirst().orElseThrow(() -> ApiError.unknown("教材", uuid));
        } else {
            throw ApiError.missing("book_id");
        }
        int bookId = i(b, "book_id");
        JsonObject v = b.deepCopy();
        v.remove("used_schools");
        v.addProperty("is_collect", MineRoutes.collected(r, 1, bookId) ? 1 : 0);
        v.addProperty("digitalBookFlag", i(b, "is_digital"));
        v.addProperty("digitalLinkCode", s(b, "uniq_code"));
        // the paper book's goods: 1 shows the buy button
        JsonObject goods = r.store.byId("goods", i(b, "goods_id"));
        v.addProperty("sale_button_status", goods != null && i(goods, "goods_type") == 1 ? 1 : 0);
        boolean bought = r.integer("user_id", 0) != 0 && !r.store.where("orders", o -> i(o, "user_id") == r.integer("user_id", 0)
                && i(o, "goods_id") == i(b, "goods_id") && i(o, "status") == 1).isEmpty();
        v.addProperty("digitalBuyStake", bought ? "1" : "0");
        v.addProperty("select_school_num", i(b, "school_num"));
        v.addProperty("used_num", i(b, "teacher_num"));
        // is_stylebook_apply: the teacher's sample application waiting for review; is_apply: her application for the book's resources
        v.addProperty("is_stylebook_apply", r.integer("user_id", 0) != 0 && !r.store.where("style_applies",
                a -> i(a, "teacher_id") == r.integer("user_id", 0) && i(a, "book_id") == bookId && i(a, "status") == 0).isEmpty() ? 1 : 0);
        v.addProperty("is_apply", r.integer("user_id", 0) != 0 && !r.store.where("resource_applies",
                a -> i(a, "user_id") == r.integer("user_id", 0) && s(a, "isbn").equals(s(b, "ISBN"))).isEmpty() ? 1 : 0);
        List<JsonObject> resources = r.store.where("resources", x -> BooklistRoutes.contains(x.getAsJsonArray("books"), bookId));
        v.addProperty("resourceNum", resources.size());
        v.addProperty("is_resource", 1);
        // 1: the resources open in the app's support-resource list; 3: a book without any has them applied for from its press
        v.addProperty("res_type", resources.isEmpty() ? 3 : 1);
        if (resources.isEmpty()) v.addProperty("res_link_press", "该教材的配套资源由" + s(b, "press_name") + "提供，可向出版社申请");
        v.add("resource_list", Store.array(HomeRoutes.views(resources, "flash_id=id", "title", "cover", "type", "cw_type=type", "cw_type_name=type_name",
                "press_id", "view_num", "suit_course_arr", "book_name=title")));
        v.add("r_book_list", Store.array(HomeRoutes.views(r.store.where("books", x -> i(x, "book_id") != bookId
                && s(x, "course_name").equals(s(b, "course_name"))), HomeRoutes.BOOK_ITEM)));
        // the teacher has looked at it: it joins the browsing history
        if (r.integer("user_id", 0) != 0) {
            JsonObject u = r.user();
            if (!u.has("viewed_books")) u.add("viewed_books", new JsonArray());
            if (!BooklistRoutes.contains(u.getAsJsonArray("viewed_books"), bookId)) u.getAsJsonArray("viewed_books").add(bookId);
        }
        // the texts the book screen reads beside the book's own fields
        v.addProperty("apply_status_name", i(v, "is_apply") == 1 ? "已提交申请，请等待审核" : "");
        v.add("awards", b.get("award_detail"));
        v.add("bookLevelText", b.get("book_level_name"));
        JsonObject type = r.store.byId("book_types", i(b, "book_type_id"));
        JsonObject parent = type == null ? null : r.store.byId("book_types", i(type, "parent_id"));
        v.addProperty("book_type_name", type == null ? "" : s(type, "title"));
        v.addProperty("book_parent_type", parent == null ? "" : s(parent, "title"));
        v.addProperty("book_parent_type_id", type == null ? 0 : i(type, "parent_id"));
        v.addProperty("book_discipline_id", type == null ? 0 : i(type, "book_type_id"));
        for (String f : new String[] {"author_introduction", "key", "msg", "reading_chapter", "res_link_press", "res_link_url"}) {
            if (!v.has(f)) v.addProperty(f, "");
        }
        JsonObject o = new JsonObject();
        o.add("list", v);
        o.add("book_excellent_list", b.has("excellent_list") ? b.get("excellent_list").deepCopy() : new JsonArray());
        return o;
    }
}
