package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The student app: textbook evaluation (the current batch, the newest, and the books chosen for the
 * courses of the student's school, each of which the student has yet to evaluate), the reasons a
 * student may give for returning an ordered book, and the student course centre (the student's courses
 * of the current batch, the membership or the card on sale, the featured course classes; its replies
 * come in the error/msg/data envelope); the gift packs the user took, which the user receives once paid
 * (or free); the student's textbook orders and textbook account.
 */
final class StudentRoutes {

    private StudentRoutes() {
    }

    static void register(BackendServer s) {
        s.on("app/v4.BookEvaluate/toBeEvaluated", r -> {
            JsonObject student = r.store.byId("students", r.integer("user_id", 0));
            if (student == null) throw new ApiError(401, "请先登录");
            JsonObject batch = r.store.all("batches").get(0);
            JsonArray list = new JsonArray();
            for (JsonObject c : r.store.where("course_teachers", c -> i(c, "school_id") == i(student, "school_id"))) {
                for (JsonObject cb : r.store.where("course_books", x -> i(x, "course_teacher_id") == i(c, "course_teacher_id"))) {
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
        // The student's textbook account: paid in (type 1), used on books (type 2), the balance, and the entries by batch with the batch's use.
        s.on("app/record/purchaseRecord", r -> {
            JsonObject student = r.store.byId("students", r.integer("user_id", 0));
            if (student == null) throw new ApiError(401, "请先登录");
            java.util.List<JsonObject> logs = r.store.where("student_pay_logs", x -> i(x, "student_id") == i(student, "student_id"));
            JsonArray batches = new JsonArray();
            for (JsonObject batch : r.store.all("batches")) {
                JsonArray entries = new JsonArray();
                for (JsonObject x : logs) {
                    if (i(x, "batch_id") != i(batch, "batch_id")) continue;
                    JsonObject v = Store.view(x, "action", "addtime", "money");
                    JsonObject book = r.store.byId("books", i(x, "book_id"));
                    v.addProperty("book_name", book == null ? "" : s(book, "book_name"));
                    entries.add(v);
                }
                if (entries.isEmpty()) continue;
                JsonObject b = Store.view(batch, "batch_name");
                b.addProperty("total_money", money(logs.stream().filter(x -> i(x, "batch_id") == i(batch, "batch_id")).toList(), 2));
                b.add("data", entries);
                batches.add(b);
            }
            JsonObject o = new JsonObject();
            o.addProperty("payment", money(logs, 1));
            o.addProperty("uses_price", money(logs, 2));
            o.addProperty("balance", String.format("%.2f", Double.parseDouble(money(logs, 1)) - Double.parseDouble(money(logs, 2))));
            o.add("pay_log", batches);
            return o;
        });
    }

    /** The sum of the account entries of the type. */
    private static String money(java.util.List<JsonObject> logs, int type) {
        return String.format("%.2f", logs.stream().filter(x -> i(x, "type") == type).mapToDouble(x -> Double.parseDouble(s(x, "money"))).sum());
    }

    /** The older student calls' envelope: error (200), msg, data. */
    private static JsonObject old(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("error", 200);
        o.addProperty("msg", "success");
        o.add("data", data);
        return o;
    }

    /** The gift pack the signed-in user took, by its data_id. */
    private static JsonObject ownWelfare(Req r) {
        JsonObject w = r.store.need("welfare_logs", r.needInt("data_id"));
        if (i(w, "user_id") != r.userId()) throw ApiError.unknown("礼包", r.str("data_id"));
        return w;
    }
}
