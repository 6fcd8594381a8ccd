package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Homework and exams of a course (a paper given to classes between stime and etime, with the
 * students' submissions), the question bank and papers made from it, and the digital books'
 * chapter exercises and notes as the students' study records give them.
 */
final class HomeworkRoutes {

    private HomeworkRoutes() {
    }

    static void register(BackendServer s) {
        s.on("app/v5.Digital/getExamPaperList", r -> Store.paged(r.store.where("papers", p -> Store.like(p, r.str("title"), "title")).stream().map(p -> {
            JsonObject v = Store.view(p, "paperName=title", "paperCode=uniq_code");
            v.addProperty("create_time", java.time.LocalDate.parse(s(p, "create_time")).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
            return v;
        }).toList(), r));
        s.on("app/v5.Digital/getCourseHomeworkAndExamList", r -> {
            JsonObject c = CourseCenterRoutes.course(r);
            return Store.paged(r.store.where("course_papers", x -> i(x, "course_id") == i(c, "id")).stream().map(x -> item(r.store, x)).toList(), r);
        });
        s.on("app/v5.Digital/saveHomeworkOrExam", r -> {
            JsonObject c = CourseCenterRoutes.ownCourse(r);
            JsonObject paper = paper(r.store, r.need("uniq_code"));
            JsonObject x = new JsonObject();
            x.add("course_id", c.get("id"));
            x.add("uniq_code", paper.get("uniq_code"));
            x.add("title", paper.get("title"));
            x.addProperty("type", r.needInt("type"));
            x.addProperty("type_ext", r.integer("type_ext", 0));
            x.addProperty("stime", r.str("stime") == null ? MineRoutes.now() : r.str("stime"));
            x.addProperty("etime", r.need("etime"));
            x.addProperty("is_draft", r.integer("is_draft", 0));
            for (String f : new String[] {"view_paper_type", "allow_view_answer", "allow_view_paper", "allow_view_result", "limit_entry", "limit_submit_time",
                "limit_submit_type", "make_up"}) {
                x.addProperty(f, r.integer(f, 0));
            }
            JsonArray classes = new JsonArray();
            for (String id : r.need("teacher_class_ids").split(",")) classes.add(r.store.need("school_classes", Integer.parseInt(id.trim())).get("class_id"));
            x.add("classes", classes);
            x.add("submissions", new JsonArray());
            r.store.insert("course_papers", x);
            return new JsonObject();
        });
        s.on("app/v5.Digital/getHomeworkOrExamDetailsInfo", r -> {
            JsonObject x = r.store.need("course_papers", r.needInt("paper_id"));
            JsonObject c = r.store.need("courses", i(x, "course_id"));
            JsonObject v = Store.view(x, "uniq_code", "type_ext", "title", "etime", "type", "course_id", "start_time=stime", "view_paper_type", "limit_entry");
            v.addProperty("status", status(x));
            v.add("course_name", c.get("course_name"));
            v.addProperty("duration", "");
            v.addProperty("auto_submit", 1);
            v.add("class_list", Store.array(CourseCenterRoutes.classes(r.store, x.getAsJsonArray("classes"))));
            v.add("paper_info", paperInfo(r.store, x));
            JsonArray commit = new JsonArray();
            JsonArray uncommit = new JsonArray();
            for (JsonObject st : TaskRoutes.classStudents(r.store, x.getAsJsonArray("classes"))) {
                JsonObject sub = submission(x, i(st, "student_id"));
                JsonObject row = Store.view(st, "student_id", "student_name", "student_code");
                row.addProperty("class_id", s(st, "class_id"));
                row.addProperty("class_name", s(r.store.need("school_classes", i(st, "class_id")), "class_name"));
                if (sub == null) uncommit.add(row);
                else {
                    row.add("score", sub.get("score"));
                    row.add("data_id", sub.get("id"));
                    row.addProperty("comment_text", s(sub, "comment_text"));
                    row.addProperty("commentStatus", s(sub, "comment_text").isEmpty() ? 0 : 1);
                    // the files handed in: attachment holds them as a JSON list, showFileNames their names
                    row.addProperty("attachment", sub.has("attachment") ? sub.get("attachment").toString() : "[]");
                    row.addProperty("showFileNames", "");
                    row.addProperty("submit_time", s(sub, "submit_time"));
                    commit.add(row);
                }
            }
            v.add("commit_list", commit);
            v.add("uncommit_list", uncommit);
            v.add("id", x.get("id"));
            v.addProperty("remark", s(x, "remark"));
            v.add("addtime", x.get("stime"));
            v.addProperty("limit_submit_time", s(x, "limit_submit_time"));
            v.addProperty("limit_submit_type", i(x, "limit_submit_type"));
            return v;
        });
        s.on("app/v5.Digital/changePaperEndTime", r -> {
            JsonObject x = ownPaper(r, r.needInt("data_id"));
            x.addProperty("etime", r.need("etime"));
            return new JsonObject();
        });
        // data_id: a submission, scored by hand
        s.on("app/v5.Digital/paperScore", r -> {
            JsonObject sub = ownSubmission(r);
            sub.addProperty("score", r.needInt("score"));
            sub.addProperty("comment_text", r.str("comment_text") == null ? "" : r.str("comment_text"));
            return new JsonObject();
        });
        s.on("app/v5.Digital/studentRedoPaper", r -> {
            takeBack(r);
            return BackendServer.envelope(200, "已退回重做", new JsonObject());
        });
        s.on("app/v5.Digital/setStudentRedoPaper2", r -> {
            takeBack(r);
            return new JsonObject();
        });
        // the question bank
        s.on("app/v5.Digital/getQuestionTypeList", r -> HomeRoutes.views(r.store.where("code_tables", c -> s(c, "table").equals("question_type")),
                "code=key", "judgmentType", "displayName=name"));
        s.on("app/v5.Digital/getQuestionList", r -> Store.paged(r.store.where("question_bank", q -> Store.eq(q, "question_tag", r.str("question_tag"))
                && Store.eq(q, "type", r.str("type")) && Store.like(q, r.str("content"), "questionName")).stream().map(HomeworkRoutes::question).toList(), r));
        s.on("app/v5.Digital/getPaperQuestionList", r -> {
            JsonObject p = paper(r.store, r.need("uniq_code"));
            List<JsonObject> qs = new ArrayList<>();
            JsonArray codes = p.getAsJsonArray("questions");
            if (codes != null) codes.forEach(code -> r.store.where("question_bank", q -> s(q, "questionCode").equals(code.getAsString())).forEach(q -> qs.add(question(q))));
            return Store.temp(qs, r);
        });
        s.on("app/v5.Digital/questionQuickToPaper", r -> {
            JsonArray codes = new JsonArray();
            for (String code : r.need("uniq_codes").split(",")) {
                if (r.store.where("question_bank", q -> s(q, "questionCode").equals(code.trim())).isEmpty()) throw ApiError.unknown("试题", code);
                codes.add(code.trim());
            }
            JsonObject p = new JsonObject();
            p.addProperty("title", "组卷" + MineRoutes.now().substring(0, 10));
            p.addProperty("diffLevel", 1);
            p.addProperty("type", 2);
            p.addProperty("create_time", java.time.LocalDate.now().toString());
            p.addProperty("itemNum", codes.size());
            p.addProperty("remark", "");
            p.add("questions", codes);
            int id = r.store.insert("papers", p);
            p.addProperty("uniq_code", String.format("P%04d", id));
            JsonObject o = new JsonObject();
            o.add("paperCode", p.get("uniq_code"));
            return o;
        });
        // a digital book's chapter exercises in a course, from the students' study records
        s.on("app/v5.Digital/getCourseDigitalAssignmentResultData", r -> {
            JsonObject d = digital(r);
            JsonObject c = CourseCenterRoutes.course(r);
            int total = TaskRoutes.classStudents(r.store, c.getAsJsonArray("classes")).size();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("chapters")) {
                JsonObject ch = e.getAsJsonObject();
                JsonObject v = Store.view(ch, "data_id=chapter_id", "chapter_id", "chapterTitle=title", "contentTxt=title");
                v.addProperty("done_num", done(r.store, d, i(ch, "chapter_id")).size());
                v.addProperty("total_num", total);
                rows.add(v);
            }
            return Store.paged(rows, r);
        });
        s.on("app/v5.Digital/getAssignmentHeadInfo", r -> {
            JsonObject d = digital(r);
            JsonObject ch = chapter(r, d);
            JsonObject v = Store.view(ch, "chapterTitle=title", "contentTxt=title", "chapter_code=chapter_id", "dataCode=chapter_id");
            v.addProperty("done_num", done(r.store, d, i(ch, "chapter_id")).size());
            v.addProperty("userNum", r.store.all("students").size());
            return v;
        });
        s.on("app/v5.Digital/getAssignmentFinishedStudentList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : r.store.where("study_records", x -> i(x, "question_done") == 1)) {
                JsonObject st = r.store.byId("students", i(rec, "student_id"));
                if (st == null || !Store.eq(st, "class_id", r.str("class_id")) || !Store.like(st, r.str("student_name"), "student_name")) continue;
                JsonObject v = new JsonObject();
                v.add("realName", st.get("student_name"));
                v.add("schoolUserId", st.get("student_id"));
                v.addProperty("testScore", 100);
                v.addProperty("clazzName", s(r.store.need("school_classes", i(st, "class_id")), "class_name"));
                JsonObject at = new JsonObject();
                at.add("dateMinute", rec.get("time"));
                v.add("formatDateTime", at);
                JsonObject answer = new JsonObject();
                answer.addProperty("subAnswer", "");
                answer.addProperty("subAnswerExt", "");
                v.add("subAnswerStatusFormat", answer);
                rows.add(v);
            }
            return Store.paged(rows, r);
        });
        s.on("app/v5.Digital/getAssignmentUnFinishedStudentList", r -> Store.paged(r.store.where("students",
                st -> r.store.where("study_records", x -> i(x, "student_id") == i(st, "student_id") && i(x, "question_done") == 1).isEmpty()).stream().map(st -> {
                    JsonObject v = Store.view(st, "student_name");
                    v.addProperty("class_name", s(r.store.need("school_classes", i(st, "class_id")), "class_name"));
                    return v;
                }).toList(), r));
        s.on("app/v5.Digital/getStudentNoteList", r -> Store.paged(r.store.where("student_notes", n -> Store.eq(n, "student_id", r.str("student_id"))
                && Store.eq(n, "uniq_code", r.str("uniq_code"))), r));
    }

    private static JsonObject paper(Store store, String code) {
        return store.all("papers").stream().filter(p -> s(p, "uniq_code").equals(code)).findFirst().orElseThrow(() -> ApiError.unknown("试卷", code));
    }

    private static JsonObject paperInfo(Store store, JsonObject x) {
        JsonObject p = paper(store, s(x, "uniq_code"));
        return Store.view(p, "itemNum", "title");
    }

    /** 0: not started, 1: under way, 2: ended. */
    private static int status(JsonObject x) {
        String now = MineRoutes.now();
        return now.compareTo(s(x, "stime")) < 0 ? 0 : now.compareTo(s(x, "etime")) <= 0 ? 1 : 2;
    }

    private static JsonObject item(Store store, JsonObject x) {
        JsonObject v = Store.view(x, "paper_id=id", "paperType=type", "title", "etime");
        JsonObject st = new JsonObject();
        int status = status(x);
        st.addProperty("value", String.valueOf(status));
        st.addProperty("name", new String[] {"未开始", "进行中", "已结束"}[status]);
        v.add("status", st);
        v.add("paper_info", paperInfo(store, x));
        v.addProperty("submit_num", x.getAsJsonArray("submissions").size());
        v.addProperty("total_num", TaskRoutes.classStudents(store, x.getAsJsonArray("classes")).size());
        return v;
    }

    private static JsonObject ownPaper(Req r, int id) {
        JsonObject x = r.store.need("course_papers", id);
        JsonObject c = r.store.need("courses", i(x, "course_id"));
        if (i(c, "teacher_id") != r.userId()) throw new ApiError(403, "只能修改自己课程的作业和考试");
        return x;
    }

    private static JsonObject submission(JsonObject x, int studentId) {
        for (JsonElement e : x.getAsJsonArray("submissions")) {
            if (i(e.getAsJsonObject(), "student_id") == studentId) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject ownSubmission(Req r) {
        int id = r.needInt("data_id");
        for (JsonObject x : r.store.all("course_papers")) {
            for (JsonElement e : x.getAsJsonArray("submissions")) {
                if (i(e.getAsJsonObject(), "id") == id) {
                    ownPaper(r, i(x, "id"));
                    return e.getAsJsonObject();
                }
            }
        }
        throw ApiError.unknown("答卷", id);
    }

    /** The submission is taken back so that the student does the paper again. */
    private static void takeBack(Req r) {
        JsonObject sub = ownSubmission(r);
        for (JsonObject x : r.store.all("course_papers")) x.getAsJsonArray("submissions").remove(sub);
    }

    private static JsonObject question(JsonObject q) {
        JsonObject v = Store.view(q, "questionCode", "questionName", "question_tag", "displayName");
        v.addProperty("selectStatus", false);
        return v;
    }

    private static JsonObject digital(Req r) {
        String code = r.need("uniq_code");
        return r.store.all("digital_books").stream().filter(d -> s(d, "uniq_code").equals(code)).findFirst().orElseThrow(() -> ApiError.unknown("数字教材", code));
    }

    private static JsonObject chapter(Req r, JsonObject d) {
        String id = r.any("chapterId", "chapter_code", "data_id");
        if (id == null) throw ApiError.missing("chapterId");
        for (JsonElement e : d.getAsJsonArray("chapters")) {
            if (s(e.getAsJsonObject(), "chapter_id").equals(id)) return e.getAsJsonObject();
        }
        throw ApiError.unknown("章节", id);
    }

    private static List<JsonObject> done(Store store, JsonObject d, int chapterId) {
        return store.where("study_records", x -> i(x, "digital_id") == i(d, "id") && i(x, "chapter_id") == chapterId && i(x, "question_done") == 1);
    }
}
