package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/** Course-centre tasks (homework type 2, exam type 1, over a paper) and in-class interactions. */
final class TaskRoutes {

    private TaskRoutes() {
    }

    private static final String[] LEVELS = {"", "优秀", "良好", "合格", "待改进"};

    static void register(BackendServer s) {
        s.on("app/v5.Digital/paperList", r -> Store.paged(r.store.where("papers", p -> Store.eq(p, "type", r.str("type"))
                && Store.eq(p, "diffLevel", r.str("diff_level")) && Store.like(p, r.str("title"), "title")), r));
        s.on("app/v5.Digital/taskList", r -> {
            int uid = r.userId();
            return Store.paged(r.store.where("course_tasks", t -> i(t, "teacher_id") == uid && Store.eq(t, "course_teacher_id", r.any("data_id", "course_teacher_id")))
                    .stream().map(t -> taskInfo(r.store, t)).toList(), r);
        });
        s.on("app/v5.Digital/taskDetails", r -> {
            JsonObject o = new JsonObject();
            o.add("info", taskInfo(r.store, ownTask(r)));
            return o;
        });
        s.on("app/v5.Digital/taskDetailsForApp", r -> {
            JsonObject t = ownTask(r);
            JsonObject o = new JsonObject();
            JsonObject info = taskInfo(r.store, t);
            o.add("base_info", info);
            o.add("class_list", info.get("class_list"));
            JsonArray commit = new JsonArray();
            JsonArray uncommit = new JsonArray();
            for (JsonObject st : students(r.store, t)) {
                JsonObject sub = submission(t, i(st, "student_id"));
                JsonObject c = r.store.need("school_classes", i(st, "class_id"));
                if (sub == null) {
                    JsonObject v = Store.view(st, "student_name");
                    v.addProperty("class_name", s(c, "class_name"));
                    v.addProperty("class_id", s(c, "class_id"));
                    uncommit.add(v);
                } else {
                    JsonObject v = sub.deepCopy();
                    v.add("student_name", st.get("student_name"));
                    v.addProperty("class_name", s(c, "class_name"));
                    v.addProperty("class_id", s(c, "class_id"));
                    v.add("title", t.get("title"));
                    v.addProperty("selectedStake", 0);
                    commit.add(v);
                }
            }
            o.add("commit_list", commit);
            o.add("uncommit_list", uncommit);
            JsonArray levels = new JsonArray();
            for (int l = 1; l < LEVELS.length; l++) {
                JsonObject v = new JsonObject();
                v.addProperty("level", l);
                v.addProperty("title", LEVELS[l]);
                v.addProperty("selectedStake", 0);
                levels.add(v);
            }
            o.add("comment_level", levels);
            return o;
        });
        s.on("app/v5.Digital/courseTask", r -> {
            JsonObject u = r.user();
            int taskId = r.integer("task_id", 0);
            JsonObject t = taskId == 0 ? new JsonObject() : ownTask(r);
            JsonObject course = CourseCenterRoutes.course(r);
            JsonObject paper = r.store.all("papers").stream().filter(p -> s(p, "uniq_code").equals(r.need("uniq_code"))).findFirst()
                    .orElseThrow(() -> ApiError.unknown("试卷", r.str("uniq_code")));
            t.addProperty("title", r.need("title"));
            t.addProperty("brief", r.str("brief") == null ? "" : r.str("brief"));
            t.addProperty("type_id", r.needInt("type"));
            t.add("uniq_code", paper.get("uniq_code"));
            t.addProperty("deadline", r.need("deadline"));
            t.addProperty("duration", r.integer("duration", 0));
            t.add("course_teacher_id", course.get("id"));
            JsonArray classes = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.need("class_info")).getAsJsonArray()) {
                int id = i(e.getAsJsonObject(), "teacher_class_id");
                r.store.need("school_classes", id);
                classes.add(id);
            }
            if (classes.isEmpty()) throw new ApiError(400, "请选择班级");
            t.add("classes", classes);
            if (taskId == 0) {
                t.add("teacher_id", u.get("teacher_id"));
                t.addProperty("addtime", MineRoutes.now());
                t.add("submissions", new JsonArray());
                r.store.insert("course_tasks", t);
            }
            return new JsonObject();
        });
        // marks the chosen students' submissions with a level (ranks) and a comment
        s.on("app/v5.Digital/paperCorrect", r -> {
            JsonObject t = ownTask(r);
            int level = r.needInt("ranks");
            if (level < 1 || level >= LEVELS.length) throw new ApiError(400, "评价等级错误");
            for (String id : r.need("student_ids").split(",")) {
                JsonObject sub = submission(t, Integer.parseInt(id.trim()));
                if (sub == null) throw new ApiError(400, "该学生尚未提交");
                sub.addProperty("comment_level", level);
                sub.addProperty("comment_text", r.str("comment") == null ? "" : r.str("comment"));
            }
            return new JsonObject();
        });
        // interactions
        s.on("app/v5.Digital/iaList", r -> {
            JsonObject c = CourseCenterRoutes.course(r);
            return Store.paged(r.store.where("interactions", x -> i(x, "course_id") == i(c, "id")).stream().map(x -> {
                JsonObject v = Store.view(x, "id", "addtime", "type", "status", "title");
                v.addProperty("joinCount", x.getAsJsonArray("records").size());
                v.addProperty("answerCount", (int) Store.toList(x.getAsJsonArray("records")).stream().filter(a -> i(a, "answered") == 1).count());
                return v;
            }).toList(), r);
        });
        s.on("app/v5.Digital/ia_inProgress", r -> {
            JsonObject c = CourseCenterRoutes.course(r);
            return Store.result(r.store.where("interactions", x -> i(x, "course_id") == i(c, "id") && i(x, "status") == 1).stream()
                    .mapToInt(x -> i(x, "id")).findFirst().orElse(0));
        });
        s.on("app/v5.Digital/interaction", r -> {
            JsonObject c = CourseCenterRoutes.ownCourse(r);
            if (!r.store.where("interactions", x -> i(x, "course_id") == i(c, "id") && i(x, "status") == 1).isEmpty()) {
                throw new ApiError(400, "当前有进行中的互动");
            }
            int type = r.needInt("type");
            JsonObject x = new JsonObject();
            x.add("course_id", c.get("id"));
            x.addProperty("type", type);
            x.addProperty("title", r.str("title") != null ? r.str("title") : type == 3 ? "签到" : type == 2 ? "随机提问" : "抢答");
            x.addProperty("status", 1);
            x.addProperty("sign_type", r.integer("sign_type", 1));
            x.addProperty("check_code", r.str("checkCode") != null ? r.str("checkCode") : String.format("%04d", ThreadLocalRandom.current().nextInt(10000)));
            x.addProperty("addtime", MineRoutes.now());
            x.addProperty("auto_close_minutes", r.integer("autoCloseTime", 0));
            JsonArray classes = new JsonArray();
            String ids = r.str("teacherClassIds");
            if (ids != null) for (String id : ids.split(",")) classes.add(Integer.parseInt(id.trim()));
            else classes = c.getAsJsonArray("classes").deepCopy();
            x.add("classes", classes);
            x.add("records", new JsonArray());
            return Store.result(r.store.insert("interactions", x));
        });
        s.on("app/v5.Digital/endInteraction", r -> {
            interaction(r).addProperty("status", 2);
            return new JsonObject();
        });
        s.on("app/v5.Digital/delInteraction", r -> {
            r.store.delete("interactions", i(interaction(r), "id"));
            return new JsonObject();
        });
        s.on("app/v5.Digital/editSignInteractionTitle", r -> {
            interaction(r).addProperty("title", r.need("title"));
            return new JsonObject();
        });
        s.on("app/v5.Digital/signList", r -> {
            JsonObject x = interaction(r);
            JsonObject o = new JsonObject();
            // the times in seconds; a sign-in set to close by itself ends that many minutes after it started
            JsonObject info = Store.view(x, "checkCode=check_code", "sign_type", "status", "title");
            long start = java.time.LocalDateTime.parse(s(x, "addtime").replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
            long end = i(x, "auto_close_minutes") > 0 ? start + i(x, "auto_close_minutes") * 60L : 0;
            if (end > 0 && System.currentTimeMillis() / 1000 >= end) x.addProperty("status", 2);
            info.addProperty("addtime", start);
            info.addProperty("autoEndtime", end);
            info.add("status", x.get("status"));
            info.addProperty("class_count", x.getAsJsonArray("classes").size());
            JsonArray signed = new JsonArray();
            JsonArray unsigned = new JsonArray();
            for (JsonObject st : classStudents(r.store, x.getAsJsonArray("classes"))) {
                if (!Store.like(st, r.str("keywords"), "student_name", "student_code")) continue;
                JsonObject rec = record(x, i(st, "student_id"));
                JsonObject v = Store.view(st, "student_name", "data_id=student_id", "student_code");
                v.addProperty("signStatus", rec == null ? 0 : i(rec, "sign_status"));
                v.addProperty("joinTime", rec == null ? "" : s(rec, "join_time"));
                v.addProperty("distance", "");
                v.addProperty("itemSelectStatus", 0);
                (rec != null && i(rec, "sign_status") != 0 ? signed : unsigned).add(v);
            }
            info.addProperty("totalSignNum", signed.size());
            o.add("signInfo", info);
            o.add("signList", signed);
            o.add("unSignList", unsigned);
            o.addProperty("signTotal", signed.size());
            o.addProperty("unSignTotal", unsigned.size());
            return o;
        });
        // the teacher sets the students' sign state by hand (sign_type: 1 signed, 2 late, 3 leave, 0 not signed)
        s.on("app/v5.Digital/updateStudentSignStatus", r -> {
            JsonObject x = interaction(r);
            for (String id : r.need("data_ids").split(",")) recordFor(x, Integer.parseInt(id.trim())).addProperty("sign_status", r.needInt("sign_type"));
            return new JsonObject();
        });
        s.on("app/v5.Digital/ia_choseStudentRandom", r -> {
            JsonObject x = interaction(r);
            List<JsonObject> pool = classStudents(r.store, x.getAsJsonArray("classes"));
            if (pool.isEmpty()) throw new ApiError(400, "班级里还没有学生");
            JsonObject st = pool.get(ThreadLocalRandom.current().nextInt(pool.size()));
            recordFor(x, i(st, "student_id")).addProperty("answered", 1);
            JsonObject v = Store.view(st, "student_id", "student_name", "student_code");
            v.addProperty("menuStatus", 1);
            return v;
        });
        s.on("app/v5.Digital/ia_handUpStudentList", r -> {
            JsonObject x = interaction(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rec : Store.toList(x.getAsJsonArray("records"))) {
                if (s(rec, "hand_up_time").isEmpty()) continue;
                JsonObject st = r.store.byId("students", i(rec, "student_id"));
                JsonObject v = new JsonObject();
                v.addProperty("student_name", st == null ? "" : s(st, "student_name"));
                v.add("create_time", rec.get("hand_up_time"));
                list.add(v);
            }
            return list;
        });
        s.on("app/v5.Digital/ia_answerStudentList", r -> {
            JsonObject x = interaction(r);
            JsonArray list = new JsonArray();
            for (JsonObject rec : Store.toList(x.getAsJsonArray("records"))) {
                if (i(rec, "answered") != 1) continue;
                JsonObject st = r.store.byId("students", i(rec, "student_id"));
                JsonObject v = Store.view(rec, "student_id", "evaluateStr=comment");
                v.addProperty("mark", s(rec, "score"));
                v.addProperty("student_name", st == null ? "" : s(st, "student_name"));
                v.addProperty("evaluateStatus", rec.has("score") ? 1 : 0);
                v.addProperty("create_time", s(rec, "hand_up_time"));
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        s.on("app/v5.Digital/choseStudentAnswer", r -> {
            JsonObject x = interaction(r);
            for (String id : r.need("student_ids").split(",")) recordFor(x, Integer.parseInt(id.trim())).addProperty("answered", 1);
            return new JsonObject();
        });
        s.on("app/v5.Digital/ia_evaluateStudent", r -> {
            JsonObject x = interaction(r);
            for (String id : r.need("student_ids").split(",")) {
                JsonObject rec = recordFor(x, Integer.parseInt(id.trim()));
                rec.addProperty("score", String.valueOf(r.needInt("score")));
                rec.addProperty("comment", r.str("comment") == null ? "" : r.str("comment"));
            }
            return new JsonObject();
        });
        s.on("app/v5.Digital/getDiscussList", r -> {
            JsonObject c = CourseCenterRoutes.course(r);
            return Store.paged(r.store.where("discussions", d -> i(d, "course_id") == i(c, "id")), r);
        });
    }

    private static JsonObject ownTask(Req r) {
        JsonObject t = r.store.need("course_tasks", r.needInt("task_id"));
        if (i(t, "teacher_id") != r.userId()) throw new ApiError(403, "只能查看自己布置的任务");
        return t;
    }

    private static List<JsonObject> students(Store store, JsonObject t) {
        return classStudents(store, t.getAsJsonArray("classes"));
    }

    static List<JsonObject> classStudents(Store store, JsonArray classes) {
        return store.where("students", st -> BooklistRoutes.contains(classes, i(st, "class_id")));
    }

    private static JsonObject submission(JsonObject t, int studentId) {
        for (JsonElement e : t.getAsJsonArray("submissions")) {
            if (i(e.getAsJsonObject(), "student_id") == studentId) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject taskInfo(Store store, JsonObject t) {
        JsonObject v = Store.view(t, "brief", "deadline", "duration", "task_id=id", "course_teacher_id", "title", "addtime", "type_id", "uniq_code");
        v.addProperty("type", i(t, "type_id") == 1 ? "考试" : "作业");
        JsonObject c = store.byId("courses", i(t, "course_teacher_id"));
        v.addProperty("course_name", c == null ? "" : s(c, "course_name"));
        int total = students(store, t).size();
        int submitted = t.getAsJsonArray("submissions").size();
        v.addProperty("total_num", total);
        v.addProperty("submit_num", submitted);
        v.addProperty("submit_rate", total == 0 ? 0 : submitted * 100 / total);
        JsonObject paper = store.all("papers").stream().filter(p -> s(p, "uniq_code").equals(s(t, "uniq_code"))).findFirst().orElse(null);
        if (paper != null) {
            JsonObject info = Store.view(paper, "diffLevel", "itemNum", "title", "remark", "typeId=type");
            info.addProperty("createTime", 0);
            v.add("paper_info", info);
        }
        v.add("class_list", Store.array(CourseCenterRoutes.classes(store, t.getAsJsonArray("classes"))));
        return v;
    }

    private static JsonObject interaction(Req r) {
        String id = r.any("interaction_id", "data_id");
        if (id == null) throw ApiError.missing("interaction_id");
        JsonObject x = r.store.need("interactions", Integer.parseInt(id));
        JsonObject c = r.store.need("courses", i(x, "course_id"));
        if (i(c, "teacher_id") != r.userId()) throw new ApiError(403, "只能操作自己课程的互动");
        return x;
    }

    private static JsonObject record(JsonObject x, int studentId) {
        for (JsonElement e : x.getAsJsonArray("records")) {
            if (i(e.getAsJsonObject(), "student_id") == studentId) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject recordFor(JsonObject x, int studentId) {
        JsonObject rec = record(x, studentId);
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("student_id", studentId);
            rec.addProperty("join_time", MineRoutes.now());
            x.getAsJsonArray("records").add(rec);
        }
        return rec;
    }
}
