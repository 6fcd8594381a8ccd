package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The course centre's teaching material: coursewares (folders and files) in a course, the resource
 * centre and a course's shared resources; homework and exams over papers, the question bank, and
 * the digital books' chapter exercises and students' notes.
 */
final class CoursewareRoutes {

    private CoursewareRoutes() {
    }

    static void register(BackendServer s) {
        // coursewares of a course (courseCode), in folders (pid); the centre's (rq centerDataListByPage): its top-level ones, by source, title, course and book
        s.on("app/v5.Digital/getDigitalCoursewareList", r -> {
            if ("/api/courseware/centerDataListByPage".equals(r.str("rq"))) {
                return Store.paged(r.store.where("coursewares", w -> i(w, "pid") == 0 && Store.eq(w, "originType", r.str("originType"))
                        && Store.like(w, r.str("title"), "title") && Store.like(w, r.str("courseName"), "supportCourse")
                        && Store.like(w, r.str("bookName"), "supportBook")).stream().map(CoursewareRoutes::courseware).toList(), r);
            }
            int course = i(courseOf(r), "id");
            int pid = r.integer("pid", 0);
            return Store.paged(r.store.where("coursewares", w -> BooklistRoutes.contains(w.getAsJsonArray("courses"), course) && i(w, "pid") == pid
                    && Store.like(w, r.str("title"), "title")).stream().map(CoursewareRoutes::courseware).toList(), r);
        });
        s.on("app/v5.Digital/getCoursewareFolderTreeList", r -> {
            int course = i(courseOf(r), "id");
            return folders(r.store, course, 0);
        });
        s.on("app/v5.Digital/addCourseware2Course", r -> {
            int course = i(courseOf(r), "id");
            JsonObject w = coursewareByCode(r, r.any("uniqCode", "uniq_code"));
            if (!BooklistRoutes.contains(w.getAsJsonArray("courses"), course)) w.getAsJsonArray("courses").add(course);
            return BackendServer.envelope(200, "添加成功", new JsonObject());
        });
        s.on("app/v5.Digital/delCourseware4Course", r -> {
            int course = i(courseOf(r), "id");
            JsonObject w = coursewareByCode(r, r.any("uniqCode", "uniq_code"));
            w.getAsJsonArray("courses").remove(new com.google.gson.JsonPrimitive(course));
            return BackendServer.envelope(200, "移除成功", new JsonObject());
        });
        s.on("app/v5.Digital/moveCourseware", r -> {
            JsonObject w = coursewareByCode(r, r.any("coursewareCode", "uniqCode"));
            int pid = r.integer("pid", 0);
            if (pid != 0 && i(r.store.need("coursewares", pid).getAsJsonObject("folderType"), "code") != 1) throw new ApiError(400, "只能移动到文件夹");
            w.addProperty("pid", pid);
            return BackendServer.envelope(200, "移动成功", new JsonObject());
        });
        s.on("app/v5.Digital/getDigitalCoursewareFromType", r -> HomeRoutes.views(r.store.where("code_tables", c -> s(c, "table").equals("origin_type")),
                "code=key", "displayName=name"));
        s.on("app/v5.Digital/getResFromTypeList", r -> HomeRoutes.views(r.store.where("code_tables", c -> s(c, "table").equals("res_from")), "id=key", "name"));
        // the resource centre, and the resources a course shares with its students
        s.on("app/v5.Digital/getCourseResCenterList", r -> Store.paged(r.store.where("center_resources", x -> Store.like(x, r.str("title"), "title")
                && Store.like(x, r.str("suit_course"), "suit_course") && Store.like(x, r.str("suit_book"), "suit_book")
                && Store.eq(x, "source", r.str("source"))), r));
        s.on("app/v5.Digital/addCourseRes2Course", r -> {
            JsonObject c = CourseCenterRoutes.ownCourse(r);
            for (String id : r.need("resource_ids").split(",")) {
                JsonObject x = r.store.need("center_resources", Integer.parseInt(id.trim()));
                boolean has = !r.store.where("course_resources", y -> i(y, "course_id") == i(c, "id") && i(y, "center_id") == i(x, "id")).isEmpty();
                if (has) continue;
                JsonObject y = Store.view(x, "name=title", "filePath=path", "fileTypeName", "fileNums", "supportCourse=suit_course", "supportBook=suit_book");
                y.add("course_id", c.get("id"));
                y.add("center_id", x.get("id"));
                y.addProperty("model", "2");
                y.addProperty("isExternalLink", 0);
                y.addProperty("resForm", s(x, "source_name"));
                y.addProperty("addtime", MineRoutes.now());
                r.store.insert("course_resources", y);
            }
            return new JsonObject();
        });
        // model 1: uploaded by the teacher, 2: joined from the resource centre
        s.on("app/v5.Digital/getShareResList", r -> {
            JsonObject c = CourseCenterRoutes.course(r);
            JsonObject list = Store.temp(r.store.where("course_resources", y -> i(y, "course_id") == i(c, "id") && Store.eq(y, "model", r.str("model"))), r);
            list.addProperty("visible2Student", i(c, "visible2Student"));
            return list;
        });
        s.on("app/v5.Digital/changeCourseResVisibleToStudent", r -> {
            JsonObject c = CourseCenterRoutes.ownCourse(r);
            c.addProperty("visible2Student", r.integer("model", i(c, "visible2Student") == 1 ? 0 : 1));
            JsonObject o = new JsonObject();
            o.addProperty("visible2Student", String.valueOf(i(c, "visible2Student")));
            return o;
        });
        HomeworkRoutes.register(s);
    }

    /** The course a platform call names: courseCode, else data_id / course_teacher_id. */
    static JsonObject courseOf(Req r) {
        String code = r.str("courseCode");
        return code != null ? r.store.need("courses", Integer.parseInt(code)) : CourseCenterRoutes.course(r);
    }

    private static JsonObject coursewareByCode(Req r, String code) {
        if (code == null) throw ApiError.missing("uniqCode");
        return r.store.all("coursewares").stream().filter(w -> s(w, "uniq_code").equals(code)).findFirst()
                .orElseThrow(() -> ApiError.unknown("课件", code));
    }

    static JsonObject courseware(JsonObject w) {
        return Store.view(w, "title", "folderType", "id", "uniq_code", "fileNum", "originType", "supportCourse", "supportBook");
    }

    private static JsonArray folders(Store store, int course, int pid) {
        JsonArray tree = new JsonArray();
        for (JsonObject w : store.where("coursewares", w -> BooklistRoutes.contains(w.getAsJsonArray("courses"), course) && i(w, "pid") == pid
                && i(w.getAsJsonObject("folderType"), "code") == 1)) {
            JsonObject node = Store.view(w, "id", "title");
            node.addProperty("pid", String.valueOf(pid));
            node.addProperty("expandStatus", false);
            node.add("children", folders(store, course, i(w, "id")));
            tree.add(node);
        }
        return tree;
    }
}
