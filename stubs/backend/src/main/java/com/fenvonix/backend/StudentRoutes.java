package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The student app: textbook evaluation (the current batch, the newest, and the books chosen for the
 * courses of the student's school, each of which the student has yet to evaluate) and the reasons a
 * student may give for returning an ordered book.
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
    }
}
