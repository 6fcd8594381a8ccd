package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.fenvonix.backend.BackendServer.Page;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The web pages the app opens in its in-app browser (the paths its URL builders name): each a plain small page of
 * the data its query names, read from the store. Book rows call the page bridge the browser adds ("android") to open
 * the app's own book screen. Beside them, the exhibition pages' own calls: a school's results and the prize claim.
 */
final class WebRoutes {

    private WebRoutes() {
    }

    static void register(BackendServer s) {
        // books
        s.page("app/WebView/bookLinkRes", r -> {
            JsonObject b = r.store.need("books", r.needInt("book_id"));
            StringBuilder h = new StringBuilder(list("数字资源", r.store.where("resources", x -> has(x, "books", i(b, "book_id"))),
                    x -> esc(s(x, "title")) + " · " + esc(s(x, "type_name")) + " · " + esc(s(x, "press_name"))));
            h.append(list("数字教材", r.store.where("digital_books", x -> i(x, "book_id") == i(b, "book_id")),
                    x -> "《" + esc(s(x, "book_name")) + "》 " + esc(s(x, "author"))));
            return page(s(b, "book_name") + " 的数字资源", h.toString());
        });
        s.page("app/WebView/bookAiInterpretation", r -> {
            JsonObject b = r.store.need("books", r.needInt("book_id"));
            return page("AI解读：" + s(b, "book_name"), book(b) + "<h3>内容简介</h3><p>" + esc(s(b, "introduction"))
                    + "</p><h3>适用课程</h3><p>" + esc(s(b, "suit_course")) + "</p><h3>目录</h3><pre>" + esc(s(b, "catalog")) + "</pre>");
        });
        s.page("app/WebView/bookComparison", r -> {
            StringBuilder t = new StringBuilder("<table border=\"1\"><tr><th></th>");
            List<JsonObject> books = new ArrayList<>();
            for (String id : r.need("book_ids").split(",")) books.add(r.store.need("books", Integer.parseInt(id.trim())));
            books.forEach(b -> t.append("<th>").append(bookLink(b)).append("</th>"));
            String[][] rows = {{"作者", "author"}, {"出版社", "press_name"}, {"ISBN", "ISBN"}, {"出版时间", "publish_time"},
                {"层次", "book_level_name"}, {"定价", "original_price"}, {"选用学校数", "school_num"}, {"获奖", "award_detail"}};
            for (String[] row : rows) {
                t.append("<tr><th>").append(row[0]).append("</th>");
                books.forEach(b -> t.append("<td>").append(esc(s(b, row[1]))).append("</td>"));
                t.append("</tr>");
            }
            return page("教材对比", t.append("</table>").toString());
        });
        s.page("app/WebView/bookRanking", r -> {
            List<JsonObject> books = new ArrayList<>(r.store.all("books"));
            books.sort(Comparator.comparingInt((JsonObject b) -> -i(b, "school_num")));
            return page("教材选用排行榜", "<ol>" + String.join("", books.stream().map(b -> "<li>" + bookLink(b) + " · "
                    + i(b, "school_num") + "所学校选用</li>").toList()) + "</ol>");
        });
        s.page("app/WebView/shareBookDetails", r -> {
            JsonObject b = r.integer("book_id", 0) != 0 ? r.store.need("books", r.needInt("book_id"))
                    : r.store.all("books").stream().filter(x -> s(x, "ISBN").equals(r.need("isbn"))).findFirst().orElseThrow(() -> ApiError.unknown("教材", r.str("isbn")));
            return page(s(b, "book_name"), book(b) + "<p>" + esc(s(b, "introduction")) + "</p>");
        });
        s.page("app/v4.activityIndex/bookListDetails", r -> {
            JsonObject l = r.store.need("booklists", r.needInt("list_id"));
            return page(s(l, "title"), "<p>" + esc(s(l, "brief")) + "</p><p>" + esc(s(l, "label")) + " · " + i(l, "view_num") + "次浏览 · "
                    + i(l, "collect_num") + "人收藏</p>" + list("书目", ids(r.store, "books", l.getAsJsonArray("books")), WebRoutes::bookLink)
                    // adding books goes through the page bridge; collecting (or uncollecting) posts the signed-in user to the collect call
                    + "<p><a href=\"javascript:android.addBook2BookList(" + i(l, "id") + ")\">添加教材</a> · <a href=\"javascript:collect()\">收藏/取消收藏</a></p>"
                    + "<script>function collect(){var u=JSON.parse(android.getUserInfoV2());var x=new XMLHttpRequest();"
                    + "x.open('POST','../v5.BookList/collectBookList');x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                    + "x.onload=function(){location.reload();};x.send('token=web&list_id=" + i(l, "id") + "&user_id='+u.userId);}</script>");
        });
        // sample books the press lets teachers apply for on its own page: the book by its key, the applicant by the mobile
        s.page("app/WebView/applyStylebook", r -> {
            JsonObject b = r.store.all("books").stream().filter(x -> s(x, "uniq_code").equals(r.need("pk_id"))).findFirst()
                    .orElseThrow(() -> ApiError.unknown("样书", r.str("pk_id")));
            JsonObject u = r.store.all("users").stream().filter(x -> s(x, "mobile").equals(r.str("mobile"))).findFirst().orElse(null);
            JsonObject school = u == null ? null : r.store.byId("schools", i(u, "school_id"));
            return page("申请样书", book(b) + (u == null ? "<p>请先登录后申请</p>" : "<p>申请人：" + esc(s(u, "teacher_name")) + " · "
                    + esc(s(u, "mobile")) + (school == null ? "" : " · " + esc(s(school, "school_name"))) + "</p>"));
        });
        // files: the cloud's online preview and the PDF viewer show the file named
        BackendServer.Handler preview = r -> {
            String file = r.need("file");
            String name = file.substring(file.lastIndexOf('/') + 1);
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String shown = switch (ext) {
                case "png", "jpg", "jpeg", "gif", "webp" -> "<img src=\"" + esc(file) + "\" style=\"max-width:100%\">";
                case "mp4", "m3u8", "mov" -> "<video src=\"" + esc(file) + "\" controls style=\"max-width:100%\"></video>";
                default -> "<iframe src=\"" + esc(file) + "\" style=\"width:100%;height:80vh\"></iframe>";
            };
            return page(name, shown + "<p><a href=\"" + esc(file) + "\">" + esc(file) + "</a></p>");
        };
        s.page("app/WebView/filePreview", preview);
        s.page("pdfjs/web/viewer.html", preview);
        // e-books
        s.page("app/webView/shareEbook", r -> {
            JsonObject e = r.store.all("ebooks").stream().filter(x -> s(x, "uniq_code").equals(r.need("code"))).findFirst()
                    .orElseThrow(() -> ApiError.unknown("电子书", r.str("code")));
            return page(s(e, "title"), "<p>" + esc(s(e, "author")) + " · " + esc(s(e, "press_name")) + " · ￥" + esc(Double.parseDouble(s(e, "discount_price")) > 0 ? s(e, "discount_price") : s(e, "price"))
                    + "</p><p>" + esc(s(e, "brief")) + "</p>");
        });
        s.page("app/webView/ebookInviteApp", r -> {
            JsonObject u = r.store.need("users", r.needInt("user_id"));
            List<JsonObject> hot = new ArrayList<>(r.store.all("ebooks"));
            hot.sort(Comparator.comparingInt((JsonObject e) -> -i(e, "sale_num")));
            return page("邀请好友", "<p>" + esc(s(u, "teacher_name")) + " 邀请你一起读书：注册后可领取30天免费阅读权益。</p>"
                    + list("热门电子书", hot, e -> "《" + esc(s(e, "title")) + "》 " + esc(s(e, "author"))));
        });
        s.page("app/webView/ebookPrize", r -> {
            JsonObject u = r.user();
            String rights = s(u, "ebook_equities_end");
            return page("我的奖品", (rights.isEmpty() ? "<p>暂无阅读权益</p>" : "<p>免费阅读权益有效期至" + esc(rights) + "</p>")
                    + list("电子书优惠券", r.store.where("coupons", c -> i(c, "user_id") == i(u, "teacher_id") && i(c, "good_type") == PayRoutes.EBOOK),
                    c -> esc(s(c, "title")) + " · ￥" + esc(s(c, "amount")) + " · 有效期至" + esc(s(c, "expiry_date"))));
        });
        s.page("app/WebView/getSubsidy", r -> {
            JsonObject u = r.user();
            return page("选书补贴", "<p>" + esc(s(u, "teacher_name")) + "，您的剩余补贴：￥" + esc(s(u, "surplus_subsidy")) + "</p>");
        });
        // the course centre: joining a class by its key, a course's discussions
        s.page("app/WebView/joinClass", r -> {
            JsonObject c = r.store.all("school_classes").stream().filter(x -> s(x, "class_code").equals(r.need("class_key"))).findFirst()
                    .orElseThrow(() -> ApiError.unknown("班级", r.str("class_key")));
            JsonObject teacher = r.store.byId("users", i(c, "teacher_id"));
            JsonObject school = r.store.byId("schools", i(c, "school_id"));
            return page("加入班级", "<p>" + esc(s(c, "class_name")) + "（" + (school == null ? "" : esc(s(school, "school_name"))) + "）</p><p>教师："
                    + (teacher == null ? "" : esc(s(teacher, "teacher_name"))) + " · " + r.store.where("students", x -> i(x, "class_id") == i(c, "class_id")).size()
                    + "名学生</p><p>班级密钥：" + esc(s(c, "class_code")) + "</p>");
        });
        s.page("app/WebView/discussed", r -> {
            JsonObject c = r.store.need("courses", r.needInt("data_id"));
            return page(s(c, "course_name") + " · 讨论", list("讨论", r.store.where("discussions", d -> i(d, "course_id") == i(c, "id")),
                    d -> esc(s(d, "title")) + " · " + esc(s(d, "timeStr")) + " · " + i(d, "involvedLeaderNum") + "人参与" + (i(d, "status") == 2 ? " · 已结束" : "")));
        });
        s.page("app/WebView/discussed_details", r -> {
            JsonObject d = r.store.need("discussions", r.needInt("discuss_id"));
            if (i(d, "course_id") != r.integer("data_id", i(d, "course_id"))) throw ApiError.unknown("讨论", r.str("discuss_id"));
            return page(s(d, "title"), "<p>" + esc(s(d, "timeStr")) + " · " + i(d, "involvedLeaderNum") + "人参与 · "
                    + (i(d, "status") == 2 ? "已结束" : "进行中") + "</p>");
        });
        // the touring exhibitions of books: all of them, one at a school, one press's part, a school's results, more books
        s.page("app/v4.activityIndex/index", r -> page("巡展活动", list("活动", r.store.all("activities"), a -> "<a href=\"activitySchool?activity_id="
                + i(a, "id") + "\">" + esc(s(a, "title")) + "</a> · " + esc(s(a, "start_date")) + "至" + esc(s(a, "end_date")))));
        s.page("app/v4.activityIndex/activitySchool", r -> {
            JsonObject a = r.store.need("activities", r.needInt("activity_id"));
            int id = i(a, "id");
            return page(s(a, "title"), "<p>" + esc(s(a, "brief")) + "</p><p>" + esc(s(a, "start_date")) + "至" + esc(s(a, "end_date")) + "</p>"
                    + list("参展出版社", ids(r.store, "presses", a.getAsJsonArray("press_ids")), p -> "<a href=\"pressActivityIndex?activity_id=" + id
                    + "&press_id=" + i(p, "press_id") + "\">" + esc(s(p, "press_name")) + "</a>")
                    + list("巡展学校", ids(r.store, "schools", a.getAsJsonArray("school_ids")), sc -> "<a href=\"javascript:android.checkSchoolTeachingAchievementsAction('"
                    + id + "','" + i(sc, "school_id") + "')\">" + esc(s(sc, "school_name")) + "</a>")
                    + list("参展教材", ids(r.store, "books", a.getAsJsonArray("book_ids")), WebRoutes::bookLink)
                    + "<p><a href=\"javascript:android.checkMoreTextbookAction('" + id + "',1)\">更多教材</a></p>");
        });
        s.page("app/v4.activityIndex/pressActivityIndex", r -> {
            JsonObject p = r.store.need("presses", r.needInt("press_id"));
            JsonObject a = r.str("activity_id") == null ? null : r.store.need("activities", r.needInt("activity_id"));
            return page(s(p, "press_name"), (a == null ? "" : "<p>" + esc(s(a, "title")) + "</p>") + "<p>" + esc(s(p, "brief")) + "</p><p>"
                    + esc(s(p, "contact")) + "</p>" + list("教材", r.store.where("books", b -> i(b, "press_id") == i(p, "press_id")
                    && (a == null || has(a, "book_ids", i(b, "book_id")))), WebRoutes::bookLink));
        });
        s.page("app/v4.activityIndex/schoolDetail", r -> {
            JsonObject sc = r.store.need("schools", r.needInt("school_id"));
            return page(s(sc, "school_name") + " · 教学成果", list("选用教材", r.store.where("books", b -> has(b, "used_schools", i(sc, "school_id"))), WebRoutes::bookLink)
                    + list("课程", r.store.where("courses", c -> i(c, "school_id") == i(sc, "school_id")), c -> esc(s(c, "course_name")) + " · " + esc(s(c, "course_type"))));
        });
        // a school's results in an exhibition: the exhibition's books the school uses
        s.on("app/v4.activityIndex/schoolDetails", r -> {
            JsonObject a = r.store.need("activities", r.needInt("activity_id"));
            int school = r.store.need("schools", r.needInt("school_id")).get("school_id").getAsInt();
            if (!has(a, "school_ids", school)) throw ApiError.unknown("巡展学校", school);
            JsonObject o = new JsonObject();
            o.addProperty("banner", s(a, "banner"));
            o.addProperty("banner_type", i(a, "banner_type"));
            o.add("book_list", Store.array(HomeRoutes.views(ids(r.store, "books", a.getAsJsonArray("book_ids")).stream()
                    .filter(b -> has(b, "used_schools", school)).toList(), "ISBN", "cover", "book_name")));
            return o;
        });
        // a prize the user won in an exhibition: where it goes (the address given, else the default one), and the claim
        s.on("app/v4.activityIndex/getAwards", r -> {
            JsonObject award = award(r);
            int uid = r.userId();
            JsonObject address = i(award, "address_id") != 0 ? r.store.byId("addresses", i(award, "address_id"))
                    : r.store.where("addresses", x -> i(x, "user_id") == uid && i(x, "default_address") == 1).stream().findFirst().orElse(null);
            JsonObject none = new JsonObject();
            none.addProperty("mobile", "");
            JsonObject o = new JsonObject();
            o.add("receive_address", address == null ? none : MineRoutes.addressItem(r.store, address));
            return o;
        });
        s.on("app/v4.activityIndex/confirmGetAwards", r -> {
            JsonObject award = award(r);
            if (i(award, "address_id") != 0) throw new ApiError(400, "奖品已领取");
            JsonObject address = r.store.need("addresses", r.needInt("address_id"));
            if (i(address, "user_id") != r.userId()) throw ApiError.unknown("地址", r.str("address_id"));
            award.addProperty("address_id", i(address, "id"));
            award.addProperty("receive_time", MineRoutes.now());
            return new JsonObject();
        });
        // tab 1: the exhibition's books, newest first; tab 2: those the school uses
        s.page("app/v4.activityIndex/moreBook", r -> {
            JsonObject a = r.store.need("activities", r.needInt("activity_id"));
            int school = r.integer("school_id", 0);
            List<JsonObject> books = new ArrayList<>(ids(r.store, "books", a.getAsJsonArray("book_ids")).stream()
                    .filter(b -> r.integer("tab_type", 1) != 2 || has(b, "used_schools", school)).toList());
            books.sort(Comparator.comparing((JsonObject b) -> s(b, "publish_time")).reversed());
            return page(s(a, "title") + " · 教材", list("教材", books, WebRoutes::bookLink));
        });
        // documents: agreements and notices, kept in the store by their path
        for (JsonObject d : s.store.all("documents")) {
            int id = i(d, "id");
            s.page("app/WebView/" + s(d, "path"), r -> {
                JsonObject doc = r.store.need("documents", id);
                return page(s(doc, "title"), "<p>" + esc(s(doc, "body")) + "</p>");
            });
        }
    }

    static Page page(String title, String body) {
        return new Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>");
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String list(String title, List<JsonObject> items, java.util.function.Function<JsonObject, String> row) {
        StringBuilder h = new StringBuilder("<h3>" + esc(title) + "</h3>");
        if (items.isEmpty()) return h.append("<p>暂无</p>").toString();
        h.append("<ul>");
        items.forEach(x -> h.append("<li>").append(row.apply(x)).append("</li>"));
        return h.append("</ul>").toString();
    }

    /** A book's name, which opens the app's book screen, with its author and press. */
    private static String bookLink(JsonObject b) {
        return "<a href=\"javascript:android.checkTextbookDetailAction1(" + i(b, "book_id") + ",'" + esc(s(b, "ISBN")) + "',0)\">《"
                + esc(s(b, "book_name")) + "》</a> " + esc(s(b, "author")) + " · " + esc(s(b, "press_name"));
    }

    private static String book(JsonObject b) {
        return "<p>" + bookLink(b) + "</p><p>ISBN " + esc(s(b, "ISBN")) + " · " + esc(s(b, "publish_time")) + " · " + esc(s(b, "book_level_name"))
                + " · ￥" + esc(s(b, "original_price")) + "</p>";
    }

    /** The signed-in user's prize named by support_id, won with the exhibition's press named by activity_press_id. */
    private static JsonObject award(Req r) {
        JsonObject award = r.store.byId("activity_awards", r.needInt("support_id"));
        if (award == null || i(award, "user_id") != r.userId() || i(award, "activity_press_id") != r.needInt("activity_press_id")) {
            throw ApiError.unknown("奖品", r.str("support_id"));
        }
        return award;
    }

    private static boolean has(JsonObject o, String field, int id) {
        JsonArray a = o.getAsJsonArray(field);
        if (a == null) return false;
        for (JsonElement e : a) {
            if (e.getAsInt() == id) return true;
        }
        return false;
    }

    private static List<JsonObject> ids(Store store, String collection, JsonArray ids) {
        List<JsonObject> items = new ArrayList<>();
        ids.forEach(id -> {
            JsonObject o = store.byId(collection, id.getAsInt());
            if (o != null) items.add(o);
        });
        return items;
    }
}
