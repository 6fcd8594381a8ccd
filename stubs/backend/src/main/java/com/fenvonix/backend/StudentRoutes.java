package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The student app: textbook evaluation (the current batch, the newest, and the books chosen for the
 * courses of the student's school, each of which the student has yet to evaluate) and the reasons a
 * student may give for returning an ordered book, and the student's textbook orders.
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
}
