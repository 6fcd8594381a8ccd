package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The user's own pages: addresses, coupons, collections, tasks, messages, feedback, certification and pay. */
final class MineRoutes {

    private MineRoutes() {
    }

    /** What a collection entry's data_from points at. */
    private static final Map<Integer, String> COLLECTED = Map.of(1, "books", 2, "resources", 4, "online_courses", 6, "ebooks");

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static void register(BackendServer s) {
        // addresses
        s.on("app/style_book/getMyAddress", r -> addresses(r, 0));
        s.on("app/style_book/getEditMyAddress", r -> addresses(r, r.needInt("my_address_id")));
        s.on("app/style_book/addMyAddress", r -> saveAddress(r, new JsonObject(), true));
        s.on("app/style_book/editMyAddress", r -> saveAddress(r, ownAddress(r), false));
        s.on("app/style_book/deleteMyAddress", r -> {
            r.store.delete("addresses", i(ownAddress(r), "id"));
            return new JsonObject();
        });
        // coupons: type 1 usable, 2 used, 3 expired; good_type narrows to the coupons a goods kind takes
        s.on("app/personal/myCoupon", r -> {
            int uid = r.userId();
            return Store.paged(r.store.where("coupons", c -> i(c, "user_id") == uid
                    && i(c, "status") == r.integer("type", 1)
                    && (r.integer("good_type", 0) == 0 || i(c, "good_type") == 0 || i(c, "good_type") == r.integer("good_type", 0))), r);
        });
        // collections
        s.on("app/personal/myCollect", r -> {
            int uid = r.userId();
            int from = r.needInt("data_from");
            String target = COLLECTED.get(from);
            if (target == null) throw new ApiError(400, "参数错误: data_from");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : r.store.where("collects", c -> i(c, "user_id") == uid && i(c, "data_from") == from)) {
                JsonObject item = r.store.byId(target, i(c, "foreign_id"));
                if (item != null) items.add(collectView(from, item));
            }
            return Store.paged(items, r);
        });
        s.on("app/personal/collectData", r -> Store.result(toggleCollect(r, r.needInt("data_from"), r.needInt("foreign_id"))));
        // integral tasks
        s.on("app/v4.UserTask/taskCenter", MineRoutes::taskCenter);
        s.on("app/v4.UserTask/doTask", r -> finishTask(r.store, r.user(), r.needInt("task_id")));
        // messages
        s.on("app/v4.Message/index", r -> {
            int uid = r.userId();
            return Store.paged(r.store.where("messages", m -> i(m, "user_id") == uid), r);
        });
        s.on("app/v4.Message/setMsgRead", r -> {
            int uid = r.userId();
            String link = r.any("linkId", "id");
            if (link == null) throw ApiError.missing("linkId");
            r.store.where("messages", m -> i(m, "user_id") == uid && s(m, "id").equals(link)).forEach(m -> m.addProperty("is_read", 1));
            return new JsonObject();
        });
        s.on("app/v4.Book/messageSetting", r -> {
            JsonObject u = r.user();
            JsonObject o = new JsonObject();
            o.add("label_list", Store.array(labels(r)));
            o.add("msg_info", Store.view(u, "nb_app_msg", "nb_short_msg"));
            return o;
        });
        s.on("app/v4.Book/addLabel", r -> {
            JsonObject label = new JsonObject();
            label.addProperty("user_id", r.userId());
            label.addProperty("title", r.need("label_title"));
            r.store.insert("message_labels", label);
            return Store.view(label, "title", "user_label_id");
        });
        s.on("app/v4.Book/editLabel", r -> {
            JsonObject label = ownLabel(r);
            label.addProperty("title", r.need("label_title"));
            return Store.view(label, "title", "user_label_id");
        });
        s.on("app/v4.Book/delLabel", r -> {
            r.store.delete("message_labels", i(ownLabel(r), "user_label_id"));
            return new JsonObject();
        });
        s.on("app/v4.Book/msgSwitch", r -> {
            JsonObject u = r.user();
            // msg_type 1: in-app messages, 2: text messages
            u.addProperty(r.needInt("msg_type") == 2 ? "nb_short_msg" : "nb_app_msg", r.needInt("msg_switch"));
            return Store.view(u, "nb_app_msg", "nb_short_msg");
        });
        // feedback and help
        s.on("app/QuestionAnswer/getIndex", r -> {
            JsonObject o = new JsonObject();
            int uid = r.integer("user_id", 0);
            o.add("feedback_list", Store.array(HomeRoutes.views(r.store.where("feedbacks", f -> i(f, "user_id") == uid), "content", "is_replay=replay", "is_read=read")));
            o.add("classify_list", Store.array(HomeRoutes.views(r.store.all("problem_classes"), "classify_name=classifyName", "icon", "id")));
            o.add("question_list", Store.array(HomeRoutes.views(r.store.where("questions", q -> i(q, "common") == 1), "id", "title")));
            return o;
        });
        s.on("app/QuestionAnswer/getFeedBackList", r -> {
            int uid = r.userId();
            return HomeRoutes.views(r.store.where("feedbacks", f -> i(f, "user_id") == uid), "add_time=addtime", "content", "replay_content=replayContent", "is_replay=replay");
        });
        s.on("app/personal/submitFeedback", r -> {
            JsonObject f = new JsonObject();
            f.addProperty("user_id", r.userId());
            f.addProperty("content", r.need("content"));
            f.addProperty("addtime", now());
            f.addProperty("replay", 0);
            f.addProperty("replayContent", "");
            f.addProperty("read", 0);
            r.store.insert("feedbacks", f);
            return new JsonObject();
        });
        s.on("app/QuestionAnswer/getClassifyQuestion", r -> HomeRoutes.views(
                r.store.where("questions", q -> Store.eq(q, "classify_id", r.any("classify_id", "id"))), "id", "title"));
        s.on("app/QuestionAnswer/getQuestionList", r -> HomeRoutes.views(
                r.store.where("questions", q -> Store.like(q, r.str("keyword"), "title", "answer")), "id", "title"));
        s.on("app/QuestionAnswer/getAnswer", r -> Store.view(r.store.need("questions", r.any("question_id", "id") == null
                ? r.needInt("id") : Integer.parseInt(r.any("question_id", "id"))), "id", "title", "answer", "content=answer", "describes=answer"));
        // teacher certification
        s.on("app/Personal/getMyCertification", r -> {
            JsonObject u = r.user();
            JsonObject o = Store.view(u, "teacher_name", "sex", "school_id", "faculty_id", "gb_major_id=major_id", "gb_major_name=major_name",
                    "professor", "position", "image_url=teacherEvidenceUrl", "email", "course_name", "course_name1", "course_name2", "sgsFailMsg");
            o.addProperty("code", s(u, "teacher_code"));
            o.addProperty("school_name", AccountRoutes.schoolName(r.store, i(u, "school_id")));
            JsonObject faculty = r.store.byId("faculties", i(u, "faculty_id"));
            o.addProperty("faculty_name", faculty == null ? "" : s(faculty, "faculty_name"));
            o.addProperty("schoolStatus", 1);
            o.addProperty("editCourseNameStatus", 1);
            o.add("positionList", codes(r.store, "position"));
            o.add("professorList", codes(r.store, "professor"));
            o.add("position_arr", pairs(r.store, "position"));
            o.add("professor_arr", pairs(r.store, "professor"));
            return o;
        });
        // the user's name, mobile and chosen position and title (a student, role_type 2: the name), and the choices
        s.on("app/personal/getTeacherInfo", r -> {
            JsonObject t = new JsonObject();
            if (r.integer("role_type", 1) == 2) {
                JsonObject st = r.store.byId("students", r.integer("user_id", 0));
                if (st == null) throw new ApiError(401, "请先登录");
                t.add("teacher_name", st.get("student_name"));
                t.addProperty("mobile", "");
            } else {
                JsonObject u = r.user();
                t = Store.view(u, "teacher_name", "mobile", "position", "professor");
                t.addProperty("position_name", codeName(r.store, "position", i(u, "position")));
                t.addProperty("professor_name", codeName(r.store, "professor", i(u, "professor")));
            }
            JsonObject o = new JsonObject();
            o.add("teacher", t);
            o.add("position", pairs(r.store, "position"));
            o.add("professor", pairs(r.store, "professor"));
            return o;
        });
        s.on("app/personal/TeacherCertification", r -> {
            JsonObject u = r.user();
            for (String f : new String[] {"teacher_name", "email", "course_name", "course_name1", "course_name2"}) {
                if (r.str(f) != null) u.addProperty(f, r.str(f));
            }
            for (String f : new String[] {"sex", "school_id", "faculty_id", "position", "professor"}) {
                if (r.str(f) != null) u.addProperty(f, r.integer(f, 0));
            }
            if (r.str("code") != null) u.addProperty("teacher_code", r.str("code"));
            if (r.str("gb_major_id") != null) u.addProperty("major_id", r.integer("gb_major_id", 0));
            if (r.str("gb_major_name") != null) u.addProperty("major_name", r.str("gb_major_name"));
            if (r.str("image_url") != null) u.addProperty("teacherEvidenceUrl", r.str("image_url"));
            u.addProperty("status", 99);
            u.addProperty("cer_status", 1);
            return finishTask(r.store, u, 0);
        });
        s.on("app/Tools/getCertTips", r -> {
            JsonObject o = new JsonObject();
            JsonObject u = r.user();
            boolean agreed = i(u, "cert_tip_agreed") == 1;
            o.addProperty("click_type", agreed ? 1 : 0);
            o.addProperty("content", agreed ? "" : s(HomeRoutes.setting(r.store), "cert_tip"));
            return o;
        });
        s.on("app/Tools/confirmCertTips", r -> {
            r.user().addProperty("cert_tip_agreed", r.integer("click_type", 1));
            return new JsonObject();
        });
        s.on("app/Tools/getCxgTeacherHelperInfo", r -> {
            JsonObject o = new JsonObject();
            o.add("positionList", codes(r.store, "position"));
            o.add("professorList", codes(r.store, "professor"));
            return o;
        });
        PayRoutes.register(s);
        PointsRoutes.register(s);
    }

    /** A code table's items (name, key): the positions and professional titles a teacher picks from. */
    static com.google.gson.JsonArray codes(Store store, String table) {
        return Store.array(HomeRoutes.views(store.where("code_tables", c -> s(c, "table").equals(table)), "name", "key"));
    }

    /** The same items as (key, value) pairs, the form the older versions' certification screens read. */
    static com.google.gson.JsonArray pairs(Store store, String table) {
        return Store.array(HomeRoutes.views(store.where("code_tables", c -> s(c, "table").equals(table)), "key", "value=name"));
    }

    /** The name of a teacher's position or title, by its key. */
    static String codeName(Store store, String table, int key) {
        return store.where("code_tables", c -> s(c, "table").equals(table) && i(c, "key") == key).stream().map(c -> s(c, "name")).findFirst().orElse("");
    }

    private static Object addresses(Req r, int onlyId) {
        int uid = r.userId();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : r.store.where("addresses", a -> i(a, "user_id") == uid && (onlyId == 0 || i(a, "id") == onlyId))) {
            list.add(addressItem(r.store, a));
        }
        if (onlyId != 0 && list.isEmpty()) throw ApiError.unknown("地址", onlyId);
        return list;
    }

    /** An address with its area names (UserAddressBean). */
    static JsonObject addressItem(Store store, JsonObject a) {
        JsonObject v = a.deepCopy();
        v.addProperty("province_name", areaName(store, i(a, "province_id"), 0, 0));
        v.addProperty("city_name", areaName(store, i(a, "province_id"), i(a, "city_id"), 0));
        v.addProperty("district_name", areaName(store, i(a, "province_id"), i(a, "city_id"), i(a, "district_id")));
        v.addProperty("addressText", s(v, "province_name") + s(v, "city_name") + s(v, "district_name") + s(a, "address"));
        return v;
    }

    private static String areaName(Store store, int province, int city, int district) {
        for (JsonObject p : store.all("areas")) {
            if (i(p, "id") != province) continue;
            if (city == 0) return s(p, "name");
            for (var c : p.getAsJsonArray("cityList")) {
                JsonObject co = c.getAsJsonObject();
                if (i(co, "id") != city) continue;
                if (district == 0) return s(co, "name");
                for (var d : co.getAsJsonArray("areaList")) {
                    if (i(d.getAsJsonObject(), "id") == district) return s(d.getAsJsonObject(), "name");
                }
            }
        }
        throw new ApiError(400, "地区不存在");
    }

    private static JsonObject ownAddress(Req r) {
        JsonObject a = r.store.need("addresses", r.needInt("my_address_id"));
        if (i(a, "user_id") != r.userId()) throw ApiError.unknown("地址", r.str("my_address_id"));
        return a;
    }

    private static Object saveAddress(Req r, JsonObject a, boolean create) {
        int uid = r.userId();
        a.addProperty("user_id", uid);
        a.addProperty("name", r.need("name"));
        a.addProperty("mobile", r.need("tel"));
        a.addProperty("address", r.need("address"));
        a.addProperty("province_id", r.needInt("province_id"));
        a.addProperty("city_id", r.needInt("city_id"));
        a.addProperty("district_id", r.needInt("district_id"));
        areaName(r.store, i(a, "province_id"), i(a, "city_id"), i(a, "district_id"));
        int isDefault = r.integer("is_default", 0);
        if (isDefault == 1) r.store.where("addresses", x -> i(x, "user_id") == uid).forEach(x -> x.addProperty("default_address", 0));
        a.addProperty("default_address", isDefault);
        if (create) r.store.insert("addresses", a);
        return new JsonObject();
    }

    private static JsonObject collectView(int from, JsonObject item) {
        return switch (from) {
            case 1 -> Store.view(item, "ISBN", "publish_time=publish_stamp", "cover", "book_name", "author", "press_name", "book_id");
            case 2 -> Store.view(item, "cover", "title", "suit_course_arr", "type", "data_id=id");
            default -> item.deepCopy();
        };
    }

    /** Collects the item, or takes it back when it is collected already; 1 when it is collected after. */
    static int toggleCollect(Req r, int from, int foreignId) {
        int uid = r.userId();
        String target = COLLECTED.get(from);
        if (target == null) throw new ApiError(400, "参数错误: data_from");
        r.store.need(target, foreignId);
        List<JsonObject> existing = r.store.where("collects", c -> i(c, "user_id") == uid && i(c, "data_from") == from && i(c, "foreign_id") == foreignId);
        if (!existing.isEmpty()) {
            r.store.all("collects").removeAll(existing);
            return 0;
        }
        JsonObject c = new JsonObject();
        c.addProperty("user_id", uid);
        c.addProperty("data_from", from);
        c.addProperty("foreign_id", foreignId);
        r.store.insert("collects", c);
        return 1;
    }

    static boolean collected(Req r, int from, int foreignId) {
        int uid = r.integer("user_id", 0);
        return !r.store.where("collects", c -> i(c, "user_id") == uid && i(c, "data_from") == from && i(c, "foreign_id") == foreignId).isEmpty();
    }

    private static List<JsonObject> labels(Req r) {
        int uid = r.userId();
        return HomeRoutes.views(r.store.where("message_labels", l -> i(l, "user_id") == uid), "title", "user_label_id");
    }

    private static JsonObject ownLabel(Req r) {
        JsonObject l = r.store.need("message_labels", r.needInt("user_label_id"));
        if (i(l, "user_id") != r.userId()) throw ApiError.unknown("标签", r.str("user_label_id"));
        return l;
    }

    /** A task done today (daily tasks) or ever (the others) gives its points once. */
    static boolean taskDone(Store store, int uid, JsonObject task) {
        String today = LocalDate.now().toString();
        return !store.where("task_done", d -> i(d, "user_id") == uid && i(d, "task_id") == i(task, "id")
                && (i(task, "task_type") != 2 || s(d, "date").equals(today))).isEmpty();
    }

    /** Finishes the task for the user: its points the first time (FinishTaskBean), none after. */
    static JsonObject finishTask(Store store, JsonObject user, int taskId) {
        JsonObject o = new JsonObject();
        o.addProperty("points_title", "");
        o.addProperty("points_num", 0);
        o.addProperty("list_id", 0);
        if (taskId == 0) return o;
        JsonObject task = store.need("integral_tasks", taskId);
        int uid = i(user, "teacher_id");
        if (taskDone(store, uid, task)) return o;
        JsonObject done = new JsonObject();
        done.addProperty("user_id", uid);
        done.addProperty("task_id", taskId);
        done.addProperty("date", LocalDate.now().toString());
        int listId = store.insert("task_done", done);
        user.addProperty("user_points", i(user, "user_points") + i(task, "task_points"));
        PointsRoutes.logPoints(store, uid, s(task, "title"), i(task, "task_points"));
        o.addProperty("points_title", s(task, "title"));
        o.addProperty("points_num", i(task, "task_points"));
        o.addProperty("list_id", listId);
        return o;
    }

    private static Object taskCenter(Req r) {
        JsonObject u = r.user();
        int uid = i(u, "teacher_id");
        JsonObject o = new JsonObject();
        o.addProperty("usable_points", i(u, "user_points"));
        boolean signed = PointsRoutes.signedToday(r.store, uid);
        o.addProperty("sign_today", signed ? 1 : 0);
        o.addProperty("today_sign_points_num", PointsRoutes.SIGN_POINTS);
        o.add("points_shop", Store.array(HomeRoutes.views(r.store.all("points_goods"), "id", "name", "banner", "points_num", "remark")));
        String[] keys = {"novice_list", "daily_list", "general_list"};
        String[] titles = {"新手任务", "每日任务", "常规任务"};
        for (int type = 1; type <= 3; type++) {
            final int t = type;
            JsonArray list = new JsonArray();
            int done = 0;
            int points = 0;
            for (JsonObject task : r.store.where("integral_tasks", x -> i(x, "task_type") == t)) {
                JsonObject item = Store.view(task, "id", "do_type", "task_limit", "task_points", "task_type", "title", "link_url");
                boolean complete = taskDone(r.store, uid, task);
                item.addProperty("is_complate", complete ? 1 : 0);
                if (complete) done++;
                points += i(task, "task_points");
                list.add(item);
            }
            JsonObject group = new JsonObject();
            group.addProperty("describe", titles[type - 1]);
            group.addProperty("total_task", list.size());
            group.addProperty("complate_num", done);
            group.addProperty("general_total_points", points);
            group.add("list", list);
            o.add(keys[type - 1], group);
        }
        return o;
    }
}
