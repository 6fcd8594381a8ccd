package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;

/**
 * Book replies: a dealer reports that a course's book can't be supplied and proposes another; the
 * teacher waits for the original, agrees to the replacement, replaces it with a book of their own,
 * cancels the order, or revokes an earlier answer.
 */
final class ReplyRoutes {

    private ReplyRoutes() {
    }

    /** What each answer turns the reply into. */
    private static final Map<String, String> ANSWERS = Map.of("wait_origin", "等待原书", "agree_replace", "同意替换",
            "self_replace", "自选替换", "cancel_order", "取消订单");
    private static final String[] PENDING_OPS = {"wait_origin", "agree_replace", "self_replace", "cancel_order"};

    static void register(BackendServer s) {
        s.on("app/v5.BookReply/getBookReplyScreenData", r -> {
            JsonObject o = new JsonObject();
            o.add("dealerList", screen(r.store, "dealer", "dealer_id"));
            o.add("typeList", screen(r.store, "reply_type", "type"));
            o.add("auditList", screen(r.store, "audit", "audit_status"));
            return o;
        });
        s.on("app/v5.BookReply/getBookReplyList", r -> {
            int uid = r.userId();
            // batch_id 0 (or none): the current semester, which the reply names
            JsonObject batch = r.integer("batch_id", 0) == 0 ? r.store.all("batches").get(0) : r.store.need("batches", r.needInt("batch_id"));
            List<JsonObject> list = r.store.where("book_replies", x -> i(x, "teacher_id") == uid && i(x, "batch_id") == i(batch, "id")
                    && Store.eq(x, "dealer_id", r.str("dealer_id")) && Store.eq(x, "type", r.str("type")) && i(x, "audit_status") == r.integer("audit_status", i(x, "audit_status")));
            JsonObject page = Store.paged(list.stream().map(ReplyRoutes::item).toList(), r);
            page.add("batch_name", batch.get("batch_name"));
            page.add("batch_id", batch.get("id"));
            return page;
        });
        s.on("app/v5.BookReply/getBookReplyDetails", r -> {
            JsonObject x = own(r);
            JsonObject o = new JsonObject();
            JsonObject info = Store.view(x, "auditStatusTxt", "type_name", "dealerName", "create_time", "content", "remark");
            info.addProperty("auditStatusName", s(x, "auditStatusTxt"));
            o.add("back2Info", info);
            o.add("auditDetail", x.get("audit").deepCopy());
            o.add("logList", x.get("logs").deepCopy());
            o.add("enableOperation", operations(x));
            return o;
        });
        s.on("app/v5.BookReply/handleBookReply", r -> {
            JsonObject x = own(r);
            String op = r.need("op_action");
            boolean allowed = false;
            for (var e : operations(x)) allowed |= s(e.getAsJsonObject(), "op_action").equals(op);
            if (!allowed) throw new ApiError(400, "当前状态不能进行该操作");
            // a replacement of the teacher's own becomes the reply's new book; a revoke brings back the dealer's
            if (op.equals("self_replace")) {
                JsonObject b = r.store.need("books", r.needInt("new_book_id"));
                x.add("dealerBook", Store.view(x, "newBookName", "new_isbn"));
                x.add("newBookName", b.get("book_name"));
                x.add("new_isbn", b.get("ISBN"));
            } else if (op.equals("revoke") && x.has("dealerBook")) {
                JsonObject d = x.remove("dealerBook").getAsJsonObject();
                x.add("newBookName", d.get("newBookName"));
                x.add("new_isbn", d.get("new_isbn"));
            }
            String text = op.equals("revoke") ? "待处理" : ANSWERS.get(op);
            x.addProperty("audit_status", op.equals("revoke") ? 0 : 1);
            x.addProperty("auditStatusTxt", text);
            x.addProperty("answer", op.equals("revoke") ? "" : op);
            JsonObject log = new JsonObject();
            log.addProperty("remark", op.equals("revoke") ? "撤回处理" : text);
            log.add("user_name", r.user().get("teacher_name"));
            log.addProperty("addtime", MineRoutes.now());
            x.getAsJsonArray("logs").add(log);
            return new JsonObject();
        });
        s.on("app/v5.BookReply/searchBook", r -> Store.paged(r.store.where("books", b -> Store.like(b, r.str("keyword"), "book_name", "ISBN", "author"))
                .stream().map(b -> {
                    JsonObject v = Store.view(b, "id=book_id", "awards=award_detail", "showBookPrice=original_price", "showBookName=book_name", "showBookCover=cover");
                    v.addProperty("rawText", s(b, "book_name") + " " + s(b, "ISBN") + " " + s(b, "press_name"));
                    return v;
                }).toList(), r));
        // 1: the field is required
        s.on("app/v5.BookReply/getParamsOfAddBook", r -> {
            JsonObject o = new JsonObject();
            for (String f : new String[] {"book_name", "ISBN", "author", "press_id"}) o.addProperty(f, 1);
            for (String f : new String[] {"book_version", "publish_time", "original_price", "cover", "cip_page"}) o.addProperty(f, 0);
            return o;
        });
        s.on("app/v5.BookReply/addBook", r -> {
            JsonObject p = r.store.need("presses", r.needInt("press_id"));
            String isbn = r.need("ISBN");
            if (!r.store.where("books", b -> s(b, "ISBN").equals(isbn)).isEmpty()) throw new ApiError(400, "该ISBN的教材已存在");
            JsonObject b = new JsonObject();
            b.addProperty("ISBN", isbn);
            b.addProperty("book_name", r.need("book_name"));
            b.addProperty("author", r.need("author"));
            for (String f : new String[] {"book_version", "original_price", "cover", "cip_page"}) b.addProperty(f, r.str(f) == null ? "" : r.str(f));
            b.addProperty("publish_time", r.integer("publish_time", 0));
            // 1: the book is for the adding teacher's school only
            b.addProperty("is_school_use", r.integer("is_school_use", 0));
            b.addProperty("award_detail", "");
            b.add("press_id", p.get("press_id"));
            b.add("press_name", p.get("press_name"));
            b.addProperty("selfEditFlag", 1);
            b.addProperty("created_by", r.userId());
            int id = r.store.insert("books", b);
            JsonObject o = new JsonObject();
            o.addProperty("book_id", id);
            o.addProperty("id", id);
            return o;
        });
        // the attributes a course's chosen book gets: pageType 1 asks for them, 0 when they are given
        s.on("app/v5.Book/getParamsOfAddBookAttribute", r -> {
            String code = r.need("course_code");
            boolean given = !r.store.where("book_attributes", a -> s(a, "course_code").equals(code) && i(a, "teacher_id") == r.userId()).isEmpty();
            JsonObject o = new JsonObject();
            o.addProperty("pageType", given ? 0 : 1);
            o.addProperty("params", "book_type,book_domain,book_feature,use_age,is_first_select,first_select_time,book_type_award");
            return o;
        });
        s.on("app/v5.Book/addBookAttribute", r -> {
            JsonObject b = r.store.need("books", r.needInt("book_id"));
            JsonObject a = new JsonObject();
            a.addProperty("teacher_id", r.userId());
            a.add("book_id", b.get("book_id"));
            a.addProperty("course_code", r.str("course_code") == null ? "" : r.str("course_code"));
            for (String f : new String[] {"book_type", "book_domain", "book_feature", "use_age", "is_first_select", "first_select_time", "book_type_award"}) {
                a.addProperty(f, r.str(f) == null ? "" : r.str(f));
            }
            r.store.insert("book_attributes", a);
            return new JsonObject();
        });
    }

    private static JsonObject own(Req r) {
        String ids = r.need("ids");
        JsonObject x = r.store.all("book_replies").stream().filter(b -> s(b, "ids").equals(ids)).findFirst().orElseThrow(() -> ApiError.unknown("回告", ids));
        if (i(x, "teacher_id") != r.userId()) throw ApiError.unknown("回告", ids);
        return x;
    }

    private static JsonArray operations(JsonObject x) {
        JsonArray ops = new JsonArray();
        String[] names = i(x, "audit_status") == 0 ? PENDING_OPS : new String[] {"revoke"};
        for (String n : names) {
            JsonObject op = new JsonObject();
            op.addProperty("op_action", n);
            op.addProperty("opTips", n.equals("cancel_order") ? "取消后该课程将不再订购此书" : n.equals("revoke") ? "撤回后可重新处理" : ANSWERS.get(n));
            ops.add(op);
        }
        return ops;
    }

    private static JsonObject item(JsonObject x) {
        JsonObject v = Store.view(x, "ids", "new_isbn", "type_name", "create_time", "course_name", "oldBookName", "oldIsbn", "dealerName", "newBookName",
                "auditStatusTxt");
        // the list tells a pending reply by this name
        v.addProperty("auditName", i(x, "audit_status") == 0 ? "未处理" : "已处理");
        v.add("enableOperation", operations(x));
        return v;
    }

    private static JsonObject screen(Store store, String table, String param) {
        JsonObject o = new JsonObject();
        o.add("child", Store.array(store.where("code_tables", c -> s(c, "table").equals(table)).stream()
                .map(c -> Store.view(c, "code=key", "showTitle=name")).toList()));
        o.addProperty("param", param);
        o.addProperty("selectPos", -1);
        return o;
    }
}
