package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The student app: textbook evaluation (the current batch, the newest, and the books chosen for the
 * courses of the student's school, each of which the student has yet to evaluate; each is rated by the
 * school's template and then listed among the batch's evaluations), the reasons a
 * student may give for returning an ordered book, and the student course centre (the student's courses
 * of the current batch, the membership or the card on sale, the featured course classes; its replies
 * come in the error/msg/data envelope); the school's gift pack activity and the gift packs the user
 * took, which the user receives once paid (or free); the student's textbook orders.
 */
final class StudentRoutes {

    private StudentRoutes() {
    }

    /** An evaluation template's share of an item's full score that one to five stars give. */
    private static final String[] STARS = {"one_star", "two_star", "three_star", "four_star", "five_star"};

    static void register(BackendServer s) {
        s.on("app/v4.BookEvaluate/toBeEvaluated", r -> {
            JsonObject student = r.store.byId("students", r.integer("user_id", 0));
            if (student == null) throw new ApiError(401, "请先登录");
            JsonObject batch = r.store.all("batches").get(0);
            JsonArray list = new JsonArray();
            for (JsonObject c : r.store.where("course_teachers", c -> i(c, "school_id") == i(student, "school_id"))) {
                for (JsonObject cb : r.store.where("course_books", x -> i(x, "course_teacher_id") == i(c, "course_teacher_id"))) {
                    if (evaluation(r.store, student, i(batch, "batch_id"), i(cb, "book_id"), i(c, "course_teacher_id")) != null) continue;
                    JsonObject v = Store.view(r.store.need("books", i(cb, "book_id")), "book_id", "book_name", "cover", "author", "press_name");
                    v.add("course_name", c.get("course_name"));
                    v.add("course_id", c.get("course_teacher_id"));
                    list.add(v);
                }
            }
            JsonObject o = Store.view(batch, "batch_id", "batch_name");
            o.addProperty("open_stake", 1);
            o.add("list", list);
            return o;
        });
        // the template the student's school rates a book by: its items and the share of an item's full score each star gives
        s.on("app/v4.BookEvaluate/evaluated", r -> {
            JsonObject student = student(r);
            toEvaluate(r.store, student, r.needInt("batch_id"), r.needInt("book_id"), r.needInt("course_id"));
            JsonObject template = template(r.store, i(student, "school_id"));
            JsonObject o = Store.view(template, "template_id");
            o.add("setting", Store.view(template, STARS));
            o.add("list", template.get("items").deepCopy());
            return o;
        });
        // eva_content: the rated items as JSON, [{template_id (the item's id), ratingScore, ratingStar}]; each item scores
        // its star's share of its full score
        s.on("app/v4.BookEvaluate/confirm", r -> {
            JsonObject student = student(r);
            int batchId = r.needInt("batch_id");
            int bookId = r.needInt("book_id");
            int courseId = r.needInt("course_id");
            toEvaluate(r.store, student, batchId, bookId, courseId);
            int scoreType = r.needInt("score_type");
            if (scoreType < 1 || scoreType > 3) throw new ApiError(400, "参数错误: score_type");
            JsonObject template = template(r.store, i(student, "school_id"));
            List<JsonObject> rated;
            try {
                rated = Store.toList(JsonParser.parseString(r.need("eva_content")).getAsJsonArray());
            } catch (IllegalStateException | JsonParseException e) {
                throw new ApiError(400, "参数错误: eva_content");
            }
            JsonArray list = new JsonArray();
            double total = 0;
            for (JsonElement e : template.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                int star = rated.stream().filter(x -> i(x, "template_id") == i(item, "id")).mapToInt(x -> i(x, "ratingStar")).findFirst().orElse(0);
                if (star < 1 || star > 5) throw new ApiError(400, "请对未评分的项进行评分");
                double score = Math.round(template.get(STARS[star - 1]).getAsDouble() * i(item, "full_score") * 10) / 10.0;
                JsonObject v = new JsonObject();
                v.add("template_id", item.get("id"));
                v.addProperty("star", star);
                v.addProperty("score", score);
                list.add(v);
                total += score;
            }
            JsonObject ev = new JsonObject();
            ev.addProperty("student_id", i(student, "student_id"));
            ev.addProperty("batch_id", batchId);
            ev.addProperty("book_id", bookId);
            ev.addProperty("course_id", courseId);
            ev.add("template_id", template.get("template_id"));
            ev.addProperty("score_type", scoreType);
            ev.addProperty("total_score", Math.round(total * 10) / 10.0);
            ev.addProperty("content", r.str("content") == null ? "" : r.str("content"));
            ev.addProperty("eva_time", MineRoutes.now());
            ev.add("eva_list", list);
            r.store.insert("book_evaluations", ev);
            return "评价成功";
        });
        s.on("app/v4.BookEvaluate/batchList", r -> HomeRoutes.views(r.store.all("batches"), "id=batch_id", "batch_name"));
        // the student's evaluations of a batch; none named: the newest batch the student evaluated in, else the current one
        s.on("app/v4.BookEvaluate/evaluateList", r -> {
            JsonObject student = student(r);
            List<JsonObject> mine = r.store.where("book_evaluations", e -> i(e, "student_id") == i(student, "student_id"));
            int want = r.integer("batch_id", 0);
            JsonObject batch = r.store.all("batches").stream().filter(b -> want != 0 ? i(b, "batch_id") == want
                    : mine.stream().anyMatch(e -> i(e, "batch_id") == i(b, "batch_id"))).findFirst()
                    .orElse(want != 0 ? null : r.store.all("batches").get(0));
            if (batch == null) throw ApiError.unknown("学期", want);
            JsonArray list = new JsonArray();
            for (JsonObject e : mine) {
                if (i(e, "batch_id") != i(batch, "batch_id")) continue;
                JsonObject v = Store.view(r.store.need("books", i(e, "book_id")), "book_id", "book_name", "cover");
                v.add("course_name", r.store.need("course_teachers", i(e, "course_id")).get("course_name"));
                v.add("total_score", e.get("total_score"));
                v.add("score_type", e.get("score_type"));
                list.add(v);
            }
            JsonObject o = Store.view(batch, "batch_id", "batch_name");
            o.add("list", list);
            return o;
        });
        s.on("app/v4.BookEvaluate/evaluateDetails", r -> {
            JsonObject student = student(r);
            int batchId = r.needInt("batch_id");
            int bookId = r.needInt("book_id");
            JsonObject e = r.store.where("book_evaluations", x -> i(x, "student_id") == i(student, "student_id") && i(x, "batch_id") == batchId
                    && i(x, "book_id") == bookId).stream().findFirst().orElseThrow(() -> ApiError.unknown("评价", bookId));
            JsonObject template = r.store.where("evaluate_templates", t -> i(t, "template_id") == i(e, "template_id")).get(0);
            JsonArray list = new JsonArray();
            for (JsonElement x : e.getAsJsonArray("eva_list")) {
                JsonObject given = x.getAsJsonObject();
                JsonObject item = Store.toList(template.getAsJsonArray("items")).stream().filter(t -> i(t, "id") == i(given, "template_id")).findFirst().orElseThrow();
                JsonObject v = Store.view(item, "title", "base_score=full_score");
                v.add("star", given.get("star"));
                v.add("score", given.get("score"));
                list.add(v);
            }
            JsonObject o = Store.view(e, "eva_time", "total_score", "score_type", "content");
            o.addProperty("result_text", new String[] {"", "不合格", "合格", "优秀"}[i(e, "score_type")]);
            o.add("eva_list", list);
            o.add("book_info", Store.view(r.store.need("books", bookId), "author", "book_name", "cover", "press_name"));
            return o;
        });
        s.on("app/v5.StudentCourse/getStudentCourseList", r -> {
            JsonObject student = r.store.byId("students", r.integer("user_id", 0));
            if (student == null) throw new ApiError(401, "请先登录");
            JsonObject batch = r.store.all("batches").get(0);
            JsonObject o = new JsonObject();
            o.add("batch_name", batch.get("batch_name"));
            o.add("course_list", Store.array(r.store.where("student_courses", c -> i(c, "student_id") == i(student, "student_id")
                    && i(c, "batch_id") == i(batch, "batch_id"))));
            JsonObject vip = new JsonObject();
            JsonObject card = r.store.where("student_vips", v -> i(v, "student_id") == i(student, "student_id")
                    && s(v, "expire_time").compareTo(java.time.LocalDate.now().toString()) >= 0).stream().findFirst().orElse(null);
            vip.addProperty("status", card == null ? 0 : 1);
            vip.addProperty("expire_time", card == null ? "" : s(card, "expire_time"));
            vip.add("default_card_info", r.store.all("vip_cards").get(0));
            o.add("vip_info", vip);
            o.add("featured_list", Store.array(r.store.all("featured_courses")));
            return new BackendServer.Raw(old(o));
        });
        // the gift pack activity of the user's school: the addresses of its page and its entrances' icons
        s.on("app/v4.WelFare/isShow", r -> {
            int school = r.integer("school_id", 0) != 0 ? r.integer("school_id", 0) : i(r.user(), "school_id");
            JsonObject a = r.store.where("welfare_activities", x -> i(x, "school_id") == school).stream().findFirst()
                    .orElseThrow(() -> new ApiError(400, "学校未开启礼包活动"));
            return Store.view(a, "topMenuSkipUrl", "bottomMenuShowIconUrl", "dialogShowIconUrl", "dialogSkipUrl");
        });
        s.on("app/v5.WelFare/myWelFare", r -> {
            int uid = r.userId();
            List<JsonObject> mine = new ArrayList<>(HomeRoutes.views(r.store.where("welfare_logs", w -> i(w, "user_id") == uid), "id", "title",
                    "cover", "goods_price", "postage_fee", "order_id", "status", "pay_status", "post_type", "send_status", "show_type"));
            Collections.reverse(mine);
            return Store.paged(mine, r);
        });
        // takes a gift pack of the activity (data_id) in one of its specs: unpaid, ordered and paid for apart
        s.on("app/v5.WelFare/reserveWelFare", r -> {
            int uid = r.userId();
            int skuId = r.needInt("welfare_sku_id");
            JsonObject pack = PayRoutes.giftPack(r.store, skuId);
            if (!r.store.where("welfare_logs", w -> i(w, "user_id") == uid && i(w, "good_id") == i(pack, "id") && i(w, "pay_status") != -1).isEmpty()) {
                throw new ApiError(400, "您已预订过该礼包，请在我的礼包中查看");
            }
            JsonObject w = Store.view(pack, "good_id=id", "title", "cover", "subhead", "show_type", "post_type", "word", "press_name", "category_name");
            w.addProperty("user_id", uid);
            w.addProperty("data_id", r.integer("data_id", 0));
            w.addProperty("welfare_sku_id", skuId);
            w.add("spec_titles", PayRoutes.sku(pack, skuId).get("spec_titles"));
            w.addProperty("position", r.integer("position", 0));
            w.addProperty("cert_school_id", r.integer("cert_school_id", 0));
            w.addProperty("status", 1);
            w.addProperty("pay_status", 1);
            w.addProperty("send_status", 0);
            w.addProperty("is_retreat", 0);
            w.addProperty("address_id", 0);
            w.addProperty("order_id", 0);
            w.addProperty("order_num", "");
            w.addProperty("addtime", MineRoutes.now());
            for (String f : new String[] {"order_time", "order_expir_time", "pay_time", "subsidy_fee", "qr_code_img", "logistics_company",
                "logistics_sn", "receive_time"}) w.addProperty(f, "");
            for (String f : new String[] {"pay_type", "pay_price", "goods_price", "postage_fee", "coupon_fee"}) w.addProperty(f, 0);
            JsonObject o = new JsonObject();
            o.addProperty("order_id", r.store.insert("welfare_logs", w));
            return o;
        });
        s.on("app/v5.WelFare/myWelFareDetails", r -> {
            JsonObject v = ownWelfare(r).deepCopy();
            JsonObject address = r.store.byId("addresses", i(v, "address_id"));
            if (address != null) v.add("address_info", MineRoutes.addressItem(r.store, address));
            return v;
        });
        // pay_status: 1 unpaid, 2 paid, -1 cancelled; status 2 received
        s.on("app/v4.WelFare/receiveWelFare", r -> {
            JsonObject w = ownWelfare(r);
            if (i(w, "pay_status") != 2) throw new ApiError(400, "礼包未支付");
            if (i(w, "status") == 2) throw new ApiError(400, "礼包已领取");
            w.addProperty("status", 2);
            w.addProperty("receive_time", MineRoutes.now());
            return "领取成功";
        });
        s.on("studentapp/v1.order/getToBackList", r -> {
            JsonObject o = new JsonObject();
            o.add("dictionary_list", Store.array(HomeRoutes.views(r.store.where("code_tables", c -> s(c, "table").equals("back_reason")),
                "id", "type_code=key", "type_key=table", "type_value=name")));
            return o;
        });
        // The student's textbook orders of one kind (order_type; 1 lists them all), with the book and course of each.
        s.on("studentapp/v1.order/getOrderList", r -> {
            JsonObject student = r.store.byId("students", r.integer("student_id", 0));
            if (student == null) throw new ApiError(401, "请先登录");
            int type = r.integer("order_type", 1);
            JsonArray list = new JsonArray();
            for (JsonObject o : r.store.where("student_orders", x -> i(x, "student_id") == i(student, "student_id")
                    && (type == 1 || i(x, "order_type") == type))) {
                JsonObject v = Store.view(o, "order_student_id", "student_id", "order_type", "order_code", "book_sum",
                    "pay_status", "status_name", "real_price", "original_price", "amountPaid=real_price");
                JsonObject book = r.store.need("books", i(o, "book_id"));
                v.add("book_name", book.get("book_name"));
                v.add("cover", book.get("cover"));
                v.add("course_name", r.store.need("course_teachers", i(o, "course_teacher_id")).get("course_name"));
                list.add(v);
            }
            JsonObject d = new JsonObject();
            d.addProperty("student_prepay", 0);
            d.addProperty("prepay_money", "0.00");
            d.add("list", list);
            return d;
        });
    }

    /** The older student calls' envelope: error (200), msg, data. */
    private static JsonObject old(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("error", 200);
        o.addProperty("msg", "success");
        o.add("data", data);
        return o;
    }

    /** The signed-in student, named by user_id. */
    private static JsonObject student(Req r) {
        JsonObject student = r.store.byId("students", r.integer("user_id", 0));
        if (student == null) throw new ApiError(401, "请先登录");
        return student;
    }

    private static JsonObject template(Store store, int schoolId) {
        return store.where("evaluate_templates", t -> i(t, "school_id") == schoolId).stream().findFirst()
                .orElseThrow(() -> new ApiError(400, "学校未开启教材评价"));
    }

    /** Refuses a book that no course of the student's school chose, or that the student evaluated in the batch. */
    private static void toEvaluate(Store store, JsonObject student, int batchId, int bookId, int courseId) {
        if (store.where("batches", b -> i(b, "batch_id") == batchId).isEmpty()) throw ApiError.unknown("学期", batchId);
        JsonObject course = store.need("course_teachers", courseId);
        if (i(course, "school_id") != i(student, "school_id") || store.where("course_books",
                x -> i(x, "course_teacher_id") == courseId && i(x, "book_id") == bookId).isEmpty()) throw new ApiError(400, "该课程未选用此教材");
        if (evaluation(store, student, batchId, bookId, courseId) != null) throw new ApiError(400, "该教材已评价");
    }

    /** The student's evaluation of the course's book in the batch, or null. */
    private static JsonObject evaluation(Store store, JsonObject student, int batchId, int bookId, int courseId) {
        return store.where("book_evaluations", e -> i(e, "student_id") == i(student, "student_id") && i(e, "batch_id") == batchId
                && i(e, "book_id") == bookId && i(e, "course_id") == courseId).stream().findFirst().orElse(null);
    }

    /** The gift pack the signed-in user took, by its data_id. */
    private static JsonObject ownWelfare(Req r) {
        JsonObject w = r.store.need("welfare_logs", r.needInt("data_id"));
        if (i(w, "user_id") != r.userId()) throw ApiError.unknown("礼包", r.str("data_id"));
        return w;
    }
}
