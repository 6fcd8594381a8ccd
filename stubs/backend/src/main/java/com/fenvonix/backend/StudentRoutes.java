/*
 * Answers the student app's textbook, course centre, gift pack and account calls from the
 * in-memory Store and not from a database. Every evaluation, order, course entry, gift pack and
 * address choice made here lives only in that store and is lost when the program stops. Payment
 * fields come back filled with fixed or empty values, and no call here makes a payment.
 */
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The student app: textbook evaluation (the current batch, the newest, and the books chosen for the
 * courses of the student's school, each of which the student has yet to evaluate; each is rated by the
 * school's template and then listed among the batch's evaluations), the reasons a
 * student may give for returning an ordered book, and the student course centre (the student's courses
 * of the current batch, the membership or the card on sale, the featured course classes; the courses
 * the student adds, from the school's system courses or named, and the recommended videos and documents
 * the student puts into them; its replies come in the error/msg/data envelope); the school's gift pack
 * activity and the gift packs the user took, which the user receives once paid (or free); the student's
 * textbook selection (its switch, the books of the student's class) and textbook orders (reserve, cancel,
 * pay stand-in, receive, return request, details), the address her textbooks are mailed to, and textbook account.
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
            JsonObject student = userStudent(r);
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
            JsonObject student = userStudent(r);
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
            JsonObject student = userStudent(r);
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
            JsonObject student = userStudent(r);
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
            JsonObject student = userStudent(r);
            JsonObject batch = r.store.all("batches").get(0);
            JsonObject o = new JsonObject();
            o.add("batch_name", batch.get("batch_name"));
            o.add("course_list", Store.array(r.store.where("student_courses", c -> i(c, "student_id") == i(student, "student_id")
                    && i(c, "batch_id") == i(batch, "batch_id"))));
            o.add("vip_info", vipInfo(r, student));
            o.add("featured_list", Store.array(r.store.all("featured_courses")));
            return new BackendServer.Raw(old(o));
        });
        s.on("app/v5.StudentCourse/getUserVipInfo", r -> new BackendServer.Raw(old(vipInfo(r, userStudent(r)))));
        s.on("app/v5.StudentCourse/getDefaultBatchInfo", r -> {
            userStudent(r);
            return new BackendServer.Raw(old(Store.view(r.store.all("batches").get(0), "batch_id", "batch_name")));
        });
        // The system courses of the student's school (course_name narrows them); is_join once the student has it this batch.
        s.on("app/v5.StudentCourse/getSystemCourseList", r -> {
            JsonObject student = userStudent(r);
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
            JsonObject student = userStudent(r);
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
            JsonObject student = userStudent(r);
            return new BackendServer.Raw(old(Store.paged(resItems(r, student, r.store.where("recommend_resources",
                    x -> i(x, "featured_id") == r.needInt("featur_id") && i(x, "res_type") == r.integer("tab", 1))), r)));
        });
        // A student course's resources (model 1) or those recommended for it and not in it yet (model 2), of the tab's kind.
        s.on("app/v5.StudentCourse/courseDetails", r -> {
            JsonObject student = userStudent(r);
            JsonObject course = ownCourse(r, student, r.needInt("course_id"));
            Set<Integer> inCourse = new HashSet<>();
            r.store.where("student_course_resources", x -> i(x, "student_course_id") == i(course, "data_id")).forEach(x -> inCourse.add(i(x, "data_id")));
            boolean mine = r.integer("model", 1) == 1;
            return new BackendServer.Raw(old(Store.paged(resItems(r, student, r.store.where("recommend_resources", x -> i(x, "res_type") == r.integer("tab", 1)
                    && (mine ? inCourse.contains(i(x, "id")) : !inCourse.contains(i(x, "id")) && s(x, "suit_course").equals(s(course, "course_name"))))), r)));
        });
        // A resource goes into one of the student's courses (once: a resource sits in one course).
        s.on("app/v5.StudentCourse/addRes2Course", r -> {
            JsonObject student = userStudent(r);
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
            JsonObject student = userStudent(r);
            List<JsonObject> joins = ownJoins(r, student, r.needInt("data_id"));
            if (joins.isEmpty()) throw new ApiError(404, "资源未加入课程: " + r.str("data_id"));
            joins.forEach(j -> r.store.delete("student_course_resources", i(j, "id")));
            return new BackendServer.Raw(old(new JsonObject()));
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
            w.addProperty("order_time", MineRoutes.now());
            // the unpaid pack's order page counts down to its pay deadline: 30 minutes after it was taken
            w.addProperty("order_expir_time", java.time.LocalDateTime.now().plusMinutes(30)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            for (String f : new String[] {"pay_time", "subsidy_fee", "qr_code_img", "logistics_company",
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
        // The student's details agree with the school asked for (206: they don't, the student corrects them first).
        s.on("studentapp/v1.home/getUserMessage", r -> {
            JsonObject student = student(r);
            int school = r.integer("school_id", 0);
            if ((school != 0 && school != i(student, "school_id")) || i(student, "class_id") == 0) {
                throw new ApiError(206, "学籍信息与所在学校不符,请先修改认证信息");
            }
            return new JsonObject();
        });
        // 2: the school has opened textbook selection to students, 1: not opened
        s.on("studentapp/v1.user/getStudentSwitch", oldReply(r -> {
            JsonObject school = r.store.need("schools", r.integer("school_id", i(student(r), "school_id")));
            JsonObject o = new JsonObject();
            o.addProperty("student_switch", i(school, "select_switch") == 1 ? 2 : 1);
            return o;
        }));
        // The books chosen for the courses of the student's class (class_id, else the student's own), a book
        // bought when the student holds an open order for it; a course all of whose books the student declined
        // (course_classes.unselected) lists as not needed.
        s.on("studentapp/v1.textbook/getTextbookList", oldReply(r -> {
            JsonObject student = student(r);
            int classId = r.integer("class_id", 0) == 0 ? i(student, "class_id") : r.integer("class_id", 0);
            JsonObject batch = r.store.all("batches").get(0);
            java.util.Map<Integer, JsonObject> courses = new java.util.LinkedHashMap<>();
            java.util.Set<Integer> needed = new java.util.HashSet<>();
            for (JsonObject cc : r.store.where("course_classes", x -> i(x, "class_id") == classId)) {
                JsonObject c = r.store.need("course_teachers", i(cc, "course_teacher_id"));
                JsonObject b = r.store.need("books", i(r.store.need("course_books", i(cc, "course_book_id")), "book_id"));
                JsonObject course = courses.computeIfAbsent(i(c, "course_teacher_id"), k -> {
                    JsonObject v = Store.view(c, "course_id=course_teacher_id", "course_teacher_id", "course_name", "course_code", "type");
                    JsonObject t = r.store.byId("users", i(c, "teacher_id"));
                    v.addProperty("teacher_name", t == null ? "" : s(t, "teacher_name"));
                    v.addProperty("direction_id", 0);
                    v.addProperty("course_class_ids", "");
                    v.add("book_list", new JsonArray());
                    return v;
                });
                boolean bought = openOrder(r.store, i(student, "student_id"), i(c, "course_teacher_id"), i(b, "book_id")) != null;
                JsonObject v = Store.view(b, "book_id", "book_name", "cover", "ISBN", "original_price");
                v.addProperty("student_buy", bought ? 1 : 0);
                v.add("class_count", cc.get("class_sum"));
                v.addProperty("select_status", 0);
                v.add("batch_id", batch.get("batch_id"));
                v.add("course_id", c.get("course_teacher_id"));
                v.add("course_class_id", cc.get("id"));
                v.addProperty("order_status", bought ? 1 : 2);
                v.add("school_id", c.get("school_id"));
                course.getAsJsonArray("book_list").add(v);
                String ids = s(course, "course_class_ids");
                course.addProperty("course_class_ids", ids.isEmpty() ? s(cc, "id") : ids + "," + s(cc, "id"));
                course.addProperty("book_count", course.getAsJsonArray("book_list").size());
                if (!BooklistRoutes.contains(cc.getAsJsonArray("unselected"), i(student, "student_id"))) needed.add(i(c, "course_teacher_id"));
            }
            JsonArray list = new JsonArray();
            JsonArray unneed = new JsonArray();
            for (JsonObject course : courses.values()) {
                if (needed.contains(i(course, "course_teacher_id"))) {
                    list.add(course);
                } else {
                    course.addProperty("course_class_ids", i(course.getAsJsonArray("book_list").get(0).getAsJsonObject(), "course_class_id"));
                    course.addProperty("remark", "");
                    unneed.add(course);
                }
            }
            JsonObject sc = r.store.byId("school_classes", classId);
            JsonObject o = Store.view(batch, "batch_name");
            o.addProperty("class_name", sc == null ? "" : s(sc, "class_name"));
            o.addProperty("select_time", "");
            o.addProperty("is_student_prepay", 0);
            o.addProperty("is_student_bookname", 2);
            o.addProperty("stu_disp_type", 0);
            o.addProperty("status", 0);
            o.addProperty("notAllowReturnBookFlag", 0);
            o.addProperty("course_count_need", list.size());
            o.addProperty("course_count_unneed", unneed.size());
            o.add("list", list);
            o.add("unneed_list", unneed);
            return o;
        }));
        s.on("studentapp/v1.order/getToBackList", r -> {
            JsonObject o = new JsonObject();
            o.add("dictionary_list", Store.array(HomeRoutes.views(r.store.where("code_tables", c -> s(c, "table").equals("back_reason")),
                "id", "type_code=key", "type_key=table", "type_value=name")));
            return o;
        });
        // order_type of a textbook order: 2 reserved (unpaid), 5 paid and to be handed out, 9 received (may be
        // returned), -1 cancelled. The chosen books of the student's class are reserved once each; the declined
        // ones put the student among their course class's unselected students.
        s.on("studentapp/v1.order/submitOrder", oldReply(r -> {
            JsonObject student = student(r);
            List<JsonObject> chosen = studentClasses(r, student, r.str("course_class_ids"));
            List<JsonObject> declined = studentClasses(r, student, r.str("un_course_class_ids"));
            if (chosen.isEmpty() && declined.isEmpty()) throw new ApiError(400, "请选择教材");
            int sid = i(student, "student_id");
            for (JsonObject cc : declined) setDeclined(cc, sid, true);
            for (JsonObject cc : chosen) {
                setDeclined(cc, sid, false);
                JsonObject b = r.store.need("books", i(r.store.need("course_books", i(cc, "course_book_id")), "book_id"));
                if (openOrder(r.store, sid, i(cc, "course_teacher_id"), i(b, "book_id")) != null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("student_id", sid);
                o.add("book_id", b.get("book_id"));
                o.add("course_teacher_id", cc.get("course_teacher_id"));
                o.add("course_class_id", cc.get("id"));
                o.addProperty("order_type", 2);
                o.addProperty("book_sum", 1);
                o.addProperty("pay_status", 0);
                o.addProperty("status_name", "已预订");
                o.add("real_price", b.get("original_price"));
                o.add("original_price", b.get("original_price"));
                o.addProperty("create_time", MineRoutes.now());
                int id = r.store.insert("student_orders", o);
                o.addProperty("order_code", String.format("SO%s%04d", java.time.LocalDate.now().toString().replace("-", ""), id));
                log(o, student, "提交订单");
            }
            JsonObject o = new JsonObject();
            o.addProperty("order_abort_time", "");
            return o;
        }));
        // order_student_id: one reservation's id or several joined by commas; only unpaid reservations cancel
        s.on("studentapp/v1.order/cancelOrder", r -> {
            JsonObject student = student(r);
            List<JsonObject> orders = ownOrders(r, student, r.need("order_student_id"));
            for (JsonObject o : orders) {
                if (i(o, "order_type") != 2 || i(o, "pay_status") != 0) throw new ApiError(400, "只能取消未支付的预订");
            }
            for (JsonObject o : orders) {
                o.addProperty("order_type", -1);
                o.addProperty("status_name", "已取消");
                log(o, student, "取消预定");
            }
            return new BackendServer.Raw(BackendServer.envelope(200, "取消预定成功", null));
        });
        // the order by order_student_id (or presort_student_id), with its return request and log
        s.on("studentapp/v1.order/getOrderDetail", r -> {
            JsonObject student = student(r);
            JsonObject o = ownOrders(r, student, r.any("order_student_id", "presort_student_id")).get(0);
            JsonObject b = r.store.need("books", i(o, "book_id"));
            JsonObject v = Store.view(o, "order_id=order_student_id", "order_code", "book_id", "book_sum", "pay_status", "status_name",
                "original_price", "real_money=real_price", "course_id=course_teacher_id", "addtime=create_time", "submit_order_time=create_time",
                "back_status", "back_id", "back_addtime", "back_book_sum", "dictionary_id", "notice", "log");
            v.add("status", o.get("order_type"));
            v.addProperty("amountPaid", i(o, "pay_status") == 1 ? s(o, "real_price") : "0.00");
            v.addProperty("prepay_money", "0.00");
            v.addProperty("pay_time", s(o, "pay_time"));
            v.addProperty("pay_type", "");
            v.addProperty("discount", "");
            v.addProperty("student_bookdiscount", 1);
            v.addProperty("is_student_bookname", 2);
            v.addProperty("cause", "");
            if (!o.has("back_status")) v.addProperty("back_status", -1);
            JsonObject reason = r.store.where("code_tables", c -> s(c, "table").equals("back_reason") && i(c, "key") == i(o, "dictionary_id"))
                .stream().findFirst().orElse(null);
            v.addProperty("dictionary_name", reason == null ? "" : s(reason, "name"));
            v.add("book_name", b.get("book_name"));
            v.add("cover", b.get("cover"));
            v.add("isbn", b.get("ISBN"));
            v.add("course_name", r.store.need("course_teachers", i(o, "course_teacher_id")).get("course_name"));
            v.add("from_id", student.get("student_id"));
            v.add("from_name", student.get("student_name"));
            v.add("from_student_code", student.get("student_code"));
            if (!v.has("log")) v.add("log", new JsonArray());
            JsonArray list = new JsonArray();
            list.add(v);
            return list;
        });
        // presort_student_id: one order or several joined by commas, each paid and waiting to be handed out
        s.on("studentapp/v1.order/getReceive", r -> {
            JsonObject student = student(r);
            List<JsonObject> orders = ownOrders(r, student, r.need("presort_student_id"));
            for (JsonObject o : orders) {
                if (i(o, "order_type") != 5 || i(o, "pay_status") != 1) throw new ApiError(400, "该教材暂不能领取");
            }
            for (JsonObject o : orders) {
                o.addProperty("order_type", 9);
                o.addProperty("status_name", "已领取");
                o.addProperty("receive_time", MineRoutes.now());
                log(o, student, "领取教材");
            }
            return new BackendServer.Raw(BackendServer.envelope(200, "领取成功", null));
        });
        // a return request for a received book, with one of the return reasons (dictionary_id: its key)
        s.on("studentapp/v1.order/submitBack", r -> {
            JsonObject student = student(r);
            JsonObject o = ownOrders(r, student, r.need("presort_student_id")).get(0);
            if (i(o, "order_type") != 9) throw new ApiError(400, "只能退已领取的教材");
            if (o.has("back_status")) throw new ApiError(400, "该教材已申请退书");
            int reason = r.needInt("dictionary_id");
            if (r.store.where("code_tables", c -> s(c, "table").equals("back_reason") && i(c, "key") == reason).isEmpty()) {
                throw ApiError.unknown("退书原因", reason);
            }
            o.addProperty("back_status", 0);
            o.add("back_id", o.get("order_student_id"));
            o.addProperty("back_book_sum", "1");
            o.addProperty("back_addtime", MineRoutes.now());
            o.addProperty("dictionary_id", reason);
            o.addProperty("notice", r.need("notice"));
            o.addProperty("status_name", "退书审核中");
            log(o, student, "申请退书");
            return new BackendServer.Raw(BackendServer.envelope(200, "提交成功", null));
        });
        // What the WeChat SDK is handed for the unpaid orders (order_ids); as everywhere here, nothing gets paid.
        s.on("studentapp/v1.order/studentWxPay", r -> {
            JsonObject student = student(r);
            List<JsonObject> orders = ownOrders(r, student, r.need("order_ids"));
            for (JsonObject o : orders) {
                if (i(o, "order_type") == -1 || i(o, "pay_status") != 0) throw new ApiError(400, "订单状态不可支付");
            }
            JsonObject info = new JsonObject();
            // WeChat Pay needs a merchant appid, a partner id, a prepay id from a WeChat order and
            // a valid signature before its SDK will open a payment. This handler sends all four
            // empty, so the app cannot start a real payment from this reply.
            info.addProperty("appid", "");
            info.addProperty("partnerid", "");
            info.addProperty("prepayid", "");
            info.addProperty("package", "Sign=WXPay");
            info.addProperty("noncestr", java.util.UUID.randomUUID().toString().replace("-", ""));
            info.addProperty("timestamp", (int) (System.currentTimeMillis() / 1000));
            info.addProperty("sign", "");
            JsonObject inner = info.deepCopy();
            inner.addProperty("merOrderId", s(orders.get(0), "order_code"));
            inner.addProperty("qrCode", "");
            info.add("payInfo", inner);
            JsonObject o = new JsonObject();
            o.add("payInfo", info);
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
                JsonObject v = Store.view(o, "order_student_id", "presort_student_id=order_student_id", "student_id", "order_type", "order_code", "book_sum",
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
            // this school mails the books (mail_book 2): the line tells where to, or asks for an address
            JsonObject user = r.store.byId("users", i(student, "student_id"));
            JsonObject mail = user == null ? null : r.store.byId("addresses", i(user, "mail_address_id"));
            d.addProperty("mail_book", 2);
            d.addProperty("mail_book_msg", mail == null ? "教材邮寄：请填写邮寄地址" : "教材邮寄至：" + s(mail, "address"));
            return d;
        });
        // The student's mail address: the one of her addresses she chose (mail_address_id on her account), as
        // CurrentAddressBean reads it; id 0 when none is chosen.
        s.on("studentapp/v1.order/getMyMailAddress", r -> {
            JsonObject a = r.store.byId("addresses", i(r.user(), "mail_address_id"));
            if (a == null) {
                JsonObject none = new JsonObject();
                none.addProperty("id", 0);
                return none;
            }
            return Store.view(MineRoutes.addressItem(r.store, a), "id", "name", "mobile", "province_name", "city_name", "district_name",
                    "address", "defaultAddress=default_address");
        });
        s.on("studentapp/v1.order/appendMailAddress", r -> {
            JsonObject a = r.store.need("addresses", r.needInt("addressId"));
            if (i(a, "user_id") != r.userId()) throw ApiError.unknown("地址", r.str("addressId"));
            r.user().addProperty("mail_address_id", i(a, "id"));
            return new JsonObject();
        });
        s.on("studentapp/v1.order/deleteMailAddress", r -> {
            JsonObject user = r.user();
            if (i(user, "mail_address_id") == 0 || i(user, "mail_address_id") != r.needInt("addressId")) {
                throw ApiError.unknown("邮寄地址", r.str("addressId"));
            }
            user.remove("mail_address_id");
            return new JsonObject();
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

    /** The raw-string callers read "error" and, on a refusal, "message": the reply and its refusals in that shape. */
    static BackendServer.Handler oldReply(BackendServer.Handler h) {
        return r -> {
            JsonObject o = new JsonObject();
            try {
                o = old(BackendServer.GSON.toJsonTree(h.handle(r)).getAsJsonObject());
            } catch (ApiError e) {
                o.addProperty("error", e.code);
                o.addProperty("msg", e.getMessage());
                o.addProperty("message", e.getMessage());
                o.add("data", null);
            }
            return new BackendServer.Raw(o);
        };
    }

    private static JsonObject student(Req r) {
        JsonObject student = r.store.byId("students", r.integer("student_id", 0));
        if (student == null) throw new ApiError(401, "请先登录");
        return student;
    }

    /** The signed-in student, named by user_id. */
    private static JsonObject userStudent(Req r) {
        JsonObject student = r.store.byId("students", r.integer("user_id", 0));
        if (student == null) throw new ApiError(401, "请先登录");
        return student;
    }

    /** The student's orders named by the comma-joined ids. */
    private static List<JsonObject> ownOrders(Req r, JsonObject student, String ids) {
        List<JsonObject> list = new ArrayList<>();
        if (ids != null) for (String id : ids.split(",")) {
            if (id.isBlank()) continue;
            JsonObject o = r.store.need("student_orders", Integer.parseInt(id.trim()));
            if (i(o, "student_id") != i(student, "student_id")) throw ApiError.unknown("订单", id.trim());
            list.add(o);
        }
        if (list.isEmpty()) throw ApiError.missing("order_student_id");
        return list;
    }

    /** The student's open (not cancelled) order of the course's book. */
    private static JsonObject openOrder(Store store, int studentId, int courseTeacherId, int bookId) {
        return store.where("student_orders", o -> i(o, "student_id") == studentId && i(o, "course_teacher_id") == courseTeacherId
                && i(o, "book_id") == bookId && i(o, "order_type") != -1).stream().findFirst().orElse(null);
    }

    /** The course classes of the student's class named by the comma-joined ids. */
    private static List<JsonObject> studentClasses(Req r, JsonObject student, String ids) {
        List<JsonObject> list = new ArrayList<>();
        if (ids != null) for (String id : ids.split(",")) {
            if (id.isBlank()) continue;
            JsonObject cc = r.store.need("course_classes", Integer.parseInt(id.trim()));
            if (i(cc, "class_id") != i(student, "class_id")) throw ApiError.unknown("班级", id.trim());
            list.add(cc);
        }
        return list;
    }

    /** Puts the student among the course class's unselected students or takes them out; class_sum follows. */
    private static void setDeclined(JsonObject cc, int studentId, boolean declined) {
        if (!cc.has("unselected")) cc.add("unselected", new JsonArray());
        JsonArray unselected = cc.getAsJsonArray("unselected");
        if (BooklistRoutes.contains(unselected, studentId) == declined) return;
        if (declined) unselected.add(studentId);
        else unselected.remove(new com.google.gson.JsonPrimitive(studentId));
        cc.addProperty("class_sum", i(cc, "class_sum") + (declined ? -1 : 1));
    }

    private static void log(JsonObject order, JsonObject student, String remark) {
        if (!order.has("log")) order.add("log", new JsonArray());
        JsonObject entry = new JsonObject();
        entry.addProperty("addtime", MineRoutes.now());
        entry.addProperty("remark", remark);
        entry.add("student_name", student.get("student_name"));
        order.getAsJsonArray("log").add(entry);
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
