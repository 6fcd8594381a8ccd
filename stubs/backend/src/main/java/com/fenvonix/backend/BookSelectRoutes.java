package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;

/**
 * Book selection: a teacher claims a course of the school ("course_teachers"), picks its books
 * (course_books: teacher and student counts), manages the classes that take it (course_classes)
 * and submits the choice. Status of a claimed course: 0 choosing, 1 books chosen, 2 no book needed, 3 submitted.
 */
final class BookSelectRoutes {

    private BookSelectRoutes() {
    }

    static final String[] SELECT_BOOK = {"book_id", "ISBN", "book_name", "new_isbn", "author", "press_name", "bookOriginalPrice=original_price",
        "publish_time=publish_stamp", "book_level_name", "award_detail", "cover", "linkResStatus=have_resource", "selfEditFlag"};
    private static final String[] STATUS = {"选书中", "已选书", "无需用书", "已提交"};

    static void register(BackendServer s) {
        s.on("teacherapp/v1.login/getSchoolList", r -> {
            JsonObject page = Store.paged(r.store.where("schools", x -> Store.like(x, r.any("search", "keyword", "school_name"), "school_name")), r);
            JsonObject data = new JsonObject();
            data.add("last_page", page.get("last_page"));
            data.add("data", page.get("data"));
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        // 2: the school has opened textbook selection, 1: not opened
        s.on("teacherapp/v1.home/checkTeacherSwitch", r -> Store.result(i(school(r), "select_switch") == 1 ? 2 : 1));
        s.on("teacher/v1.course/checkTeacherSgsMsg", r -> {
            if (i(r.user(), "cer_status") != 1) throw new ApiError(400, "请先完成教师认证");
            return new JsonObject();
        });
        s.on("teacher/v1.course/getSchoolOnlyStudentUseBook", r -> Store.result(i(school(r), "only_student_use")));
        s.on("teacher/v1.course/getSchoolAddBookSetting", r -> {
            JsonObject o = new JsonObject();
            JsonObject required = new JsonObject();
            for (String f : new String[] {"author", "book_name", "book_version", "ISBN", "original_price", "publish_time"}) required.addProperty(f, "1");
            required.addProperty("press_id", 1);
            o.add("requiredField", required);
            o.addProperty("needType", 1);
            return o;
        });
        s.on("teacher/v1.course/getOpenFacultyList", r -> {
            int school = i(r.user(), "school_id");
            return HomeRoutes.views(r.store.where("faculties", f -> i(f, "school_id") == school), "faculty_id", "faculty_name", "school_id");
        });
        // the classes that take one claimed course, with their faculty and major names
        s.on("app/CourseSpace/getClassOfCourseTeacher", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject cc : r.store.where("course_classes", x -> Store.eq(x, "course_teacher_id", r.str("course_teacher_id")))) {
                JsonObject sc = r.store.need("school_classes", i(cc, "class_id"));
                JsonObject v = Store.view(sc, "class_name");
                v.add("faculty_name", r.store.need("faculties", i(sc, "faculty_id")).get("faculty_name"));
                v.add("major_name", r.store.need("majors", i(sc, "major_id")).get("major_name"));
                list.add(v);
            }
            return list;
        });
        s.on("teacher/v1.course/getRoomList", r -> HomeRoutes.views(r.store.where("rooms", x -> Store.eq(x, "faculty_id", r.str("faculty_id"))), "room_id", "roomName"));
        // the school's courses a teacher may claim (not claimed by another)
        s.on("teacher/v1.course/getSearchCourseList", r -> {
            JsonObject u = r.user();
            int uid = i(u, "teacher_id");
            List<JsonObject> list = r.store.where("course_teachers", c -> i(c, "school_id") == i(u, "school_id")
                    && (i(c, "teacher_id") == 0 || i(c, "teacher_id") == uid) && Store.eq(c, "faculty_id", r.str("faculty_id"))
                    && Store.eq(c, "room_id", r.str("room_id")) && Store.like(c, r.str("search_key"), "course_name", "course_code"));
            JsonObject page = Store.paged(list.stream().map(c -> {
                JsonObject v = Store.view(c, "course_teacher_id", "course_name", "course_code", "faculty_name", "type");
                v.addProperty("teacher_name", i(c, "teacher_id") == 0 ? "" : s(u, "teacher_name"));
                v.addProperty("selectStatus", i(c, "teacher_id") == uid ? 1 : 0);
                return v;
            }).toList(), r);
            JsonObject o = new JsonObject();
            o.add("course_list", page.get("data"));
            o.addProperty("current", String.valueOf(r.page()));
            o.add("totalPageCount", page.get("last_page"));
            return o;
        });
        s.on("teacher/v1.course/declareCourse", r -> {
            JsonObject c = r.store.need("course_teachers", r.needInt("course_teacher_id"));
            int uid = r.userId();
            if (i(c, "teacher_id") != 0 && i(c, "teacher_id") != uid) throw new ApiError(400, "该课程已被其他老师认领");
            c.addProperty("teacher_id", uid);
            JsonObject o = new JsonObject();
            o.addProperty("special_code", 0);
            o.add("course_teacher_id", c.get("course_teacher_id"));
            return o;
        });
        s.on("teacher/v1.course/deleteCourse", r -> {
            JsonObject c = own(r);
            if (i(c, "status") == 3) throw new ApiError(400, "已提交的课程不能删除");
            c.addProperty("teacher_id", 0);
            c.addProperty("status", 0);
            c.addProperty("remark", r.str("remark") == null ? "" : r.str("remark"));
            r.store.all("course_books").removeAll(r.store.where("course_books", b -> i(b, "course_teacher_id") == i(c, "course_teacher_id")));
            return new JsonObject();
        });
        s.on("teacher/v1.course/noNeedBook", r -> {
            JsonObject c = own(r);
            c.addProperty("status", 2);
            JsonObject o = new JsonObject();
            o.addProperty("error", 200);
            o.addProperty("message", "设置成功");
            return o;
        });
        s.on("teacher/v1.course/applyReelection", r -> {
            JsonObject c = own(r);
            if (i(c, "status") != 3 && i(c, "status") != 2) throw new ApiError(400, "当前状态无需重选");
            c.addProperty("status", 0);
            return new JsonObject();
        });
        // type 1 with status_type 1: courses still to choose for; status_type 2: the chosen / submitted ones, as check_status 2
        // (view_status 1 books chosen, 2 no book needed) or 3 submitted; the tab's check_status filters them, 1 lists all
        s.on("teacher/v1.course/getMyAppointCourse", r -> {
            int uid = r.userId();
            int statusType = r.integer("status_type", 1);
            int tab = r.integer("check_status", 1);
            JsonArray list = new JsonArray();
            for (JsonObject c : r.store.where("course_teachers", c -> i(c, "teacher_id") == uid && ((statusType == 1) == (i(c, "status") == 0))
                    && (tab == 1 || tab == (i(c, "status") == 1 ? 2 : i(c, "status"))))) {
                JsonObject v = Store.view(c, "course_teacher_id", "course_name", "course_code", "faculty_name");
                v.add("teacher_name", r.user().get("teacher_name"));
                v.addProperty("check_status", i(c, "status") == 1 ? 2 : i(c, "status"));
                v.addProperty("select_sum", r.store.where("course_books", b -> i(b, "course_teacher_id") == i(c, "course_teacher_id")).size());
                v.addProperty("view_status", i(c, "status"));
                v.addProperty("is_selected", i(c, "status") == 0 ? 0 : 1);
                v.addProperty("view_status_name", STATUS[i(c, "status")]);
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("book_list", list);
            o.addProperty("rejectStatus", 0);
            o.addProperty("teacherCourseStatus", list.isEmpty() ? 0 : 1);
            return o;
        });
        // the same split for the older book-selection tabs (status_type 1 / 2), in the raw reply those tabs read
        s.on("teacher/v1.course/getCourseTeacherList", StudentRoutes.oldReply(r -> {
            JsonObject u = r.user();
            int statusType = r.integer("status_type", 1);
            JsonArray list = new JsonArray();
            for (JsonObject c : r.store.where("course_teachers", c -> i(c, "teacher_id") == i(u, "teacher_id") && ((statusType == 1) == (i(c, "status") == 0)))) {
                JsonObject v = Store.view(c, "course_id=course_teacher_id", "course_teacher_id", "course_name", "course_code", "faculty_name", "type", "status");
                v.add("teacher_name", u.get("teacher_name"));
                v.addProperty("class_count", r.store.where("course_classes", x -> i(x, "course_teacher_id") == i(c, "course_teacher_id")).size());
                v.addProperty("select_sum", r.store.where("course_books", b -> i(b, "course_teacher_id") == i(c, "course_teacher_id")).size());
                v.addProperty("check_status", i(c, "status"));
                v.addProperty("view_status", i(c, "status"));
                v.addProperty("view_status_name", STATUS[i(c, "status")]);
                v.addProperty("is_selected", i(c, "status") == 0 ? "0" : "1");
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.addProperty("is_reject", 0);
            o.addProperty("is_teacher_course", 0);
            o.add("list", list);
            return o;
        }));
        // 206: the teacher is not certified, and corrects the certification before choosing books
        s.on("teacher/v1.course/getUserMessage", StudentRoutes.oldReply(r -> {
            if (i(r.user(), "cer_status") != 1) throw new ApiError(206, "教师认证信息未通过,请先修改认证信息");
            return new JsonObject();
        }));
        s.on("teacher/v1.course/getTeacherSystemCourseData", r -> {
            int uid = r.userId();
            JsonObject o = new JsonObject();
            o.add("list", Store.array(r.store.where("course_teachers", c -> i(c, "teacher_id") == uid).stream().map(c -> {
                JsonObject v = Store.view(c, "course_name", "faculty_name");
                v.addProperty("allowSelectStatus", i(c, "status") == 0 ? 1 : 0);
                v.addProperty("msg", i(c, "status") == 0 ? "" : STATUS[i(c, "status")]);
                return v;
            }).toList()));
            return o;
        });
        // books for a claimed course: those of its course name, else a search of all books
        s.on("teacher/v1.course/getClassifyBookList", r -> {
            JsonObject c = r.integer("course_teacher_id", 0) == 0 ? null : r.store.need("course_teachers", r.needInt("course_teacher_id"));
            return bookPage(r, r.store.where("books", b -> (c == null || s(b, "course_name").equals(s(c, "course_name")))
                    && Store.like(b, r.str("keyword"), "book_name", "author", "ISBN")));
        });
        s.on("teacherapp/v1.book/searchBook", r -> bookPage(r, HomeRoutes.searchBooks(r)));
        s.on("teacherapp/v1.book/getPressList", StudentRoutes.oldReply(r -> {
            JsonObject o = new JsonObject();
            o.add("list", Store.array(HomeRoutes.views(r.store.where("presses", p -> Store.like(p, r.str("keyword"), "press_name")), "press_id", "press_name")));
            return o;
        }));
        s.on("teacher/v1.course/checkNeedCompleteBook", r -> {
            JsonObject b = r.store.need("books", r.needInt("book_id"));
            JsonObject o = new JsonObject();
            o.addProperty("needReplenishInfoStatus", s(b, "ISBN").isEmpty() || s(b, "original_price").isEmpty() ? 1 : 0);
            return o;
        });
        s.on("teacher/v1.course/selectBook", r -> {
            JsonObject c = own(r);
            if (i(c, "status") == 3) throw new ApiError(400, "该课程已提交,请先申请重选");
            JsonObject b = r.store.need("books", r.needInt("book_id"));
            JsonObject o = new JsonObject();
            boolean chosen = !r.store.where("course_books", x -> i(x, "course_teacher_id") == i(c, "course_teacher_id") && i(x, "book_id") == i(b, "book_id")).isEmpty();
            if (chosen) throw new ApiError(400, "该教材已选过");
            JsonObject cb = new JsonObject();
            cb.add("course_teacher_id", c.get("course_teacher_id"));
            cb.add("book_id", b.get("book_id"));
            cb.addProperty("type", r.integer("type", 1));
            cb.addProperty("teacher_sum", 1);
            cb.addProperty("school_sum", 0);
            cb.addProperty("campus_id", 0);
            int id = r.store.insert("course_books", cb);
            c.addProperty("status", 1);
            o.addProperty("message", "选书成功");
            o.addProperty("error", 200);
            o.addProperty("course_book_id", id);
            int teacher = r.userId();
            boolean rated = !r.store.where("book_evaluations", x -> i(x, "teacher_id") == teacher && i(x, "book_id") == i(b, "book_id")).isEmpty();
            o.addProperty("needEvaluateStatus", rated ? 1 : 2);
            return o;
        });
        s.on("teacher/v1.course/book_evaluate", r -> {
            // the rating comes as a one-element JSON array string under data
            JsonObject d;
            try {
                d = JsonParser.parseString(r.need("data")).getAsJsonArray().get(0).getAsJsonObject();
            } catch (RuntimeException ex) {
                throw new ApiError(400, "参数错误: data");
            }
            if (i(d, "book_id") == 0) throw ApiError.missing("book_id");
            JsonObject e = new JsonObject();
            e.addProperty("teacher_id", r.userId());
            e.addProperty("book_id", i(d, "book_id"));
            for (String f : new String[] {"thought_level", "science_level", "teaching_level", "venturi_level", "publishing_quality", "cost_performance"}) {
                e.addProperty(f, i(d, f));
            }
            e.addProperty("evaluate_content", s(d, "evaluate_content"));
            r.store.insert("book_evaluations", e);
            return new JsonObject();
        });
        s.on("teacher/v1.course/book_add", r -> {
            JsonObject u = r.user();
            String isbn = r.need("ISBN");
            JsonObject o = new JsonObject();
            List<JsonObject> same = r.store.where("books", b -> s(b, "ISBN").equals(isbn));
            if (!same.isEmpty()) {
                o.addProperty("message", "该ISBN的教材已存在");
                o.addProperty("error", 201);
                o.add("list", Store.array(HomeRoutes.views(same, "ISBN", "book_name", "author", "original_price", "book_id")));
                return o;
            }
            JsonObject p = r.store.need("presses", r.needInt("press_id"));
            JsonObject b = new JsonObject();
            b.addProperty("ISBN", isbn);
            b.addProperty("book_name", r.need("book_name"));
            b.addProperty("author", r.need("author"));
            b.addProperty("book_version", r.str("book_version") == null ? "" : r.str("book_version"));
            b.addProperty("publish_time", r.integer("publish_time", 0));
            b.addProperty("original_price", r.str("original_price") == null ? "" : r.str("original_price"));
            b.addProperty("cover", r.str("cover") == null ? "" : r.str("cover"));
            b.add("press_id", p.get("press_id"));
            b.add("press_name", p.get("press_name"));
            b.addProperty("selfEditFlag", 1);
            b.addProperty("created_by", i(u, "teacher_id"));
            int id = r.store.insert("books", b);
            o.addProperty("message", "添加成功");
            o.addProperty("error", 200);
            JsonObject item = Store.view(b, "ISBN", "book_name", "author", "original_price");
            item.addProperty("book_id", id);
            item.addProperty("id", id);
            JsonArray list = new JsonArray();
            list.add(item);
            o.add("list", list);
            return o;
        });
        // the course's classes, the books' classes and the school's classes to add
        s.on("teacher/v1.course/getInitCourseClassList", r -> {
            JsonObject c = own(r);
            JsonObject o = new JsonObject();
            o.add("class_list", Store.array(courseClasses(r, x -> i(x, "course_teacher_id") == i(c, "course_teacher_id"))));
            o.addProperty("setSchoolBookStatus", i(c, "status") == 3 ? 0 : 1);
            return o;
        });
        s.on("teacher/v1.course/getClassListOfCourseBook", r -> {
            JsonObject cb = r.store.need("course_books", r.needInt("course_book_id"));
            return Store.batch(courseClasses(r, x -> i(x, "course_book_id") == i(cb, "id")));
        });
        s.on("teacher/v1.course/getSearchClassList", r -> {
            int school = i(r.user(), "school_id");
            return Store.batch(r.store.where("school_classes", x -> i(x, "school_id") == school && Store.eq(x, "faculty_id", r.str("faculty_id"))
                    && Store.eq(x, "major_id", r.str("major_id")) && Store.eq(x, "grade", r.str("grade"))
                    && Store.like(x, r.str("keyword"), "class_name", "class_code")).stream().map(x -> {
                        JsonObject v = Store.view(x, "class_id", "class_name", "class_code", "class_sum=student_num", "class_count=student_num");
                        v.addProperty("classType", 1);
                        return v;
                    }).toList());
        });
        s.on("teacher/v1.course/addClass", r -> {
            JsonObject c = own(r);
            JsonObject cb = r.store.need("course_books", r.needInt("course_book_id"));
            int added = 0;
            for (String id : r.need("class_ids").split(",")) {
                JsonObject sc = r.store.need("school_classes", Integer.parseInt(id.trim()));
                boolean has = !r.store.where("course_classes", x -> i(x, "course_book_id") == i(cb, "id") && i(x, "class_id") == i(sc, "class_id")).isEmpty();
                if (has) continue;
                JsonObject cc = new JsonObject();
                cc.add("course_teacher_id", c.get("course_teacher_id"));
                cc.add("course_book_id", cb.get("id"));
                cc.add("class_id", sc.get("class_id"));
                cc.add("class_sum", sc.get("student_num"));
                cc.add("unselected", new JsonArray());
                r.store.insert("course_classes", cc);
                added++;
            }
            cb.addProperty("school_sum", courseClasses(r, x -> i(x, "course_book_id") == i(cb, "id")).stream().mapToInt(x -> i(x, "class_sum")).sum());
            JsonObject o = new JsonObject();
            o.addProperty("message", "已添加" + added + "个班级");
            o.addProperty("error", 200);
            return o;
        });
        s.on("teacher/v1.course/deleteClass", r -> {
            own(r);
            r.store.delete("course_classes", r.needInt("course_class_id"));
            return new JsonObject();
        });
        s.on("teacher/v1.course/editSchoolBookSum", r -> {
            JsonObject c = own(r);
            int bookId = r.needInt("book_id");
            JsonObject cb = r.store.where("course_books", x -> i(x, "course_teacher_id") == i(c, "course_teacher_id") && i(x, "book_id") == bookId)
                    .stream().findFirst().orElseThrow(() -> ApiError.unknown("选用教材", bookId));
            cb.addProperty("school_sum", r.needInt("book_num"));
            return new JsonObject();
        });
        s.on("teacher/v1.course/getClassStudentList", r -> {
            JsonObject cc = r.store.need("course_classes", r.needInt("course_class_id"));
            JsonArray unselected = cc.getAsJsonArray("unselected");
            return Store.batch(r.store.where("students", x -> i(x, "class_id") == i(cc, "class_id")).stream().map(x -> {
                JsonObject v = Store.view(x, "student_id", "student_name", "student_code");
                v.addProperty("selectedStatus", BooklistRoutes.contains(unselected, i(x, "student_id")) ? 0 : 1);
                return v;
            }).toList());
        });
        // the students of the class who take the book: the others are sent as unselected ids
        s.on("teacher/v1.course/editClassStudent", r -> {
            JsonObject cc = r.store.need("course_classes", r.needInt("course_class_id"));
            JsonArray unselected = new JsonArray();
            String ids = r.any("buy_users", "student_ids", "select_ids");
            List<Integer> chosen = new ArrayList<>();
            if (ids != null) for (String id : ids.split(",")) if (!id.isBlank()) chosen.add(Integer.parseInt(id.trim()));
            r.store.where("students", x -> i(x, "class_id") == i(cc, "class_id")).forEach(x -> {
                if (!chosen.contains(i(x, "student_id"))) unselected.add(i(x, "student_id"));
            });
            cc.add("unselected", unselected);
            cc.addProperty("class_sum", chosen.size());
            return new JsonObject();
        });
        s.on("teacher/v1.course/app_course_class_num_edit", r -> {
            JsonObject cc = r.store.need("course_classes", r.needInt("course_class_id"));
            int sum = r.needInt("class_sum");
            if (sum < 0) throw new ApiError(400, "人数不能小于0");
            cc.addProperty("class_sum", sum);
            return new JsonObject();
        });
        s.on("teacher/v1.course/get_course_selected_info", r -> {
            JsonObject c = own(r);
            JsonObject o = new JsonObject();
            o.add("course_name", c.get("course_name"));
            o.addProperty("status_name", STATUS[i(c, "status")]);
            o.addProperty("remark", s(c, "remark"));
            o.addProperty("addtime", s(c, "claim_time"));
            o.add("appoint_name", r.user().get("teacher_name"));
            o.add("operation_name", r.user().get("teacher_name"));
            return o;
        });
        // the JSON-object replies: the whole envelope is the body
        s.on("teacher/v1.course/getBookDetails", r -> new BackendServer.Raw(BackendServer.envelope(200, "success", courseDetails(r, own(r)))));
        s.on("teacher/v1.course/submitBook", r -> {
            JsonObject c = own(r);
            JsonObject o = new JsonObject();
            if (r.store.where("course_books", x -> i(x, "course_teacher_id") == i(c, "course_teacher_id")).isEmpty()) {
                o.addProperty("error", 400);
                o.addProperty("message", "请先选择教材");
            } else {
                c.addProperty("status", 3);
                o.addProperty("error", 200);
                o.addProperty("message", "提交成功");
            }
            o.addProperty("ensure", "");
            return new BackendServer.Raw(BackendServer.envelope(200, "success", o));
        });
        s.on("teacher/v1.course/deleteBook", r -> {
            JsonObject cb = ownBook(r);
            r.store.delete("course_books", i(cb, "id"));
            r.store.all("course_classes").removeAll(r.store.where("course_classes", x -> i(x, "course_book_id") == i(cb, "id")));
            return new BackendServer.Raw(BackendServer.envelope(200, "删除成功", null));
        });
        s.on("teacher/v1.course/editCourseBookTeacherSum", r -> {
            JsonObject cb = ownBook(r);
            cb.addProperty("teacher_sum", r.needInt("teacher_sum"));
            return new BackendServer.Raw(BackendServer.envelope(200, "修改成功", null));
        });
        s.on("teacher/Course/teacher_book_edit", r -> {
            JsonObject c = own(r);
            int bookId = r.needInt("book_id");
            JsonObject cb = r.store.where("course_books", x -> i(x, "course_teacher_id") == i(c, "course_teacher_id") && i(x, "book_id") == bookId)
                    .stream().findFirst().orElseThrow(() -> ApiError.unknown("选用教材", bookId));
            cb.addProperty("campus_id", r.needInt("campus_id"));
            return new BackendServer.Raw(BackendServer.envelope(1, "修改成功", null));
        });
    }

    private static JsonObject school(Req r) {
        return r.store.need("schools", i(r.user(), "school_id"));
    }

    private static JsonObject own(Req r) {
        JsonObject c = r.store.need("course_teachers", r.needInt("course_teacher_id"));
        if (i(c, "teacher_id") != r.userId()) throw new ApiError(403, "该课程不是您认领的课程");
        return c;
    }

    private static JsonObject ownBook(Req r) {
        JsonObject cb = r.store.need("course_books", r.needInt("course_book_id"));
        JsonObject c = r.store.need("course_teachers", i(cb, "course_teacher_id"));
        if (i(c, "teacher_id") != r.userId()) throw new ApiError(403, "该课程不是您认领的课程");
        return cb;
    }

    private static JsonObject bookPage(Req r, List<JsonObject> books) {
        JsonObject page = Store.paged(HomeRoutes.views(books, SELECT_BOOK), r);
        // a book the course has chosen already carries its choice's id and says so
        for (var e : page.getAsJsonArray("data")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject chosen = r.store.where("course_books", cb -> i(cb, "course_teacher_id") == r.integer("course_teacher_id", -1)
                    && i(cb, "book_id") == i(v, "book_id")).stream().findFirst().orElse(null);
            v.addProperty("course_book_id", chosen == null ? "" : s(chosen, "id"));
            v.addProperty("select_batch_name", chosen == null ? "" : "本课程已选用");
        }
        JsonObject o = new JsonObject();
        o.add("list", page.get("data"));
        o.addProperty("current", String.valueOf(r.page()));
        o.add("last_page", page.get("last_page"));
        o.addProperty("is_teacher_recordbook", 1);
        o.addProperty("showBookTipInfo", "");
        return o;
    }

    private static List<JsonObject> courseClasses(Req r, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cc : r.store.where("course_classes", test)) {
            JsonObject sc = r.store.need("school_classes", i(cc, "class_id"));
            JsonObject v = Store.view(sc, "class_id", "class_name", "class_code", "class_count=student_num");
            v.add("class_sum", cc.get("class_sum"));
            v.add("course_class_id", cc.get("id"));
            v.addProperty("classType", 1);
            list.add(v);
        }
        return list;
    }

    private static JsonObject courseDetails(Req r, JsonObject c) {
        JsonObject o = new JsonObject();
        JsonObject content = new JsonObject();
        content.add("course_name", c.get("course_name"));
        content.add("begin_college", c.get("faculty_name"));
        content.add("teacher_name", r.user().get("teacher_name"));
        content.add("claim_person", r.user().get("teacher_name"));
        content.addProperty("claim_time", s(c, "claim_time"));
        o.add("course_content", content);
        boolean open = i(c, "status") != 3;
        o.addProperty("is_teacher_book_num", open ? 1 : 0);
        for (String f : new String[] {"is_teacher_updateclass", "is_teacher_book", "is_teacher_set_campus"}) o.addProperty(f, open ? 2 : 0);
        o.add("campus", Store.array(r.store.where("campuses", x -> i(x, "school_id") == i(c, "school_id"))));
        JsonArray list = new JsonArray();
        for (JsonObject cb : r.store.where("course_books", x -> i(x, "course_teacher_id") == i(c, "course_teacher_id"))) {
            JsonObject b = r.store.need("books", i(cb, "book_id"));
            JsonObject v = Store.view(b, "book_version", "author", "book_id", "book_name", "press_name", "cover", "ISBN", "publish_date", "awards=award_detail", "have_resource");
            v.add("course_book_id", cb.get("id"));
            v.add("course_teacher_id", c.get("course_teacher_id"));
            v.add("school_sum", cb.get("school_sum"));
            v.add("teacher_sum", cb.get("teacher_sum"));
            v.add("type", cb.get("type"));
            v.add("campus_id", cb.get("campus_id"));
            JsonElement campus = r.store.byId("campuses", i(cb, "campus_id")) == null ? null : r.store.byId("campuses", i(cb, "campus_id")).get("campus_name");
            v.addProperty("campus_name", campus == null ? "" : campus.getAsString());
            v.addProperty("reserve_max_sum", 5);
            v.addProperty("class_count", r.store.where("course_classes", x -> i(x, "course_book_id") == i(cb, "id")).size());
            list.add(v);
        }
        o.add("list", list);
        return o;
    }
}
