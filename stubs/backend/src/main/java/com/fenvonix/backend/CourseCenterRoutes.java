package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

/**
 * The course centre: a teacher's courses (data_id) with their classes, teaching team and digital
 * books; the digital bookshelf and activation codes; tasks over papers and their marking; in-class
 * interactions (rush answer 1, random question 2, sign-in 3) and discussions; the course space (timetable and the
 * resources kept under each course name).
 */
final class CourseCenterRoutes {

    private CourseCenterRoutes() {
    }

    static final String[] DIGITAL = {"id", "book_id", "uniq_code", "book_name", "cover", "author", "major_object", "suit_object", "is_published",
        "study_num", "book_type", "ISBN"};

    static void register(BackendServer s) {
        s.on("app/v5.Digital/getBatchList", r -> Store.batch(r.store.all("batches")));
        // the course space's semesters, the current one (the first, as the course list takes it) selected
        s.on("app/CourseSpace/getSemester", r -> {
            int current = i(r.store.all("batches").get(0), "id");
            return r.store.all("batches").stream().map(b -> {
                JsonObject v = Store.view(b, "id", "batch_name");
                v.addProperty("is_select", i(b, "id") == current ? 1 : 0);
                // the calendar's range: the semester's weeks from its start, and the day it opens on (today, when inside)
                LocalDate start = LocalDate.parse(s(b, "start_date").substring(0, 10));
                LocalDate end = start.plusWeeks(i(b, "weeks")).minusDays(1);
                LocalDate today = LocalDate.now();
                v.addProperty("starttime", start.toString());
                v.addProperty("endtime", end.toString());
                v.addProperty("select_day", (today.isBefore(start) || today.isAfter(end) ? start : today).toString());
                return v;
            }).toList();
        });
        // the course space: the teacher's timetable (course_schedules, one row a period; a course is its name in a
        // semester) and the books and resources kept under each course name (space_resources)
        s.on("app/CourseSpace/getSchemes", r -> {
            JsonObject b = semester(r);
            LocalDate one = weekOne(r, b);
            TreeSet<LocalDate> days = new TreeSet<>();
            for (JsonObject p : schedules(r, i(b, "id"))) for (int w : weekList(p)) if (i(p, "weeks") > 0) days.add(one.plusWeeks(w - 1).plusDays(i(p, "weeks") - 1));
            semesterLives(r, b).forEach(l -> days.add(LocalDate.parse(s(l, "start_date").substring(0, 10))));
            JsonArray list = new JsonArray();
            days.forEach(d -> list.add(d.getYear() + "/" + d.getMonthValue() + "/" + d.getDayOfMonth()));
            JsonObject o = new JsonObject();
            o.add("date_list", list);
            return o;
        });
        s.on("app/CourseSpace/getTodayCourse", r -> {
            JsonObject b = semester(r);
            LocalDate day = LocalDate.parse(r.need("date"));
            int week = (int) Math.floorDiv(ChronoUnit.DAYS.between(weekOne(r, b), day), 7) + 1;
            JsonObject o = new JsonObject();
            o.addProperty("current_week", Math.max(week, 0));
            o.add("course_list", Store.array(schedules(r, i(b, "id")).stream().filter(p -> i(p, "weeks") == day.getDayOfWeek().getValue() && weekList(p).contains(week))
                    .sorted(Comparator.comparingInt(p -> i(p, "lesson"))).map(CourseCenterRoutes::periodItem).toList()));
            o.add("broad_live_list", Store.array(semesterLives(r, b).stream().filter(l -> s(l, "start_date").startsWith(day.toString())).map(CourseCenterRoutes::liveItem).toList()));
            return o;
        });
        s.on("app/CourseSpace/getMySemesterCourses", r -> {
            JsonObject b = semester(r);
            Map<String, JsonObject> byName = new LinkedHashMap<>();
            for (JsonObject p : schedules(r, i(b, "id"))) byName.putIfAbsent(s(p, "course_name"), periodItem(p));
            int uid = r.userId();
            JsonObject o = new JsonObject();
            o.add("course_list", Store.array(byName.values()));
            o.addProperty("user_live_count", semesterLives(r, b).size());
            o.addProperty("user_onlinecourse_count", r.store.where("online_courses", c -> i(c, "goods_id") != 0 && !r.store.where("orders",
                    x -> i(x, "user_id") == uid && i(x, "goods_id") == i(c, "goods_id") && i(x, "status") == 1).isEmpty()).size());
            return o;
        });
        s.on("app/CourseSpace/getSemesterLiveCourse", r -> semesterLives(r, semester(r)).stream().map(CourseCenterRoutes::liveItem).toList());
        s.on("app/CourseSpace/setCurrentWeekNo", r -> {
            int week = r.needInt("week_no");
            if (week < 1 || week > 25) throw new ApiError(400, "周数应在1到25之间");
            r.user().addProperty("week_one", LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(week - 1).toString());
            return new JsonObject();
        });
        s.on("app/CourseSpace/deleteSemesterCourse", r -> {
            int uid = r.userId();
            String name = r.need("course_name");
            List<JsonObject> periods = r.store.where("course_schedules", p -> i(p, "user_id") == uid && s(p, "course_name").equals(name) && Store.eq(p, "init_type", r.str("init_type")));
            if (periods.isEmpty()) throw ApiError.unknown("课程", name);
            r.store.all("course_schedules").removeAll(periods);
            return new JsonObject();
        });
        // 208 asks whether to merge into the semester's course of that name: is_merge 1 adds the periods to it, 2 replaces its periods
        s.on("app/CourseSpace/addOrEditCourse", r -> {
            int uid = r.userId();
            int batch = i(r.store.need("batches", r.needInt("batch_id")), "id");
            String name = r.need("course_name");
            List<JsonObject> same = r.store.where("course_schedules", p -> i(p, "user_id") == uid && i(p, "batch_id") == batch && s(p, "course_name").equals(name));
            if (!same.isEmpty() && r.integer("is_merge", 0) == 0) throw new ApiError(208, "本学期已有课程「" + name + "」，是否合并到该课程？");
            if (r.integer("is_merge", 0) == 2) r.store.all("course_schedules").removeAll(same);
            savePeriods(r, batch, name);
            if (r.str("input_isbn") != null) for (String isbn : r.str("input_isbn").split(",")) {
                if (spaceRes(r, name, isbn.trim(), 0) == null) addSpaceRes(r, name, isbn.trim(), 0, 0, 1);
            }
            return new JsonObject();
        });
        s.on("app/CourseSpace/editCoursePeriod", r -> {
            int uid = r.userId();
            int batch = i(r.store.need("batches", r.needInt("batch_id")), "id");
            String name = r.need("course_name");
            String old = r.any("course_old_name", "course_name");
            if (!name.equals(old) && !r.store.where("course_schedules", p -> i(p, "user_id") == uid && i(p, "batch_id") == batch && s(p, "course_name").equals(name)).isEmpty()) {
                throw new ApiError(400, "本学期已有课程「" + name + "」");
            }
            if (r.str("del_course_schedule_ids") != null) for (String id : r.str("del_course_schedule_ids").split(",")) r.store.all("course_schedules").remove(ownPeriod(r, Integer.parseInt(id.trim())));
            List<JsonObject> course = r.store.where("course_schedules", p -> i(p, "user_id") == uid && i(p, "batch_id") == batch && s(p, "course_name").equals(old));
            course.forEach(p -> p.addProperty("course_name", name));
            r.store.where("space_resources", x -> i(x, "user_id") == uid && s(x, "course_name").equals(old)).forEach(x -> x.addProperty("course_name", name));
            int first = savePeriods(r, batch, name);
            JsonObject o = new JsonObject();
            o.addProperty("course_schedule_id", String.valueOf(first != 0 ? first : course.isEmpty() ? 0 : i(course.get(0), "id")));
            return o;
        });
        s.on("app/CourseSpace/getCourseDetails", r -> {
            JsonObject first = ownPeriod(r, r.needInt("course_schedule_id"));
            JsonObject b = r.store.need("batches", i(first, "batch_id"));
            JsonArray periods = new JsonArray();
            for (JsonObject p : schedules(r, i(b, "id"))) {
                if (!s(p, "course_name").equals(s(first, "course_name"))) continue;
                JsonObject v = Store.view(p, "course_schedule_id=id", "course_name", "teacher_name", "detail_week", "switch_week", "weeks", "lesson", "end_lesson", "address");
                JsonArray classes = new JsonArray();
                StringBuilder ids = new StringBuilder();
                for (JsonObject c : classes(r.store, p.getAsJsonArray("classes"))) {
                    classes.add(Store.view(c, "class_id", "class_name", "student_num"));
                    ids.append(ids.length() > 0 ? "," : "").append(i(c, "class_id"));
                }
                v.add("classes", classes);
                v.addProperty("class_ids", ids.toString());
                periods.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("course_name", first.get("course_name"));
            o.add("batch_id", b.get("id"));
            o.add("course_semester", b.get("batch_name"));
            o.add("period", periods);
            return o;
        });
        s.on("app/CourseSpace/getClasses", r -> {
            int school = r.integer("school_id", 0) != 0 ? r.needInt("school_id") : i(r.user(), "school_id");
            JsonObject o = new JsonObject();
            o.add("list", Store.array(HomeRoutes.views(r.store.where("school_classes", c -> i(c, "school_id") == school && Store.eq(c, "faculty_id", r.str("faculty_id"))
                    && Store.eq(c, "major_id", r.str("major_id")) && Store.eq(c, "grade", r.str("grade")) && Store.like(c, r.str("keyword"), "class_name", "class_code")),
                    "class_id", "class_name")));
            return o;
        });
        // the teacher's course names (type: 2 a school course, else their own), for picking where a resource goes
        s.on("app/CourseSpace/getClassOfCourse", r -> {
            int uid = r.userId();
            Map<String, JsonObject> byName = new LinkedHashMap<>();
            for (JsonObject p : r.store.where("course_schedules", p -> i(p, "user_id") == uid && Store.like(p, r.str("course_name"), "course_name"))) {
                byName.putIfAbsent(s(p, "course_name"), Store.view(p, "course_name", "type=init_type"));
            }
            return new ArrayList<>(byName.values());
        });
        s.on("app/CourseSpace/getCourseDetailsSelectRes", r -> {
            int uid = r.userId();
            String course = r.need("course_name");
            return Store.paged(r.store.where("space_resources", x -> i(x, "user_id") == uid && s(x, "course_name").equals(course)).stream()
                    .map(x -> spaceItem(r, x)).toList(), r);
        });
        s.on("app/CourseSpace/deleteSelectRes", r -> {
            JsonObject x = r.store.need("space_resources", r.needInt("fu_id"));
            if (i(x, "user_id") != r.userId()) throw new ApiError(403, "不是您课程中的资源");
            r.store.delete("space_resources", i(x, "id"));
            return new JsonObject();
        });
        // books recommended for the course: those of its name first
        s.on("app/CourseSpace/getCourseDetailsRecommendRes1", r -> {
            String course = r.need("course_name");
            List<JsonObject> books = new ArrayList<>(r.store.all("books"));
            books.sort(Comparator.comparingInt(b -> Store.like(b, course, "course_name", "suit_course", "book_name") ? 0 : 1));
            return Store.paged(books.stream().map(b -> {
                JsonObject v = bookRes(b);
                v.addProperty("is_selected", spaceRes(r, course, s(b, "ISBN"), 0) == null ? 0 : 1);
                return v;
            }).toList(), r);
        });
        // resources recommended for the course: those for its name first; no outside documents
        s.on("app/CourseSpace/getCourseDetailsRecommendRes", r -> {
            String course = r.need("course_name");
            List<JsonObject> res = new ArrayList<>(r.store.all("resources"));
            res.sort(Comparator.comparingInt(x -> Store.like(x, course, "suit_course_arr", "title") ? 0 : 1));
            JsonObject page = Store.paged(res.stream().map(x -> {
                JsonObject v = coursewareRes(x);
                v.addProperty("is_selected", spaceRes(r, course, null, i(x, "id")) == null ? 0 : 1);
                return v;
            }).toList(), r);
            JsonObject data = new JsonObject();
            data.add("resource_list", page.remove("data"));
            data.add("baidu_list", new JsonArray());
            page.add("data", data);
            return page;
        });
        // a book, or a resource (sc_id), into the course; add_type is where it was added from
        s.on("app/CourseSpace/addCourseBook", r -> {
            addSpaceRes(r, r.need("course_name"), r.str("isbn"), r.integer("sc_id", 0), 0, r.integer("add_type", 2));
            return new JsonObject();
        });
        // the books a course may add (searched, filtered and sorted as the book search), its own course's books first
        s.on("app/CourseSpace/addTextbook", r -> {
            String course = r.need("course_name");
            List<JsonObject> books = new ArrayList<>(HomeRoutes.searchBooks(r).stream().filter(b -> Store.like(b, r.str("key_word"), "book_name", "author", "ISBN", "press_name")).toList());
            if (r.integer("order", 1) == 1) books.sort(Comparator.comparingInt(b -> Store.like(b, course, "course_name", "suit_course") ? 0 : 1));
            JsonObject page = Store.paged(books.stream().map(b -> {
                JsonObject v = Store.view(b, "cover", "ISBN", "author", "book_id", "book_name", "add_time=publish_date", "press_name", "press_id");
                v.addProperty("flash_id", 0);
                v.addProperty("link_type", "1");
                v.addProperty("is_selected", spaceRes(r, course, s(b, "ISBN"), 0) == null ? 0 : 1);
                return v;
            }).toList(), r);
            page.addProperty("page", String.valueOf(r.page()));
            page.addProperty("by_course", books.stream().anyMatch(b -> Store.like(b, course, "course_name", "suit_course")) ? 1 : 0);
            return page;
        });
        // moves a book (isbn) or resource (sc_id) of one course to another
        s.on("app/CourseSpace/batchTransferCourse", r -> {
            String to = r.need("course_name");
            JsonObject x = spaceRes(r, r.need("old_course_name"), r.str("isbn"), r.integer("sc_id", 0));
            if (x == null) throw ApiError.unknown("课程资源", r.any("sc_id", "isbn"));
            moveSpaceRes(r, x, to);
            return new JsonObject();
        });
        s.on("app/v5.Digital/getFacultyList", r -> {
            int school = i(r.user(), "school_id");
            return Store.temp(HomeRoutes.views(r.store.where("faculties", f -> i(f, "school_id") == school), "faculty_id", "faculty_name", "school_id"), r);
        });
        s.on("app/v5.Digital/getDigitalToken", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("key", UUID.nameUUIDFromBytes(("digital" + r.userId()).getBytes()).toString());
            return o;
        });
        // courses
        s.on("app/v5.Digital/courseList", r -> {
            int uid = r.userId();
            int batch = r.integer("batch_id", 0);
            JsonObject b = batch == 0 ? r.store.all("batches").get(0) : r.store.need("batches", batch);
            JsonObject o = new JsonObject();
            o.add("list", Store.array(r.store.where("courses", c -> (i(c, "teacher_id") == uid || BooklistRoutes.contains(c.getAsJsonArray("team"), uid))
                    && i(c, "batch_id") == i(b, "id") && Store.like(c, r.str("course_name"), "course_name")).stream().map(c -> courseItem(r.store, c)).toList()));
            o.add("batch_name", b.get("batch_name"));
            o.add("batch_id", b.get("id"));
            return o;
        });
        s.on("app/v5.Digital/courseDetails", r -> {
            JsonObject c = course(r);
            JsonObject info = Store.view(c, "batch_id", "course_code", "course_id=id", "course_name", "course_type", "data_id=id", "school_id", "teacher_id", "key");
            JsonObject t = r.store.byId("users", i(c, "teacher_id"));
            info.addProperty("teacher_name", t == null ? "" : s(t, "teacher_name"));
            info.add("batch_name", r.store.need("batches", i(c, "batch_id")).get("batch_name"));
            List<JsonObject> classes = classes(r.store, c.getAsJsonArray("classes"));
            info.add("class_list", Store.array(classes));
            JsonArray names = new JsonArray();
            classes.forEach(x -> names.add(x.get("class_name")));
            info.add("all_class_names", names);
            info.addProperty("total_student_num", classes.stream().mapToInt(x -> i(x, "student_num")).sum());
            JsonObject o = new JsonObject();
            o.add("info", info);
            o.add("course_book_list", Store.array(r.store.where("course_books", x -> i(c, "course_teacher_id") != 0
                    && i(x, "course_teacher_id") == i(c, "course_teacher_id")).stream().map(cb -> courseBook(r.store, cb)).toList()));
            o.add("digital_book_list", Store.array(courseDigital(r, c)));
            o.add("coursewareList", Store.array(r.store.where("coursewares", w -> BooklistRoutes.contains(w.getAsJsonArray("courses"), i(c, "id"))
                    && i(w, "pid") == 0).stream().map(CoursewareRoutes::courseware).toList()));
            o.addProperty("createCourseRootStatus", i(c, "teacher_id") == r.userId() ? 1 : 0);
            return o;
        });
        s.on("app/v5.Digital/addCourse", r -> saveCourse(r, new JsonObject()));
        s.on("app/v5.Digital/editCourse", r -> saveCourse(r, ownCourse(r)));
        s.on("app/v5.Digital/delCourse", r -> {
            r.store.delete("courses", i(ownCourse(r), "id"));
            return new JsonObject();
        });
        s.on("app/v5.Digital/getCourseTeacherTeamList", r -> {
            JsonObject c = course(r);
            List<JsonObject> team = new ArrayList<>();
            JsonArray ids = c.getAsJsonArray("team");
            if (ids != null) ids.forEach(id -> {
                JsonObject t = r.store.byId("users", id.getAsInt());
                if (t != null) team.add(Store.view(t, "teacher_name", "teacher_code", "teacher_id", "id=teacher_id"));
            });
            return team;
        });
        s.on("app/v5.Digital/getTeacherCanJoinCourse", r -> {
            String code = r.need("teacher_code");
            int school = i(r.user(), "school_id");
            JsonObject t = r.store.where("users", u -> s(u, "teacher_code").equals(code) && i(u, "school_id") == school).stream().findFirst()
                    .orElseThrow(() -> new ApiError(400, "本校没有工号为" + code + "的老师"));
            return Store.view(t, "teacher_id", "teacher_code");
        });
        s.on("app/v5.Digital/addTeacher2Team", r -> {
            JsonObject c = ownCourse(r);
            String tid = r.any("add_teacher_id", "teacher_ids", "team_teacher_id");
            if (tid == null) throw ApiError.missing("add_teacher_id");
            JsonObject t = r.store.need("users", Integer.parseInt(tid));
            if (!BooklistRoutes.contains(c.getAsJsonArray("team"), i(t, "teacher_id"))) c.getAsJsonArray("team").add(i(t, "teacher_id"));
            return new JsonObject();
        });
        s.on("app/v5.Digital/delTeacher4Team", r -> {
            JsonObject c = ownCourse(r);
            String del = r.any("del_teacher_id", "teacher_id_del", "team_teacher_id", "id");
            if (del == null) throw ApiError.missing("del_teacher_id");
            int tid = Integer.parseInt(del);
            JsonArray kept = new JsonArray();
            c.getAsJsonArray("team").forEach(x -> {
                if (x.getAsInt() != tid) kept.add(x);
            });
            c.add("team", kept);
            return new JsonObject();
        });
        // the school's courses of the teacher (book selection) that may be brought into the course centre
        s.on("app/v5.Digital/getSchoolCourse", r -> {
            int uid = r.userId();
            return Store.paged(r.store.where("course_teachers", c -> i(c, "teacher_id") == uid).stream().map(c -> {
                JsonObject v = Store.view(c, "course_code", "course_name", "course_teacher_id", "faculty_name");
                v.addProperty("course_type", "必修");
                v.add("teacher_name", r.user().get("teacher_name"));
                v.addProperty("selectFlag", !r.store.where("courses", x -> i(x, "course_teacher_id") == i(c, "course_teacher_id")).isEmpty());
                return v;
            }).toList(), r);
        });
        s.on("app/v5.Digital/syncSchoolCourse", r -> {
            JsonObject u = r.user();
            for (String id : r.need("course_teacher_ids").split(",")) {
                JsonObject ct = r.store.need("course_teachers", Integer.parseInt(id.trim()));
                if (!r.store.where("courses", x -> i(x, "course_teacher_id") == i(ct, "course_teacher_id")).isEmpty()) continue;
                JsonObject c = new JsonObject();
                c.add("course_teacher_id", ct.get("course_teacher_id"));
                c.add("course_name", ct.get("course_name"));
                c.add("course_code", ct.get("course_code"));
                c.addProperty("course_type", "必修");
                c.add("teacher_id", u.get("teacher_id"));
                c.add("school_id", u.get("school_id"));
                c.add("batch_id", r.store.all("batches").get(0).get("id"));
                c.add("classes", new JsonArray());
                c.add("team", new JsonArray());
                c.addProperty("key", "K" + ct.get("course_teacher_id"));
                r.store.insert("courses", c);
            }
            return new JsonObject();
        });
        // classes
        s.on("app/v5.Digital/classList", r -> {
            int uid = r.userId();
            List<JsonObject> list = new ArrayList<>();
            List<Integer> inCourse = new ArrayList<>();
            if (r.integer("data_id", 0) != 0) course(r).getAsJsonArray("classes").forEach(x -> inCourse.add(x.getAsInt()));
            // distributing a digital book: the classes it is handed to already
            if (r.integer("course_book_id", 0) != 0) r.store.need("course_digital", r.needInt("course_book_id")).getAsJsonArray("distributed").forEach(x -> inCourse.add(x.getAsInt()));
            for (JsonObject c : r.store.where("school_classes", x -> i(x, "teacher_id") == uid && Store.like(x, r.str("class_name"), "class_name"))) {
                JsonObject v = classItem(r.store, c);
                v.addProperty("selectedStake", inCourse.contains(i(c, "class_id")) ? 1 : 0);
                list.add(v);
            }
            JsonObject o = Store.temp(list, r);
            o.add("batch_list", Store.array(list));
            o.add("is_ebook_addclass", r.store.need("schools", i(r.user(), "school_id")).get("is_ebook_addclass"));
            return o;
        });
        s.on("app/v5.Digital/addClass", r -> {
            JsonObject u = r.user();
            JsonObject c = new JsonObject();
            c.addProperty("class_name", r.need("class_name"));
            c.add("teacher_id", u.get("teacher_id"));
            c.add("school_id", u.get("school_id"));
            c.add("faculty_id", u.get("faculty_id"));
            c.addProperty("student_num", 0);
            int id = r.store.insert("school_classes", c);
            c.addProperty("class_code", String.format("T%05d", id));
            return new JsonObject();
        });
        s.on("app/v5.Digital/classDetails", r -> {
            JsonObject c = r.store.need("school_classes", r.integer("class_id", 0) != 0 ? r.needInt("class_id") : r.needInt("data_id"));
            JsonObject info = Store.view(c, "class_code", "class_name", "id=class_id");
            List<JsonObject> students = r.store.where("students", x -> i(x, "class_id") == i(c, "class_id"));
            info.addProperty("student_num", students.size());
            info.add("teacher_name", r.user().get("teacher_name"));
            info.addProperty("key", s(c, "class_code"));
            info.addProperty("inviteUrl", "");
            JsonObject o = new JsonObject();
            o.add("info", info);
            o.add("list", Store.array(HomeRoutes.views(students, "student_name", "student_code", "id=student_id")));
            return o;
        });
        s.on("app/v5.Digital/delStudent", r -> {
            JsonObject c = r.store.need("school_classes", r.needInt("class_id"));
            String ids = r.any("student_ids", "class_student_id");
            if (ids == null) throw ApiError.missing("student_ids");
            for (String id : ids.split(",")) {
                JsonObject st = r.store.need("students", Integer.parseInt(id.trim()));
                if (i(st, "class_id") != i(c, "class_id")) throw new ApiError(400, "该学生不在此班级");
                r.store.delete("students", i(st, "student_id"));
            }
            c.addProperty("student_num", r.store.where("students", x -> i(x, "class_id") == i(c, "class_id")).size());
            return new JsonObject();
        });
        s.on("app/v5.Digital/getSchoolClass", r -> {
            int school = i(r.user(), "school_id");
            return Store.paged(r.store.where("school_classes", x -> i(x, "school_id") == school && Store.eq(x, "faculty_id", r.str("faculty_id"))
                    && Store.like(x, r.str("class_name"), "class_name")).stream().map(x -> classItem(r.store, x)).toList(), r);
        });
        s.on("app/v5.Digital/getClassByCourse", r -> {
            int uid = r.userId();
            JsonObject ct = r.store.need("course_teachers", r.needInt("course_teacher_id"));
            List<JsonObject> mine = new ArrayList<>();
            List<JsonObject> other = new ArrayList<>();
            for (JsonObject x : r.store.where("school_classes", x -> i(x, "school_id") == i(ct, "school_id") && i(x, "faculty_id") == i(ct, "faculty_id"))) {
                (i(x, "teacher_id") == uid ? mine : other).add(classItem(r.store, x));
            }
            JsonObject o = new JsonObject();
            o.add("my_class_list", Store.array(mine));
            o.add("other_class_list", Store.array(other));
            return o;
        });
        s.on("app/v5.Digital/syncSchoolClass", r -> {
            int uid = r.userId();
            for (String id : r.need("course_class_ids").split(",")) {
                JsonObject x = r.store.need("school_classes", Integer.parseInt(id.trim()));
                if (i(x, "teacher_id") != 0 && i(x, "teacher_id") != uid) throw new ApiError(400, s(x, "class_name") + "已由其他老师管理");
                x.addProperty("teacher_id", uid);
            }
            return new JsonObject();
        });
        // digital books
        s.on("app/v5.Digital/allDigitalList", r -> {
            JsonArray shelf = shelf(r);
            return Store.paged(r.store.where("digital_books", d -> Store.like(d, r.str("keywords"), "book_name", "author")).stream().map(d -> {
                JsonObject v = Store.view(d, DIGITAL);
                v.addProperty("is_join_bookshelf", BooklistRoutes.contains(shelf, i(d, "id")) ? 1 : 0);
                v.addProperty("is_join", v.get("is_join_bookshelf").getAsInt());
                v.addProperty("collect_count", 0);
                v.add("uniqCode", d.get("uniq_code"));
                JsonObject book = r.store.byId("books", i(d, "book_id"));
                v.addProperty("press_name", book == null ? "" : s(book, "press_name"));
                v.addProperty("price", r.store.where("goods", g -> s(g, "uniq_code").equals(s(d, "uniq_code"))).stream()
                        .map(g -> s(g, "sale_price")).findFirst().orElse("0.00"));
                return v;
            }).toList(), r);
        });
        s.on("app/v5.Digital/bookShelfList", r -> Store.paged(shelfBooks(r, shelf(r)), r));
        // the books the teacher activated with a key or bought
        s.on("app/v5.Digital/getDigiTalBooks", r -> {
            int uid = r.userId();
            JsonArray owned = new JsonArray();
            r.store.where("digital_books", d -> !r.store.where("cd_keys", k -> i(k, "digital_id") == i(d, "id") && i(k, "used_by") == uid).isEmpty()
                    || !r.store.where("orders", o -> i(o, "user_id") == uid && i(o, "status") == 1
                            && s(r.store.need("goods", i(o, "goods_id")), "uniq_code").equals(s(d, "uniq_code"))).isEmpty())
                    .forEach(d -> owned.add(i(d, "id")));
            return Store.paged(shelfBooks(r, owned), r);
        });
        // model 1: onto the shelf, 2: off it
        s.on("app/v5.Digital/opeBookShelf", r -> {
            JsonObject d = digital(r, r.need("uniq_code"));
            JsonArray shelf = shelf(r);
            boolean on = BooklistRoutes.contains(shelf, i(d, "id"));
            if (r.integer("model", 1) == 1 && !on) shelf.add(i(d, "id"));
            if (r.integer("model", 1) == 2 && on) shelf.remove(new com.google.gson.JsonPrimitive(i(d, "id")));
            return Store.result(r.integer("model", 1) == 1 ? 1 : 0);
        });
        s.on("app/v5.Digital/activeBookByCdKey", r -> {
            String key = r.need("cdKey");
            JsonObject code = r.store.all("cd_keys").stream().filter(k -> s(k, "cd_key").equals(key)).findFirst()
                    .orElseThrow(() -> new ApiError(400, "激活码无效"));
            JsonObject d = r.store.need("digital_books", i(code, "digital_id"));
            JsonObject o = new JsonObject();
            if (r.integer("step", 1) != 2) {
                JsonObject info = Store.view(d, "author", "book_name", "brief", "cover", "major_object", "suit_object", "uniq_code");
                info.addProperty("cdKeyStatus", i(code, "used_by") == 0 ? 1 : 0);
                o.add("list", info);
                return o;
            }
            JsonObject info = new JsonObject();
            if (i(code, "used_by") != 0) {
                info.addProperty("code", 400);
                info.addProperty("msg", "激活码已被使用");
            } else {
                code.addProperty("used_by", r.userId());
                JsonArray shelf = shelf(r);
                if (!BooklistRoutes.contains(shelf, i(d, "id"))) shelf.add(i(d, "id"));
                info.addProperty("code", 200);
                info.addProperty("msg", "激活成功");
            }
            o.add("list", info);
            return o;
        });
        s.on("app/v5.Digital/joinToCourse", r -> {
            JsonObject c = ownCourse(r);
            JsonObject d = digital(r, r.need("uniq_code"));
            if (!r.store.where("course_digital", x -> i(x, "course_id") == i(c, "id") && i(x, "digital_id") == i(d, "id")).isEmpty()) {
                throw new ApiError(400, "该数字教材已在课程中");
            }
            JsonObject cb = new JsonObject();
            cb.add("course_id", c.get("id"));
            cb.add("digital_id", d.get("id"));
            cb.add("distributed", new JsonArray());
            r.store.insert("course_digital", cb);
            return new JsonObject();
        });
        s.on("app/v5.Digital/removeToCourse", r -> {
            JsonObject cb = r.store.need("course_digital", r.needInt("course_book_id"));
            r.store.delete("course_digital", i(cb, "id"));
            return new JsonObject();
        });
        s.on("app/v5.Digital/getCourseBookInfo", r -> {
            JsonObject cb = r.store.need("course_digital", r.needInt("course_book_id"));
            JsonObject o = new JsonObject();
            o.add("info", digitalInCourse(r.store, cb));
            return o;
        });
        // hands the book to the chosen classes
        s.on("app/v5.Digital/distributeBook", r -> {
            JsonObject cb = r.store.need("course_digital", r.needInt("course_book_id"));
            JsonArray distributed = cb.getAsJsonArray("distributed");
            for (JsonElement e : JsonParser.parseString(r.need("class_info")).getAsJsonArray()) {
                JsonObject cls = r.store.need("school_classes", i(e.getAsJsonObject(), "teacher_class_id"));
                if (!BooklistRoutes.contains(distributed, i(cls, "class_id"))) distributed.add(i(cls, "class_id"));
            }
            return new JsonObject();
        });
        // the teacher asks the students the book was handed to to sync their study progress: one message each
        s.on("app/v5.Digital/teacherSendSyncDigitalProgressMsg", r -> {
            JsonObject cb = r.store.need("course_digital", r.needInt("course_book_id"));
            JsonObject c = r.store.need("courses", i(cb, "course_id"));
            if (i(c, "teacher_id") != r.userId() && !c.getAsJsonArray("team").contains(new JsonPrimitive(r.userId()))) throw ApiError.unknown("课程", i(c, "id"));
            JsonObject d = r.store.need("digital_books", i(cb, "digital_id"));
            int sent = 0;
            for (JsonElement cls : cb.getAsJsonArray("distributed")) {
                for (JsonObject st : r.store.where("students", x -> i(x, "class_id") == cls.getAsInt())) {
                    JsonObject m = new JsonObject();
                    m.add("student_id", st.get("student_id"));
                    m.addProperty("title", "请同步《" + s(d, "book_name") + "》的学习进度");
                    m.addProperty("course_book_id", i(cb, "id"));
                    m.addProperty("create_time", MineRoutes.now());
                    r.store.insert("student_messages", m);
                    sent++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("send_num", sent);
            return o;
        });
        s.on("app/v5.Digital/chapterList", r -> {
            JsonObject cb = r.store.need("course_digital", r.needInt("course_book_id"));
            JsonObject d = r.store.need("digital_books", i(cb, "digital_id"));
            return Store.batch(Store.toList(d.getAsJsonArray("chapters")));
        });
        s.on("app/v5.Digital/rateOfStudy", r -> {
            int uid = r.userId();
            List<JsonObject> rows = new ArrayList<>();
            if (r.str("chapter_id") != null || "2".equals(r.str("tab"))) {
                // by chapter: how many of the course's students studied each chapter
                JsonObject d = digital(r, r.need("uniq_code"));
                for (JsonElement ch : d.getAsJsonArray("chapters")) {
                    JsonObject chapter = ch.getAsJsonObject();
                    JsonObject v = Store.view(chapter, "id=chapter_id", "title");
                    List<JsonObject> done = r.store.where("study_records", x -> i(x, "digital_id") == i(d, "id") && i(x, "chapter_id") == i(chapter, "chapter_id"));
                    int total = r.store.where("students", x -> true).size();
                    v.addProperty("study_done_num", done.size());
                    v.addProperty("question_done_num", (int) done.stream().filter(x -> i(x, "question_done") == 1).count());
                    v.addProperty("total_user_num", total);
                    v.addProperty("study_rate", total == 0 ? 0f : done.size() * 100f / total);
                    v.addProperty("question_rate", 0f);
                    rows.add(v);
                }
            } else {
                for (JsonObject c : r.store.where("school_classes", x -> i(x, "teacher_id") == uid)) {
                    for (JsonObject st : r.store.where("students", x -> i(x, "class_id") == i(c, "class_id"))) {
                        JsonObject v = Store.view(st, "student_name", "student_id");
                        v.add("class_name", c.get("class_name"));
                        List<JsonObject> done = r.store.where("study_records", x -> i(x, "student_id") == i(st, "student_id"));
                        v.addProperty("done_num", done.size());
                        v.addProperty("total_num", 5);
                        v.addProperty("title", "");
                        v.addProperty("last_time", done.isEmpty() ? "" : s(done.get(done.size() - 1), "time"));
                        v.addProperty("total_time", done.size() * 20 + "分钟");
                        v.addProperty("noteCount", 0);
                        rows.add(v);
                    }
                }
            }
            return Store.paged(rows, r);
        });
        TaskRoutes.register(s);
    }

    /** The course named by data_id (course_teacher_id on some screens). */
    static JsonObject course(Req r) {
        String id = r.any("data_id", "course_teacher_id");
        if (id == null) throw ApiError.missing("data_id");
        return r.store.need("courses", Integer.parseInt(id));
    }

    static JsonObject ownCourse(Req r) {
        JsonObject c = course(r);
        if (i(c, "teacher_id") != r.userId()) throw new ApiError(403, "只有课程创建者可以修改课程");
        return c;
    }

    private static JsonObject semester(Req r) {
        int id = r.integer("batch_id", 0);
        return id == 0 ? r.store.all("batches").get(0) : r.store.need("batches", id);
    }

    /** The Monday of the semester's first week: the one the teacher set for the current semester (the first), else its start's. */
    private static LocalDate weekOne(Req r, JsonObject semester) {
        JsonObject u = r.user();
        boolean current = i(semester, "id") == i(r.store.all("batches").get(0), "id");
        LocalDate start = current && u.has("week_one") ? LocalDate.parse(s(u, "week_one")) : LocalDate.parse(s(semester, "start_date").substring(0, 10));
        return start.with(DayOfWeek.MONDAY);
    }

    /** The teacher's periods in the semester. */
    private static List<JsonObject> schedules(Req r, int batch) {
        int uid = r.userId();
        return r.store.where("course_schedules", p -> i(p, "user_id") == uid && i(p, "batch_id") == batch);
    }

    private static JsonObject ownPeriod(Req r, int id) {
        JsonObject p = r.store.need("course_schedules", id);
        if (i(p, "user_id") != r.userId()) throw new ApiError(403, "不是您的课程");
        return p;
    }

    /** The weeks a period is held in (detail_week "1,2,3"; "0" none). */
    private static List<Integer> weekList(JsonObject p) {
        List<Integer> weeks = new ArrayList<>();
        for (String w : s(p, "detail_week").split(",")) if (!w.isBlank() && !w.trim().equals("0")) weeks.add(Integer.parseInt(w.trim()));
        return weeks;
    }

    private static JsonObject periodItem(JsonObject p) {
        JsonObject v = Store.view(p, "course_schedule_id=id", "course_name", "teacher_name", "address", "weeks", "lesson", "end_lesson", "init_type", "detail_week");
        v.addProperty("lesson_time", "第" + i(p, "lesson") + "-" + i(p, "end_lesson") + "节");
        return v;
    }

    /** The lives the teacher signed up for that fall in the semester's weeks. */
    private static List<JsonObject> semesterLives(Req r, JsonObject semester) {
        int uid = r.userId();
        LocalDate one = weekOne(r, semester);
        LocalDate end = one.plusWeeks(i(semester, "weeks"));
        return r.store.where("lives", l -> BooklistRoutes.contains(l.getAsJsonArray("signed_users"), uid)
                && !LocalDate.parse(s(l, "start_date").substring(0, 10)).isBefore(one) && LocalDate.parse(s(l, "start_date").substring(0, 10)).isBefore(end));
    }

    private static JsonObject liveItem(JsonObject l) {
        JsonObject v = Store.view(l, "broad_live_id=id", "title", "cover", "brief", "link_url", "start_date", "end_date");
        v.addProperty("live_status", HomeRoutes.liveState(l));
        return v;
    }

    /** Saves the sent periods (course_schedule: new ones without course_schedule_id) under the course; the first one's id. */
    private static int savePeriods(Req r, int batch, String name) {
        int first = 0;
        int n = 0;
        for (JsonElement e : JsonParser.parseString(r.need("course_schedule")).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            n++;
            if (i(in, "weeks") != 0 && (i(in, "weeks") > 7 || i(in, "lesson") < 1 || i(in, "end_lesson") < i(in, "lesson"))) throw new ApiError(400, "时段" + n + "的授课时间不正确");
            int id = i(in, "course_schedule_id");
            JsonObject p = id == 0 ? new JsonObject() : ownPeriod(r, id);
            p.addProperty("user_id", r.userId());
            p.addProperty("batch_id", batch);
            p.addProperty("course_name", name);
            p.addProperty("init_type", r.integer("init_type", 3));
            for (String f : new String[] {"teacher_name", "address", "detail_week"}) p.addProperty(f, s(in, f));
            for (String f : new String[] {"weeks", "lesson", "end_lesson", "switch_week"}) p.addProperty(f, i(in, f));
            JsonArray classes = new JsonArray();
            if (in.has("classes")) for (JsonElement c : in.getAsJsonArray("classes")) classes.add(i(r.store.need("school_classes", i(c.getAsJsonObject(), "class_id")), "class_id"));
            p.add("classes", classes);
            if (id == 0) id = r.store.insert("course_schedules", p);
            if (first == 0) first = id;
        }
        return first;
    }

    /** The teacher's book (isbn) or resource (scId, when not 0) kept under the course name, or null. */
    static JsonObject spaceRes(Req r, String course, String isbn, int scId) {
        int uid = r.userId();
        return r.store.where("space_resources", x -> i(x, "user_id") == uid && s(x, "course_name").equals(course)
                && (scId != 0 ? i(x, "book_type") == 2 && i(x, "sc_id") == scId : i(x, "book_type") == 1 && s(x, "isbn").equals(isbn))).stream().findFirst().orElse(null);
    }

    /** Keeps a book (by ISBN) or a resource (scId) under the teacher's course name; type is where it came from (1 the course's books, 2 flash, 3 recommended). */
    static void addSpaceRes(Req r, String course, String isbn, int scId, int flashId, int type) {
        if (scId != 0) r.store.need("resources", scId);
        else if (isbn == null || r.store.where("books", b -> s(b, "ISBN").equals(isbn)).isEmpty()) throw ApiError.unknown("教材", isbn);
        if (spaceRes(r, course, isbn, scId) != null) throw new ApiError(400, "课程「" + course + "」已有该" + (scId != 0 ? "资源" : "教材"));
        JsonObject x = new JsonObject();
        x.addProperty("user_id", r.userId());
        x.addProperty("course_name", course);
        x.addProperty("book_type", scId != 0 ? 2 : 1);
        x.addProperty("type", type);
        x.addProperty("isbn", scId != 0 ? "" : isbn);
        x.addProperty("sc_id", scId);
        x.addProperty("flash_id", flashId);
        x.addProperty("add_date", LocalDate.now().toString());
        r.store.insert("space_resources", x);
    }

    static void moveSpaceRes(Req r, JsonObject x, String course) {
        if (s(x, "course_name").equals(course)) throw new ApiError(400, "资源已在课程「" + course + "」中");
        if (spaceRes(r, course, s(x, "isbn"), i(x, "sc_id")) != null) throw new ApiError(400, "课程「" + course + "」已有该资源");
        x.addProperty("course_name", course);
    }

    private static JsonObject bookRes(JsonObject b) {
        JsonObject v = Store.view(b, "book_name", "author", "isbn=ISBN", "link_uuid=ISBN", "press_name", "press_id", "cover", "publish_date", "course_name");
        v.addProperty("book_type", 1);
        return v;
    }

    private static JsonObject coursewareRes(JsonObject x) {
        JsonObject v = Store.view(x, "sc_id=id", "book_name=title", "cover", "suit_course_arr", "cw_type=type", "cw_type_name=type_name", "view_num", "storage_uri",
                "press_name", "press_id", "source=press_name");
        v.addProperty("book_type", 2);
        return v;
    }

    /** A kept book or resource as the course's resource list reads it. */
    private static JsonObject spaceItem(Req r, JsonObject x) {
        JsonObject v;
        if (i(x, "book_type") == 2) {
            v = coursewareRes(r.store.need("resources", i(x, "sc_id")));
        } else {
            v = bookRes(r.store.where("books", b -> s(b, "ISBN").equals(s(x, "isbn"))).stream().findFirst().orElseThrow(() -> ApiError.unknown("教材", s(x, "isbn"))));
        }
        for (String f : new String[] {"type", "sc_id", "flash_id", "add_date", "course_name"}) v.add(f, x.get(f));
        v.add("fu_id", x.get("id"));
        int uid = r.userId();
        JsonObject p = r.store.where("course_schedules", c -> i(c, "user_id") == uid && s(c, "course_name").equals(s(x, "course_name"))).stream().findFirst().orElse(null);
        v.addProperty("batch_name", p == null ? "" : s(r.store.need("batches", i(p, "batch_id")), "batch_name"));
        return v;
    }

    private static Object saveCourse(Req r, JsonObject c) {
        JsonObject u = r.user();
        c.addProperty("course_name", r.need("course_name"));
        c.addProperty("course_code", r.str("course_code") == null ? "" : r.str("course_code"));
        c.addProperty("batch_id", r.store.need("batches", r.needInt("batch_id")).get("id").getAsInt());
        JsonArray classes = new JsonArray();
        if (r.str("class_info") != null) {
            for (JsonElement e : JsonParser.parseString(r.str("class_info")).getAsJsonArray()) {
                int id = e.isJsonPrimitive() ? e.getAsInt() : i(e.getAsJsonObject(), e.getAsJsonObject().has("class_id") ? "class_id" : "data_id");
                r.store.need("school_classes", id);
                classes.add(id);
            }
        }
        c.add("classes", classes);
        JsonArray team = new JsonArray();
        if (r.str("team_teacher_ids") != null) for (String id : r.str("team_teacher_ids").split(",")) team.add(r.store.need("users", Integer.parseInt(id.trim())).get("teacher_id"));
        c.add("team", team);
        if (!c.has("teacher_id")) {
            c.add("teacher_id", u.get("teacher_id"));
            c.add("school_id", u.get("school_id"));
            c.addProperty("course_type", "自建");
            c.addProperty("course_teacher_id", r.integer("course_teacher_id", 0));
            int id = r.store.insert("courses", c);
            c.addProperty("key", "K" + id);
        }
        return new JsonObject();
    }

    private static JsonObject courseItem(Store store, JsonObject c) {
        JsonObject v = Store.view(c, "id", "course_code", "course_id=id", "course_name", "course_type");
        JsonObject t = store.byId("users", i(c, "teacher_id"));
        v.addProperty("teacher_name", t == null ? "" : s(t, "teacher_name"));
        StringBuilder names = new StringBuilder();
        for (JsonObject x : classes(store, c.getAsJsonArray("classes"))) {
            if (names.length() > 0) names.append(',');
            names.append(s(x, "class_name"));
        }
        v.addProperty("class_names", names.toString());
        return v;
    }

    static List<JsonObject> classes(Store store, JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        if (ids != null) ids.forEach(id -> {
            JsonObject c = store.byId("school_classes", id.getAsInt());
            if (c != null) list.add(classItem(store, c));
        });
        return list;
    }

    static JsonObject classItem(Store store, JsonObject c) {
        JsonObject v = Store.view(c, "class_name", "data_id=class_id", "class_id", "class_code");
        v.addProperty("student_num", store.where("students", x -> i(x, "class_id") == i(c, "class_id")).size());
        JsonObject f = store.byId("faculties", i(c, "faculty_id"));
        v.addProperty("faculty_name", f == null ? "" : s(f, "faculty_name"));
        JsonObject m = store.byId("majors", i(c, "major_id"));
        v.addProperty("major_name", m == null ? "" : s(m, "major_name"));
        v.addProperty("selectedStake", 0);
        return v;
    }

    private static JsonArray shelf(Req r) {
        JsonObject u = r.user();
        if (!u.has("shelf")) u.add("shelf", new JsonArray());
        return u.getAsJsonArray("shelf");
    }

    private static List<JsonObject> shelfBooks(Req r, JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        ids.forEach(id -> {
            JsonObject d = r.store.byId("digital_books", id.getAsInt());
            if (d == null) return;
            JsonObject v = Store.view(d, DIGITAL);
            v.addProperty("is_join_my_shelf", BooklistRoutes.contains(shelf(r), i(d, "id")) ? 1 : 0);
            v.addProperty("add_course_center", r.store.where("course_digital", x -> i(x, "digital_id") == i(d, "id")).isEmpty() ? 0 : 1);
            v.addProperty("course_book_id", r.store.where("course_digital", x -> i(x, "digital_id") == i(d, "id")).stream().mapToInt(x -> i(x, "id")).findFirst().orElse(0));
            list.add(v);
        });
        return list;
    }

    private static JsonObject digital(Req r, String uniq) {
        return r.store.all("digital_books").stream().filter(d -> s(d, "uniq_code").equals(uniq)).findFirst()
                .orElseThrow(() -> ApiError.unknown("数字教材", uniq));
    }

    /** A paper book chosen for the course (course_books), with its teachers and the classes that ordered it. */
    private static JsonObject courseBook(Store store, JsonObject cb) {
        JsonObject v = Store.view(store.need("books", i(cb, "book_id")), "book_id", "cover", "author", "uniq_code", "book_name", "ISBN",
                "publish_time=publish_date", "press_name", "is_digital", "brief=introduction");
        List<JsonObject> ordered = store.where("course_classes", x -> i(x, "course_book_id") == i(cb, "id"));
        v.add("course_book_id", cb.get("id"));
        v.add("teacher_num", cb.get("teacher_sum"));
        v.addProperty("class_num", ordered.size());
        v.addProperty("order_num", String.valueOf(ordered.stream().mapToInt(x -> i(x, "class_sum")).sum()));
        return v;
    }

    private static List<JsonObject> courseDigital(Req r, JsonObject c) {
        return r.store.where("course_digital", x -> i(x, "course_id") == i(c, "id")).stream().map(cb -> digitalInCourse(r.store, cb)).toList();
    }

    private static JsonObject digitalInCourse(Store store, JsonObject cb) {
        JsonObject d = store.need("digital_books", i(cb, "digital_id"));
        JsonObject v = Store.view(d, "author", "book_name", "cover", "major_object", "suit_object", "uniq_code", "book_type", "is_published");
        v.add("course_book_id", cb.get("id"));
        v.add("course_teacher_id", cb.get("course_id"));
        JsonArray distributed = cb.getAsJsonArray("distributed");
        List<JsonObject> students = store.where("students", x -> distributed.contains(new JsonPrimitive(i(x, "class_id"))));
        v.addProperty("distribute_num", students.size());
        v.addProperty("study_num", students.stream().filter(st -> !store.where("study_records", x -> i(x, "digital_id") == i(d, "id")
                && i(x, "student_id") == i(st, "student_id")).isEmpty()).count());
        v.addProperty("is_distribute", distributed.size() > 0 ? 1 : 0);
        v.addProperty("book_status", 1);
        v.addProperty("digital_is_active", 1);
        return v;
    }
}
