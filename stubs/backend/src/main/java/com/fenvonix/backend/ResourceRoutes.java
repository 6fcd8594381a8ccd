package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Course resources (lists, details, applying for the locked ones, mailing, views), their comments
 * and replies, sample-book (style book) applications, the presses' resource recommendations and
 * book replies (requests to change a course's book, and the books added for them).
 */
final class ResourceRoutes {

    private ResourceRoutes() {
    }

    static final String[] RESOURCE_ITEM = {"id", "cover", "title", "suit_course_arr", "type", "view_num"};
    /** A style-book application's status: 0 waiting, 1 sent, 2 refused, 3 withdrawn. */
    private static final String[] APPLY_STATUS = {"待审核", "已寄出", "未通过", "已撤回"};

    static void register(BackendServer s) {
        // is_all 1: only the resources of the signed-in teacher's courses; a signed-in teacher may apply for one not listed
        s.on("app/v4.Resource/resourceList", r -> {
            boolean byCourse = r.integer("is_all", 0) == 1;
            List<String> mine = new ArrayList<>();
            if (byCourse) r.user().getAsJsonArray("course_names").forEach(c -> mine.add(c.getAsString()));
            JsonObject page = Store.paged(HomeRoutes.views(r.store.where("resources", x -> Store.eq(x, "type", r.str("type"))
                    && Store.like(x, r.str("keyword"), "title") && (!byCourse || mine.contains(s(x, "suit_course_arr")))), RESOURCE_ITEM), r);
            page.addProperty("allowApply", r.integer("user_id", 0) != 0 ? 1 : 0);
            page.add("allow_apply", page.get("allowApply"));
            // no browse-resource task is seeded, so the list's browse task counts as done
            page.addProperty("is_done", 1);
            return page;
        });
        s.on("app/style_book/SupportingResources", r -> {
            String isbn = r.need("isbn");
            JsonObject book = r.store.all("books").stream().filter(b -> s(b, "ISBN").equals(isbn)).findFirst().orElseThrow(() -> ApiError.unknown("教材", isbn));
            return Store.paged(HomeRoutes.views(bookResources(r.store, i(book, "book_id")), "id", "cw_title=title", "storage_uri").stream().map(v -> located(r, v)).toList(), r);
        });
        s.on("app/v4.Resource/searchResource", r -> {
            List<JsonObject> found = r.store.where("resources", x -> Store.like(x, r.str("keyword"), "title", "suit_course_arr")
                    && Store.eq(x, "type", r.str("type")) && Store.eq(x, "discipline_id", r.str("discipline_id")));
            JsonObject page = Store.paged(HomeRoutes.views(found, "cover", "id", "remarks", "storage_uri", "suit_course_arr", "title", "type", "view_num").stream().map(v -> located(r, v)).toList(), r);
            JsonObject data = new JsonObject();
            data.add("cxRes", page.remove("data"));
            data.add("baiDuRes", new JsonArray());
            page.add("data", data);
            return page;
        });
        s.on("app/v4.Resource/resourceDetails", r -> {
            JsonObject x = r.store.need("resources", r.needInt("resource_id"));
            JsonObject v = Store.view(x, "brief", "suit_obj_name", "suit_course_arr", "cover", "title", "type=type_name", "type_id=type", "need_apply=needApply", "storage_uri");
            JsonObject apply = application(r, i(x, "id"));
            v.addProperty("apply_id", apply == null ? 0 : i(apply, "id"));
            v.addProperty("is_apply", apply == null ? 0 : 1);
            v.addProperty("is_collect", MineRoutes.collected(r, 2, i(x, "id")) ? 1 : 0);
            boolean open = i(x, "needApply") == 0 || (apply != null && i(apply, "handleStatus") == 1);
            v.addProperty("is_oneline_view", open ? 1 : 0);
            v.addProperty("storage_uri", open ? r.address(s(x, "storage_uri")) : "");
            return v;
        });
        s.on("app/v4.Resource/addViewNum", r -> {
            JsonObject x = r.store.need("resources", r.needInt("resource_id"));
            x.addProperty("view_num", i(x, "view_num") + 1);
            return new JsonObject();
        });
        s.on("app/v4.Resource/applyRescource", r -> {
            JsonObject u = r.user();
            // model 1: the teacher's own request (what, for which course, to the presses chosen), naming no resource
            JsonObject x = r.integer("model", 0) == 1 && r.str("resource_id") == null ? null : r.store.need("resources", r.needInt("resource_id"));
            if (x != null && application(r, i(x, "id")) != null) throw new ApiError(400, "您已申请过该资源");
            String email = r.need("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "邮箱格式不正确");
            JsonObject a = new JsonObject();
            a.add("user_id", u.get("teacher_id"));
            if (x != null) a.add("resource_id", x.get("id"));
            else {
                // the class a book's details name (its book type), else the category chosen in the picker
                JsonObject book = r.store.where("books", b -> s(b, "ISBN").equals(r.str("isbn")) && String.valueOf(i(b, "book_type_id")).equals(r.str("discipline_id"))).stream().findFirst().orElse(null);
                JsonObject kind = book != null ? r.store.byId("book_types", i(book, "book_type_id")) : r.store.byId("textbook_classes", r.needInt("discipline_id"));
                a.addProperty("resource_id", 0);
                a.addProperty("title", r.need("content"));
                a.addProperty("suit_course", r.need("suit_course"));
                a.addProperty("suit_obj_name", kind == null ? "" : s(kind, "title"));
                a.addProperty("remark", r.str("remark") == null ? "" : r.str("remark"));
                // the book it was asked for from (its details show it applied)
                a.addProperty("isbn", r.str("isbn") == null ? "" : r.str("isbn"));
                JsonArray presses = new JsonArray();
                if (r.str("press_id") != null) for (String id : r.str("press_id").split(",")) presses.add(i(r.store.need("presses", Integer.parseInt(id.trim())), "press_id"));
                a.add("presses", presses);
            }
            a.addProperty("email", email);
            a.addProperty("create_time", MineRoutes.now());
            a.addProperty("handleStatus", 0);
            a.addProperty("applyType", 1);
            int id = r.store.insert("resource_applies", a);
            a.addProperty("order_sn", String.format("R%08d", id));
            JsonObject sent = Store.result(id);
            sent.addProperty("apply_id", id);
            return sent;
        });
        s.on("app/v4.Resource/applyList", r -> {
            int uid = r.userId();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : r.store.where("resource_applies", a -> i(a, "user_id") == uid)) {
                JsonObject v = applied(r.store, a);
                v.add("create_time", a.get("create_time"));
                v.add("apply_id", a.get("id"));
                list.add(v);
            }
            return Store.paged(list, r);
        });
        s.on("app/v4.Resource/applyDetails", r -> {
            JsonObject a = r.store.need("resource_applies", r.needInt("apply_id"));
            if (i(a, "user_id") != r.userId()) throw ApiError.unknown("申请", r.str("apply_id"));
            JsonObject v = applied(r.store, a);
            for (String f : new String[] {"create_time", "order_sn", "email"}) v.add(f, a.get(f));
            v.add("apply_type", a.get("applyType"));
            v.add("is_handle", a.get("handleStatus"));
            JsonArray handles = new JsonArray();
            for (String press : s(v, "press_name").split("、")) {
                JsonObject h = new JsonObject();
                h.addProperty("press_name", press);
                h.add("status", a.get("handleStatus"));
                handles.add(h);
            }
            v.add("handle_list", handles);
            return v;
        });
        s.on("app/v4.Resource/sendToEmail", r -> {
            String email = r.need("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "邮箱格式不正确");
            String id = r.any("resource_id", "foreign_id", "bookId");
            if (id == null) throw ApiError.missing("resource_id");
            JsonObject mail = new JsonObject();
            mail.addProperty("user_id", r.userId());
            mail.addProperty("email", email);
            mail.addProperty("resource", id);
            mail.addProperty("time", MineRoutes.now());
            r.store.insert("mails", mail);
            return new JsonObject();
        });
        // comments on a resource (uuid), one level of replies under each
        s.on("app/v4.flash/getFlashCommentList", r -> {
            String uuid = r.need("uuid");
            return Store.paged(r.store.where("comments", c -> s(c, "uuid").equals(uuid) && i(c, "parent_id") == 0 && i(c, "status") == 1).stream().map(c -> {
                JsonObject v = commentView(r, c);
                v.addProperty("reply_count", r.store.where("comments", x -> i(x, "parent_id") == i(c, "id") && i(x, "status") == 1).size());
                return v;
            }).toList(), r);
        });
        s.on("app/v4.flash/getFlashChildCommentList", r -> {
            JsonObject parent = r.store.need("comments", r.needInt("parent_id"));
            JsonObject page = Store.paged(r.store.where("comments", x -> i(x, "parent_id") == i(parent, "id") && i(x, "status") == 1).stream().map(c -> {
                JsonObject v = commentView(r, c);
                for (String f : new String[] {"reply_user_id", "reply_user_name", "reply_role_type"}) v.add(f, c.get(f));
                v.addProperty("is_reply_parent", i(c, "reply_user_id") == i(parent, "user_id") ? 1 : 0);
                return v;
            }).toList(), r);
            page.add("parent_info", commentView(r, parent));
            // the older quick-book screen reads the replies under child_list
            page.add("child_list", page.get("data").deepCopy());
            return page;
        });
        s.on("app/flash/editComment", r -> {
            JsonObject u = r.user();
            String text = r.need("comment");
            JsonObject c = new JsonObject();
            int parent = r.integer("parent_id", 0);
            if (parent != 0) {
                JsonObject p = r.store.need("comments", parent);
                c.add("uuid", p.get("uuid"));
                JsonObject to = r.store.byId("users", r.integer("reply_user_id", i(p, "user_id")));
                c.addProperty("reply_user_id", to == null ? i(p, "user_id") : i(to, "teacher_id"));
                c.addProperty("reply_user_name", to == null ? s(p, "user_name") : s(to, "teacher_name"));
                c.addProperty("reply_role_type", r.integer("reply_role_type", 1));
            } else {
                c.addProperty("uuid", r.need("uuid"));
            }
            c.addProperty("type", r.integer("type", 1));
            c.addProperty("parent_id", parent);
            c.add("user_id", u.get("teacher_id"));
            c.add("user_name", u.get("teacher_name"));
            c.add("img", u.get("img"));
            c.addProperty("school_name", AccountRoutes.schoolName(r.store, i(u, "school_id")));
            c.addProperty("role_type", 1);
            c.addProperty("comment", text);
            c.addProperty("add_time", System.currentTimeMillis() / 1000);
            c.addProperty("status", 1);
            c.add("likes", new JsonArray());
            int id = r.store.insert("comments", c);
            JsonObject o = MineRoutes.finishTask(r.store, u, 0);
            o.addProperty("list_id", id);
            return o;
        });
        s.on("app/flash/likeComment", r -> {
            int uid = r.userId();
            JsonObject c = r.store.need("comments", r.needInt("id"));
            JsonArray likes = c.getAsJsonArray("likes");
            if (BooklistRoutes.contains(likes, uid)) likes.remove(new com.google.gson.JsonPrimitive(uid)); else likes.add(uid);
            return new JsonObject();
        });
        s.on("app/flash/deleteComment", r -> {
            JsonObject c = r.store.need("comments", r.needInt("id"));
            if (i(c, "user_id") != r.userId()) throw new ApiError(403, "只能删除自己的评论");
            c.addProperty("status", 0);
            return new JsonObject();
        });
        // sample books
        s.on("app/style_book/getBookDetail", r -> {
            JsonObject u = r.user();
            String isbn = r.need("isbn");
            JsonObject b = r.store.all("books").stream().filter(x -> s(x, "ISBN").equals(isbn)).findFirst().orElseThrow(() -> ApiError.unknown("教材", isbn));
            JsonObject o = new JsonObject();
            JsonObject list = Store.view(b, "ISBN", "book_name", "author", "press_id", "original_price", "cover", "press_name", "publish_date");
            list.addProperty("once_apply_max_sum", 2);
            list.addProperty("is_valid", i(b, "is_stylebook"));
            // the samples are paper copies, a book's digital edition aside
            list.addProperty("digitalBookFlag", 0);
            o.add("list", list);
            JsonObject t = Store.view(u, "teacher_name", "mobile", "professor", "position", "school_id", "course_name", "gb_major_name=major_name");
            t.addProperty("professor_name", MineRoutes.codeName(r.store, "professor", i(u, "professor")));
            t.addProperty("position_name", MineRoutes.codeName(r.store, "position", i(u, "position")));
            t.addProperty("school_name", AccountRoutes.schoolName(r.store, i(u, "school_id")));
            JsonObject f = r.store.byId("faculties", i(u, "faculty_id"));
            t.addProperty("faculty_name", f == null ? "" : s(f, "faculty_name"));
            o.add("teacher", t);
            JsonObject a = r.store.where("addresses", x -> i(x, "user_id") == i(u, "teacher_id") && i(x, "default_address") == 1).stream().findFirst().orElse(null);
            if (a != null) {
                JsonObject d = Store.view(a, "id", "name", "mobile", "province_id", "city_id", "district_id", "address", "is_default=default_address");
                JsonObject names = PointsRoutes.addressView(r.store, a);
                for (String n : new String[] {"province_name", "city_name", "district_name"}) d.add(n, names.get(n));
                o.add("default_address", d);
            }
            o.add("professor", codeList(r.store, "professor"));
            o.add("position", codeList(r.store, "position"));
            o.addProperty("press_apply_tip_str", "");
            return o;
        });
        s.on("app/style_book/getPressRequire", r -> {
            JsonObject p = r.store.need("presses", r.needInt("press_id"));
            return p.has("apply_require") ? p.get("apply_require") : new JsonObject();
        });
        s.on("app/style_book/appendStyleBook", r -> {
            JsonObject u = r.user();
            String isbn = r.need("isbn");
            JsonObject b = r.store.all("books").stream().filter(x -> s(x, "ISBN").equals(isbn)).findFirst().orElseThrow(() -> ApiError.unknown("教材", isbn));
            if (i(b, "is_stylebook") != 1) throw new ApiError(400, "该教材暂不提供样书");
            int sum = r.needInt("book_sum");
            if (sum < 1 || sum > 2) throw new ApiError(400, "每次最多申请2本");
            boolean open = !r.store.where("style_applies", a -> i(a, "teacher_id") == i(u, "teacher_id") && i(a, "book_id") == i(b, "book_id") && i(a, "status") == 0).isEmpty();
            if (open) throw new ApiError(400, "该教材的样书申请正在审核中");
            JsonObject address = r.store.need("addresses", r.needInt("my_address_id"));
            if (i(address, "user_id") != i(u, "teacher_id")) throw ApiError.unknown("地址", r.str("my_address_id"));
            JsonObject a = new JsonObject();
            a.add("teacher_id", u.get("teacher_id"));
            a.add("book_id", b.get("book_id"));
            a.add("press_id", b.get("press_id"));
            a.addProperty("book_sum", sum);
            a.addProperty("course_name", r.need("course_name"));
            a.addProperty("purpose", r.str("purpose") == null ? "" : r.str("purpose"));
            a.addProperty("remark", r.str("remark") == null ? "" : r.str("remark"));
            a.add("address_id", address.get("id"));
            // the press's own questions (getPressRequire), answered under their names
            JsonObject press = r.store.need("presses", i(b, "press_id"));
            JsonObject answers = new JsonObject();
            if (press.has("apply_require")) {
                for (String k : press.getAsJsonObject("apply_require").getAsJsonObject("stylebook_required").keySet()) {
                    if (r.str(k) != null) answers.addProperty(k, r.str(k));
                }
            }
            a.add("press_required", answers);
            a.addProperty("status", 0);
            a.addProperty("adddate", MineRoutes.now());
            a.addProperty("updatedate", MineRoutes.now());
            int id = r.store.insert("style_applies", a);
            a.addProperty("order_sn", String.format("S%08d", id));
            MineRoutes.finishTask(r.store, u, BooklistRoutes.taskId(r.store, "apply_sample"));
            return Store.result(id);
        });
        // type: 1 the paper samples (the applications kept here), 2 the digital ones (none are kept); status, when sent,
        // keeps the applications in that state
        s.on("app/style_book/getMyStyleBook", r -> {
            int uid = r.userId();
            int type = r.integer("type", 0);
            String status = r.str("status");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : r.store.where("style_applies", a -> i(a, "teacher_id") == uid && type != 2
                    && (status == null || status.isEmpty() || s(a, "status").equals(status)))) {
                JsonObject b = r.store.need("books", i(a, "book_id"));
                JsonObject v = Store.view(b, "author", "book_id", "book_name", "cover", "ISBN", "press_name", "publish_date", "uniqueCode=uniq_code");
                for (String f : new String[] {"id", "adddate", "book_sum", "status"}) v.add(f, a.get(f));
                v.addProperty("status_name", APPLY_STATUS[i(a, "status")]);
                list.add(v);
            }
            JsonObject page = Store.paged(list, r);
            JsonObject o = new JsonObject();
            JsonObject p = new JsonObject();
            p.add("count", page.get("total"));
            p.addProperty("curPage", String.valueOf(r.page()));
            p.add("limit", page.get("per_page"));
            p.add("total_page", page.get("last_page"));
            o.add("page", p);
            o.add("list", page.get("data"));
            return o;
        });
        s.on("app/style_book/getStyleBookDetail", r -> {
            // an application the store doesn't hold (removed) answers an empty list, not an error
            String id = r.any("apply_id", "id");
            if (id != null && !id.equals("0") && r.store.byId("style_applies", Integer.parseInt(id)) == null) return new JsonArray();
            JsonObject a = ownApply(r);
            JsonObject b = r.store.need("books", i(a, "book_id"));
            JsonObject v = Store.view(b, "press_id", "book_name", "ISBN", "author", "publish_time", "cover", "press_name", "original_price");
            for (String f : new String[] {"updatedate", "adddate", "order_sn", "teacher_id", "status", "book_sum", "remark"}) v.add(f, a.get(f));
            v.addProperty("status_name", APPLY_STATUS[i(a, "status")]);
            v.add("applyCourseName", a.get("course_name"));
            v.add("applyPurpose", a.get("purpose"));
            JsonObject u = r.store.need("users", i(a, "teacher_id"));
            v.add("teacher_name", u.get("teacher_name"));
            v.add("tel", u.get("mobile"));
            JsonObject address = r.store.byId("addresses", i(a, "address_id"));
            if (address != null) {
                JsonObject names = PointsRoutes.addressView(r.store, address);
                v.add("receive_name", address.get("name"));
                v.add("receive_mobile", address.get("mobile"));
                v.addProperty("post_address", s(names, "province_name") + s(names, "city_name") + s(names, "district_name") + s(address, "address"));
            }
            v.addProperty("logistics", "");
            v.addProperty("handle_remark", "");
            v.addProperty("digitalBookFlag", 0);
            JsonArray list = new JsonArray();
            list.add(v);
            return list;
        });
        s.on("app/style_book/revokeMyStylebook", r -> {
            JsonObject a = ownApply(r);
            if (i(a, "status") != 0) throw new ApiError(400, "只能撤回待审核的申请");
            a.addProperty("status", 3);
            a.addProperty("updatedate", MineRoutes.now());
            return new JsonObject();
        });
        s.on("app/style_book/getStyleBookReason", r -> Store.array(r.store.where("code_tables", c -> s(c, "table").equals("apply_reason"))));
        // the presses' recommendations to the teacher (new books, sample books, resources)
        s.on("app/v5.press/getPressResourceRecommendData", r -> Store.paged(r.store.where("press_recommends", p -> Store.eq(p, "type", r.str("type"))).stream().map(p -> {
            JsonObject v = Store.view(p, "readStatus", "link_id", "typeId", "press_name", "pushTime");
            JsonArray books = new JsonArray();
            p.getAsJsonArray("books").forEach(id -> {
                JsonObject bv = Store.view(r.store.need("books", id.getAsInt()), "book_id", "ISBN", "uniq_code", "book_type", "cover", "author", "book_name", "press_id");
                bv.add("pushTime", p.get("pushTime"));
                bv.addProperty("apply_id", 0);
                books.add(bv);
            });
            v.add("book_list", books);
            return v;
        }).toList(), r));
        s.on("app/v5.press/getPressRecommendBookSupportResource", r -> bookResources(r.store, r.needInt("bookId")).stream().map(x -> Store.view(x, "resourceName=title")).toList());
        s.on("app/v4.Index/msgNum", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("unread", r.store.where("press_recommends", p -> i(p, "readStatus") == 0).size());
            return o;
        });
        ReplyRoutes.register(s);
    }

    static List<JsonObject> bookResources(Store store, int bookId) {
        return store.where("resources", x -> BooklistRoutes.contains(x.getAsJsonArray("books"), bookId));
    }

    /** What an application asks for: the resource it names, or the teacher's own request with the presses it went to. */
    private static JsonObject applied(Store store, JsonObject a) {
        if (i(a, "resource_id") != 0) {
            return Store.view(store.need("resources", i(a, "resource_id")), "cover", "title", "suit_obj_name", "suit_course=suit_course_arr", "press_name");
        }
        JsonObject v = Store.view(a, "title", "suit_obj_name", "suit_course");
        v.addProperty("cover", "");
        List<String> presses = new ArrayList<>();
        a.getAsJsonArray("presses").forEach(p -> presses.add(s(store.need("presses", p.getAsInt()), "press_name")));
        v.addProperty("press_name", String.join("、", presses));
        return v;
    }

    /** The resource's file at its whole address on this server. */
    private static JsonObject located(Req r, JsonObject v) {
        v.addProperty("storage_uri", r.address(s(v, "storage_uri")));
        return v;
    }

    private static JsonObject application(Req r, int resourceId) {
        int uid = r.integer("user_id", 0);
        return r.store.where("resource_applies", a -> i(a, "user_id") == uid && i(a, "resource_id") == resourceId).stream().findFirst().orElse(null);
    }

    private static JsonObject commentView(Req r, JsonObject c) {
        JsonObject v = Store.view(c, "add_time", "comment", "id", "img", "parent_id", "role_type", "school_name", "status", "user_id", "user_name");
        v.addProperty("comment_like_sum", c.getAsJsonArray("likes").size());
        v.addProperty("sort", "");
        return v;
    }

    private static JsonArray codeList(Store store, String table) {
        JsonArray a = new JsonArray();
        store.where("code_tables", c -> s(c, "table").equals(table)).forEach(c -> a.add(Store.view(c, "key", "value=name")));
        return a;
    }

    private static JsonObject ownApply(Req r) {
        String id = r.any("apply_id", "id");
        if (id == null) throw ApiError.missing("apply_id");
        // the book details open the teacher's application by the book's isbn, with apply_id 0: her latest one
        if (id.equals("0") && r.str("isbn") != null) {
            return r.store.where("style_applies", a -> i(a, "teacher_id") == r.userId()
                    && s(r.store.need("books", i(a, "book_id")), "ISBN").equals(r.str("isbn")))
                    .stream().reduce((x, y) -> y).orElseThrow(() -> ApiError.unknown("申请", id));
        }
        JsonObject a = r.store.need("style_applies", Integer.parseInt(id));
        if (i(a, "teacher_id") != r.userId()) throw ApiError.unknown("申请", id);
        return a;
    }
}
