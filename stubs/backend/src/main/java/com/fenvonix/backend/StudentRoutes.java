package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The student app: textbook evaluation (the current batch, the newest, and the books chosen for the
 * courses of the student's school, each of which the student has yet to evaluate), the reasons a
 * student may give for returning an ordered book, and the student course centre (the student's courses
 * of the current batch, the membership or the card on sale, the featured course classes; the courses
 * the student adds, from the school's system courses or named, and the recommended videos and documents
 * the student puts into them; its replies come in the error/msg/data envelope); the gift packs the user
 * took, which the user receives once paid (or free); the student's textbook orders.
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
            JsonObject student = student(r);
            JsonObject batch = r.store.all("batches").get(0);
            JsonObject o = new JsonObject();
            o.add("batch_name", batch.get("batch_name"));
            o.add("course_list", Store.array(r.store.where("student_courses", c -> i(c, "student_id") == i(student, "student_id")
                    && i(c, "batch_id") == i(batch, "batch_id"))));
            o.add("vip_info", vipInfo(r, student));
            o.add("featured_list", Store.array(r.store.all("featured_courses")));
            return new BackendServer.Raw(old(o));
        });
        s.on("app/v5.StudentCourse/getUserVipInfo", r -> new BackendServer.Raw(old(vipInfo(r, student(r)))));
        s.on("app/v5.StudentCourse/getDefaultBatchInfo", r -> {
            student(r);
            return new BackendServer.Raw(old(Store.view(r.store.all("batches").get(0), "batch_id", "batch_name")));
        });
        // The system courses of the student's school (course_name narrows them); is_join once the student has it this batch.
        s.on("app/v5.StudentCourse/getSystemCourseList", r -> {
            JsonObject student = student(r);
            List<JsonObject> list = r.store.where("course_teachers", c -> i(c, "school_id") == i(student, "school_id")
                    && Store.like(c, r.str("course_name"), "course_name", "course_code")).stream().map(c -> {
                JsonObject v = Store.view(c, "course_id=course_teacher_id", "course_name", "course_code", "faculty_name");
                v.addProperty("id", s(c, "course_teacher_id"));
                v.addProperty("self_create_state", "");
                v.addProperty("state", "");
                v.addProperty("type", 1);
                v.addProperty("course_property_id", 0);
                v.addProperty("course_type", "必修");
                v.addProperty("is_join", joined(r, student, i(c, "course_teacher_id")) ? 1 : 0);
                return v;
            }).toList();
            return new BackendServer.Raw(old(Store.temp(list, r)));
        });
        // submit_info: the chosen courses (course_id 0: one the student names), added to the current batch.
        s.on("app/v5.StudentCourse/createCourse", r -> {
            JsonObject student = student(r);
            String submitted = r.need("submit_info");
            List<JsonObject> picked;
            try {
                picked = Store.toList(JsonParser.parseString(submitted).getAsJsonArray());
            } catch (RuntimeException e) {
                throw new ApiError(400, "参数错误: submit_info");
            }
            if (picked.isEmpty()) throw new ApiError(400, "请选择课程");
            List<JsonObject> rows = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (JsonObject p : picked) {
                if (!seen.add(s(p, "course_id") + "/" + s(p, "course_name").trim())) continue;
                JsonObject row = new JsonObject();
                int courseId = i(p, "course_id");
                if (courseId == 0) {
                    if (s(p, "course_name").isBlank()) throw ApiError.missing("course_name");
                    row.addProperty("course_name", s(p, "course_name").trim());
                    row.addProperty("course_code", "");
                    row.addProperty("faculty_name", "");
                    row.addProperty("teacher_id", 0);
                    row.addProperty("teacher_name", "");
                } else {
                    JsonObject c = r.store.need("course_teachers", courseId);
                    if (i(c, "school_id") != i(student, "school_id")) throw ApiError.unknown("课程", courseId);
                    if (joined(r, student, courseId)) throw new ApiError(400, "该课程已经加入课程了: " + s(c, "course_name"));
                    row = Store.view(c, "course_name", "course_code", "faculty_name", "teacher_id");
                    JsonObject teacher = r.store.byId("users", i(c, "teacher_id"));
                    row.addProperty("teacher_name", teacher == null ? "" : s(teacher, "teacher_name"));
                }
                row.addProperty("course_id", courseId);
                rows.add(row);
            }
            for (JsonObject row : rows) {
                row.addProperty("student_id", i(student, "student_id"));
                row.add("batch_id", r.store.all("batches").get(0).get("batch_id"));
                row.addProperty("data_id", r.store.insert("student_courses", row));
            }
            return new BackendServer.Raw(old(new JsonObject()));
        });
        // The featured course class's videos (tab 1) or documents (tab 2); is_join once in one of the student's courses.
        s.on("app/v5.StudentCourse/getClassifyEmphasisRecommendList", r -> {
            JsonObject student = student(r);
            return new BackendServer.Raw(old(Store.paged(resItems(r, student, r.store.where("recommend_resources",
                    x -> i(x, "featured_id") == r.needInt("featur_id") && i(x, "res_type") == r.integer("tab", 1))), r)));
        });
        // A student course's resources (model 1) or those recommended for it and not in it yet (model 2), of the tab's kind.
        s.on("app/v5.StudentCourse/courseDetails", r -> {
            JsonObject student = student(r);
            JsonObject course = ownCourse(r, student, r.needInt("course_id"));
            Set<Integer> inCourse = new HashSet<>();
            r.store.where("student_course_resources", x -> i(x, "student_course_id") == i(course, "data_id")).forEach(x -> inCourse.add(i(x, "data_id")));
            boolean mine = r.integer("model", 1) == 1;
            return new BackendServer.Raw(old(Store.paged(resItems(r, student, r.store.where("recommend_resources", x -> i(x, "res_type") == r.integer("tab", 1)
                    && (mine ? inCourse.contains(i(x, "id")) : !inCourse.contains(i(x, "id")) && s(x, "suit_course").equals(s(course, "course_name"))))), r)));
        });
        // A resource goes into one of the student's courses (once: a resource sits in one course).
        s.on("app/v5.StudentCourse/addRes2Course", r -> {
            JsonObject student = student(r);
            JsonObject course = ownCourse(r, student, r.needInt("student_course_id"));
            JsonObject res = r.store.need("recommend_resources", r.needInt("data_id"));
            if (!ownJoins(r, student, i(res, "id")).isEmpty()) throw new ApiError(400, "该资源已加入课程");
            JsonObject join = new JsonObject();
            join.add("student_id", student.get("student_id"));
            join.add("student_course_id", course.get("data_id"));
            join.add("data_id", res.get("id"));
            r.store.insert("student_course_resources", join);
            return new BackendServer.Raw(old(new JsonObject()));
        });
        s.on("app/v5.StudentCourse/delRes4Course", r -> {
            JsonObject student = student(r);
            List<JsonObject> joins = ownJoins(r, student, r.needInt("data_id"));
            if (joins.isEmpty()) throw new ApiError(404, "资源未加入课程: " + r.str("data_id"));
            joins.forEach(j -> r.store.delete("student_course_resources", i(j, "id")));
            return new BackendServer.Raw(old(new JsonObject()));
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

    /** The student's membership: status 1 while a card is unexpired, and the card on sale. */
    private static JsonObject vipInfo(Req r, JsonObject student) {
        JsonObject vip = new JsonObject();
        JsonObject card = r.store.where("student_vips", v -> i(v, "student_id") == i(student, "student_id")
                && s(v, "expire_time").compareTo(java.time.LocalDate.now().toString()) >= 0).stream().findFirst().orElse(null);
        vip.addProperty("status", card == null ? 0 : 1);
        vip.addProperty("expire_time", card == null ? "" : s(card, "expire_time"));
        vip.add("default_card_info", r.store.all("vip_cards").get(0));
        return vip;
    }

    /** True when the student has the system course in the current batch. */
    private static boolean joined(Req r, JsonObject student, int courseId) {
        int batch = i(r.store.all("batches").get(0), "batch_id");
        return !r.store.where("student_courses", c -> i(c, "student_id") == i(student, "student_id")
                && i(c, "batch_id") == batch && i(c, "course_id") == courseId).isEmpty();
    }

    /** One of the student's courses, by its data_id. */
    private static JsonObject ownCourse(Req r, JsonObject student, int dataId) {
        return r.store.where("student_courses", c -> i(c, "data_id") == dataId && i(c, "student_id") == i(student, "student_id"))
                .stream().findFirst().orElseThrow(() -> ApiError.unknown("课程", dataId));
    }

    /** The student's course entries of the resource. */
    private static List<JsonObject> ownJoins(Req r, JsonObject student, int dataId) {
        return r.store.where("student_course_resources", x -> i(x, "student_id") == i(student, "student_id") && i(x, "data_id") == dataId);
    }

    /** The resources as the course centre's lists show them. */
    private static List<JsonObject> resItems(Req r, JsonObject student, List<JsonObject> items) {
        return items.stream().map(x -> {
            JsonObject v = Store.view(x, "data_id=id", "resource_id", "pk_link_id", "title", "img_url", "doc_type", "pay_status", "finished_status", "update_to_num");
            v.addProperty("is_join", ownJoins(r, student, i(x, "id")).isEmpty() ? 0 : 1);
            return v;
        }).toList();
    }

    /** The gift pack the signed-in user took, by its data_id. */
    private static JsonObject ownWelfare(Req r) {
        JsonObject w = r.store.need("welfare_logs", r.needInt("data_id"));
        if (i(w, "user_id") != r.userId()) throw ApiError.unknown("礼包", r.str("data_id"));
        return w;
    }
}
