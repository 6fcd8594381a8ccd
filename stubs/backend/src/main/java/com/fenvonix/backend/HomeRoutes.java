package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The start path: version check, app settings, splash, home data, searches and live courses. */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static final String[] BOOK_ITEM = {"book_id", "id=book_id", "ISBN", "book_name", "author", "press_id", "press_name",
        "cover", "is_new_version", "is_excellent", "excellent=is_excellent", "is_new_pattern", "is_digital",
        "usedNum=school_num", "publish_time", "book_level_name", "award_detail", "new_isbn", "original_price", "linkResStatus=have_resource"};
    static final String[] LIVE_ITEM = {"id", "cover", "price", "apply_num", "title", "start_date", "end_date",
        "is_back_see", "start_time", "end_time"};
    static final String[] ONLINE_ITEM = {"id", "title", "price", "brief_short=briefShort", "apply_num", "cover"};

    static void register(BackendServer s) {
        s.on("app/base/checkUpgrade", r -> Store.view(setting(r.store), "androidVersion", "androidUrl"));
        s.on("app/v5.index/getTeacherAppSetting", r -> {
            JsonObject ad = r.store.where("ads", a -> s(a, "place").equals("dialog")).stream().findFirst().orElse(null);
            JsonObject dialog = new JsonObject();
            dialog.addProperty("show", ad == null ? 0 : 1);
            if (ad != null) {
                dialog.add("image", ad.get("img_url"));
                dialog.add("url", ad.get("target_url"));
                dialog.add("title", ad.get("ad_title"));
            }
            JsonObject o = new JsonObject();
            o.add("adDialogInfo", dialog);
            return o;
        });
        // the JSON test screen: each type answers data in one of the shapes a reply may take
        s.on("app/v5.index/doJsonTest", r -> switch (r.needInt("type")) {
            case 1 -> setting(r.store).deepCopy(); // an object
            case 2 -> new JsonObject(); // an empty object
            case 3 -> Store.array(views(r.store.all("hot_searches"), "content")); // a list of objects
            case 4 -> new JsonArray(); // an empty list
            case 5 -> s(setting(r.store), "androidVersion"); // a text
            case 6 -> ""; // an empty text
            case 7 -> r.store.all("books").size(); // a number
            case 8 -> new BackendServer.Raw(BackendServer.envelope(200, "success", null)); // null
            default -> throw new ApiError(400, "type只能是1-8");
        });
        s.on("app/v4.index/flashScreen", r -> {
            JsonObject ad = r.store.where("ads", a -> s(a, "place").equals("splash")).stream().findFirst().orElse(null);
            JsonObject o = new JsonObject();
            o.addProperty("is_userd", ad == null ? 0 : 1);
            if (ad != null) o.add("info", ad.deepCopy());
            return o;
        });
        s.on("app/v5.index/index", HomeRoutes::index);
        s.on("app/v4.index/getUserPersonalise", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("personalise_flag", personalise(r));
            return o;
        });
        s.on("app/v4.index/switchPersonalise", r -> {
            // status 1 opens the service; the app reads flag 1 as closed
            r.user().addProperty("personalise_flag", r.needInt("status") == 1 ? 0 : 1);
            return new JsonObject();
        });
        s.on("app/v4.index/getCourseList", r -> Store.temp(courseNames(r.user()), r));
        s.on("app/v4.index/indexMoreBook", r -> {
            String course = r.str("course_name");
            List<JsonObject> books = r.store.where("books", b -> course == null || s(b, "course_name").equals(course));
            return Store.paged(views(books, BOOK_ITEM), r);
        });
        // the student home: lives not yet over (soonest first), recommended online courses, the month card's price, unread messages
        s.on("app/v4.index/index", r -> {
            List<JsonObject> lives = new ArrayList<>(r.store.where("lives", l -> liveState(l) < 2));
            lives.sort(Comparator.comparingLong((JsonObject l) -> l.get("start_time").getAsLong()));
            JsonObject data = new JsonObject();
            data.add("live_list", Store.array(views(lives, LIVE_ITEM)));
            data.add("online_course_list", Store.array(views(r.store.where("online_courses", c -> i(c, "is_recommend") == 1), ONLINE_ITEM)));
            JsonObject o = new JsonObject();
            o.add("data", data);
            List<JsonObject> cards = r.store.all("vip_cards");
            o.addProperty("gd_default_vipcard_price", cards.isEmpty() ? "0.00" : s(cards.get(0), "sale_price"));
            int sid = r.integer("user_id", 0);
            o.addProperty("backto_msgs", r.store.where("student_messages", m -> sid != 0 && i(m, "student_id") == sid && i(m, "is_read") == 0).size());
            return o;
        });
        // the student's messages, newest first; the page shown is read
        s.on("app/v4.index/sutdentMsgList", r -> {
            JsonObject student = r.store.byId("students", r.integer("user_id", 0));
            if (student == null) throw new ApiError(401, "请先登录");
            List<JsonObject> mine = new ArrayList<>(r.store.where("student_messages", m -> i(m, "student_id") == i(student, "student_id")));
            mine.sort(Comparator.comparing((JsonObject m) -> s(m, "create_time")).reversed());
            Store.slice(mine, r).forEach(m -> m.addProperty("is_read", 1));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : mine) {
                JsonObject v = Store.view(m, "title", "create_time");
                v.addProperty("content", s(m, "content"));
                list.add(v);
            }
            return Store.temp(list, r);
        });
        s.on("app/v4.flash/hotSearch", r -> r.store.where("hot_searches", h -> Store.eq(h, "from", r.str("from")))
                .stream().map(h -> Store.view(h, "content")).toList());
        s.on("app/v4.flash/indexSearch", r -> Store.paged(views(searchBooks(r), BOOK_ITEM), r));
        s.on("app/v4.flash/topQuickSearch", HomeRoutes::quickSearch);
        s.on("app/v4.flash/topSearchAll", r -> {
            String k = r.need("keyword");
            JsonObject o = new JsonObject();
            o.add("bookData", group(views(searchBooks(r), BOOK_ITEM)));
            o.add("liveData", group(views(r.store.where("lives", l -> Store.like(l, k, "title")), LIVE_ITEM)));
            o.add("onlineData", group(views(r.store.where("online_courses", c -> Store.like(c, k, "title")), ONLINE_ITEM)));
            return o;
        });
        s.on("app/v4.flash/liveSearch", r -> r.store.where("lives", l -> Store.like(l, r.str("keyword"), "title")).stream()
                .map(l -> {
                    JsonObject o = Store.view(l, "title", "code=id");
                    o.addProperty("type", 3);
                    return o;
                }).toList());
        s.on("app/v4.index/area.html", r -> Store.array(r.store.all("areas")));
        // live courses
        s.on("app/v4.live/more", r -> {
            List<JsonObject> lives = new ArrayList<>(r.store.where("lives",
                    l -> Store.eq(l, "press_id", r.str("press_id")) && Store.like(l, r.str("keyword"), "title")));
            // 1: newest first, 2: most signed up first
            lives.sort("2".equals(r.str("sort_type")) ? Comparator.comparingInt((JsonObject l) -> -i(l, "apply_num"))
                    : Comparator.comparingLong((JsonObject l) -> -l.get("start_time").getAsLong()));
            return Store.paged(views(lives, LIVE_ITEM), r);
        });
        s.on("app/v4.live/todayLive", r -> {
            String today = LocalDate.now().toString();
            return views(r.store.where("lives", l -> s(l, "start_date").startsWith(today)
                    && Store.eq(l, "press_id", r.str("press_id"))), LIVE_ITEM);
        });
        s.on("app/v4.live/details", r -> {
            JsonObject live = r.store.need("lives", r.needInt("live_id"));
            JsonObject o = Store.view(live, "title", "cover", "price", "goods_id", "apply_num", "press_name", "press_logo",
                    "brief", "link_url", "start_time", "end_time", "live_start_time=start_time", "live_end_time=end_time", "is_back_see");
            o.addProperty("live_player_url", r.address(s(live, "livePlayerUrl")));
            o.addProperty("recorded_url", r.address(s(live, "recordedUrl")));
            boolean signed = signedUp(r, live);
            o.addProperty("have_buy", signed ? 1 : 0);
            o.addProperty("is_entered", signed ? 1 : 0);
            o.addProperty("total_child_count", live.getAsJsonArray("catalog") == null ? 0 : live.getAsJsonArray("catalog").size());
            o.add("pressHotLiveList", Store.array(views(r.store.where("lives",
                    l -> i(l, "press_id") == i(live, "press_id") && i(l, "id") != i(live, "id")), LIVE_ITEM)));
            return o;
        });
        s.on("app/v4.live/liveCataLog", r -> {
            JsonObject live = r.store.need("lives", r.needInt("live_id"));
            JsonObject info = new JsonObject();
            info.addProperty("is_live", liveState(live));
            JsonObject o = new JsonObject();
            o.add("live_info", info);
            o.add("catalog", live.has("catalog") ? catalog(r, live.getAsJsonArray("catalog")) : new JsonArray());
            return o;
        });
        s.on("app/v4.live/freeSignUp", r -> {
            JsonObject live = r.store.need("lives", r.needInt("live_id"));
            int uid = r.userId();
            if (Double.parseDouble(s(live, "price")) > 0) throw new ApiError(400, "该直播需购买后观看");
            if (signedUp(r, live)) throw new ApiError(400, "您已报名该直播");
            live.getAsJsonArray("signed_users").add(uid);
            live.addProperty("apply_num", i(live, "apply_num") + 1);
            return new JsonObject();
        });
    }

    /** A live's chapters (and theirs) with their room's and recording's whole addresses. */
    private static JsonArray catalog(Req r, JsonArray chapters) {
        JsonArray out = new JsonArray();
        for (JsonElement e : chapters) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            // an item with no room yet keeps its null link
            if (!(c.get("player_url") instanceof JsonNull)) c.addProperty("player_url", r.address(s(c, "player_url")));
            c.addProperty("recorded_url", r.address(s(c, "recorded_url")));
            c.add("_list", catalog(r, c.getAsJsonArray("_list")));
            out.add(c);
        }
        return out;
    }

    static JsonObject setting(Store store) {
        return store.all("settings").get(0);
    }

    /** The live's state by its dates: 0 not started, 1 live now, 2 ended. */
    static int liveState(JsonObject live) {
        long now = System.currentTimeMillis() / 1000;
        return now < live.get("start_time").getAsLong() ? 0 : now < live.get("end_time").getAsLong() ? 1 : 2;
    }

    private static boolean signedUp(Req r, JsonObject live) {
        int uid = r.integer("user_id", 0);
        if (!live.has("signed_users")) live.add("signed_users", new JsonArray());
        for (JsonElement e : live.getAsJsonArray("signed_users")) {
            if (e.getAsInt() == uid) return true;
        }
        return false;
    }

    private static int personalise(Req r) {
        return r.integer("user_id", 0) == 0 ? 0 : i(r.user(), "personalise_flag");
    }

    /** The names of the courses the teacher teaches. */
    private static List<JsonElement> courseNames(JsonObject user) {
        List<JsonElement> names = new ArrayList<>();
        JsonArray mine = user.getAsJsonArray("course_names");
        if (mine != null) mine.forEach(names::add);
        return names;
    }

    private static Object index(Req r) {
        Store st = r.store;
        JsonObject o = new JsonObject();
        o.add("banner_list", Store.array(st.where("ads", a -> s(a, "place").equals("banner"))));
        // recommended books, one group per course: the teacher's own courses when personalised (flag 0), else every course
        Map<String, JsonArray> byCourse = new LinkedHashMap<>();
        int flag = personalise(r);
        boolean own = flag == 0 && r.integer("user_id", 0) != 0;
        List<String> mine = new ArrayList<>();
        if (own) courseNames(r.user()).forEach(n -> mine.add(n.getAsString()));
        for (JsonObject b : st.all("books")) {
            String course = s(b, "course_name");
            if (course.isEmpty() || (own && !mine.contains(course))) continue;
            byCourse.computeIfAbsent(course, c -> new JsonArray()).add(Store.view(b, BOOK_ITEM));
        }
        JsonArray groups = new JsonArray();
        byCourse.forEach((course, books) -> {
            JsonObject g = new JsonObject();
            g.addProperty("course_name", course);
            JsonObject data = new JsonObject();
            data.add("book_list", books);
            g.add("data", data);
            groups.add(g);
        });
        o.add("index_re_books", groups);
        o.add("r_book_list", BooklistRoutes.items(st, st.where("booklists", l -> i(l, "is_recommend") == 1)));
        JsonObject presses = new JsonObject();
        String[] pressItem = {"press_id", "press_name", "press_logo", "view_num"};
        presses.add("recommendPressList", Store.array(views(st.where("presses", p -> i(p, "is_recommend") == 1), pressItem)));
        JsonArray viewed = r.integer("user_id", 0) == 0 ? null : r.user().getAsJsonArray("viewed_presses");
        List<JsonObject> browse = new ArrayList<>();
        if (viewed != null) viewed.forEach(id -> {
            JsonObject p = st.byId("presses", id.getAsInt());
            if (p != null) browse.add(p);
        });
        presses.add("browsePressList", Store.array(views(browse, pressItem)));
        o.add("press_list", presses);
        // the signed-in teacher's book replies still waiting for an answer
        int uid = r.integer("user_id", 0);
        o.addProperty("backtoCount", uid == 0 ? 0 : st.where("book_replies", x -> i(x, "teacher_id") == uid && i(x, "audit_status") == 0).size());
        o.addProperty("personalise_flag", flag);
        return o;
    }

    /** Books filtered by the search fields the app sends, ordered by the "order" code. */
    static List<JsonObject> searchBooks(Req r) {
        List<JsonObject> books = new ArrayList<>(r.store.where("books", b ->
                Store.like(b, r.str("keyword"), "book_name", "author", "ISBN", "press_name")
                        && Store.eq(b, "press_id", r.str("press_id"))
                        && Store.eq(b, "book_level", r.str("book_level"))
                        && Store.eq(b, "book_type", r.str("book_type"))
                        && Store.eq(b, "book_attr", r.str("book_attr"))
                        && (!"1".equals(r.str("is_resource")) || i(b, "have_resource") == 1)
                        && (r.str("time_search") == null || s(b, "publish_time").startsWith(r.str("time_search")))));
        switch (r.integer("order", 1)) {
            case 2 -> books.sort(Comparator.comparingInt((JsonObject b) -> -i(b, "publish_time")));
            case 3 -> books.sort(Comparator.comparingInt((JsonObject b) -> -i(b, "course_num")));
            case 4 -> books.sort(Comparator.comparingInt((JsonObject b) -> -i(b, "teacher_num")));
            case 5 -> books.sort(Comparator.comparingInt((JsonObject b) -> -i(b, "school_num")));
            default -> { }
        }
        return books;
    }

    private static Object quickSearch(Req r) {
        String k = r.need("keyword");
        List<JsonObject> groups = new ArrayList<>();
        List<JsonObject> books = new ArrayList<>();
        for (JsonObject b : r.store.where("books", b -> Store.like(b, k, "book_name", "ISBN"))) {
            books.add(Store.view(b, "name=book_name", "ISBN", "id=book_id", "book_id"));
        }
        List<JsonObject> lives = new ArrayList<>();
        for (JsonObject l : r.store.where("lives", l -> Store.like(l, k, "title"))) lives.add(Store.view(l, "name=title", "id"));
        List<JsonObject> online = new ArrayList<>();
        for (JsonObject c : r.store.where("online_courses", c -> Store.like(c, k, "title"))) online.add(Store.view(c, "name=title", "id"));
        addGroup(groups, 1, "教材", books, k);
        addGroup(groups, 3, "直播", lives, k);
        addGroup(groups, 6, "在线课程", online, k);
        return groups;
    }

    private static void addGroup(List<JsonObject> groups, int type, String name, List<JsonObject> items, String keyword) {
        if (items.isEmpty()) return;
        items.forEach(x -> x.addProperty("keyword", keyword));
        JsonObject g = new JsonObject();
        g.addProperty("type", type);
        g.addProperty("name", name);
        g.add("contents", Store.array(items));
        groups.add(g);
    }

    private static JsonObject group(List<JsonObject> items) {
        JsonObject o = new JsonObject();
        o.add("list", Store.array(items.subList(0, Math.min(3, items.size()))));
        o.addProperty("total", items.size());
        return o;
    }

    static List<JsonObject> views(List<JsonObject> items, String... fields) {
        return items.stream().map(x -> Store.view(x, fields)).toList();
    }
}
