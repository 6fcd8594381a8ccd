package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/** E-books (EPUB), electronic textbooks, online courses and the teachers' dynamics (short videos). */
final class ContentRoutes {

    private ContentRoutes() {
    }

    static final String[] EBOOK_ITEM = {"uniq_code", "title", "cover", "author", "price", "discount_price", "collect_num", "classify_title", "brief"};

    static void register(BackendServer s) {
        // e-books
        s.on("app/v5.Ebook/index", r -> {
            JsonObject o = new JsonObject();
            JsonArray banners = new JsonArray();
            r.store.where("ads", a -> s(a, "place").equals("ebook")).forEach(a -> banners.add(Store.view(a, "img_url", "target_type", "target_url")));
            o.add("banner_list", banners);
            o.add("classify_list", classify(r.store, "ebook_classes"));
            List<JsonObject> ebooks = r.store.all("ebooks");
            // a discount_price of "0.00": no discount
            o.add("special_sale_list", ebookItems(ebooks.stream().filter(e -> Double.parseDouble(s(e, "discount_price")) > 0
                    && Double.parseDouble(s(e, "discount_price")) < Double.parseDouble(s(e, "price"))).toList()));
            o.add("new_book_list", ebookItems(ebooks.stream().filter(e -> i(e, "is_new") == 1).toList()));
            o.add("hot_book_list", ebookItems(hot(ebooks)));
            int uid = r.integer("user_id", 0);
            List<JsonObject> offered = r.store.all("ebook_coupons");
            o.addProperty("show_coupon", offered.isEmpty() ? 0 : 1);
            o.add("coupon_list", Store.array(offered));
            JsonArray mine = new JsonArray();
            r.store.where("coupons", c -> i(c, "user_id") == uid && i(c, "good_type") == PayRoutes.EBOOK).forEach(c -> {
                JsonObject v = Store.view(c, "coupon_id=id", "title", "status", "coupon_type=type", "coupon_fee=amount", "coupon_mark=describe", "expiry_time=expiry_date");
                mine.add(v);
            });
            o.add("my_coupon_list", mine);
            int taskId = BooklistRoutes.taskId(r.store, "browse_ebook");
            o.addProperty("task_id", taskId);
            o.addProperty("task_points", taskId == 0 ? 0 : i(r.store.need("integral_tasks", taskId), "task_points"));
            o.addProperty("task_done", taskId != 0 && uid != 0 && MineRoutes.taskDone(r.store, uid, r.store.need("integral_tasks", taskId)) ? 1 : 0);
            return o;
        });
        s.on("app/v4.Ebook/index", r -> {
            JsonObject o = new JsonObject();
            o.add("hot_book_list", ebookItems(hot(r.store.all("ebooks"))));
            return o;
        });
        // order 1: newest, 2: most sold; price_order 1: cheapest first, 2: dearest first
        s.on("app/v4.Ebook/searchEbook", r -> {
            List<JsonObject> list = new ArrayList<>(r.store.where("ebooks", e -> Store.like(e, r.str("keyword"), "title", "author", "isbn")
                    && Store.eq(e, "classify_id", r.str("classify"))
                    && Store.eq(e, "sub_classify_id", r.str("classify_child"))
                    && Store.eq(e, "press_id", r.str("press_id"))));
            if (r.integer("order", 0) == 1) list.sort(Comparator.comparing((JsonObject e) -> s(e, "pub_date")).reversed());
            if (r.integer("order", 0) == 2) list.sort(Comparator.comparingInt((JsonObject e) -> -i(e, "sale_num")));
            if (r.integer("price_order", 0) != 0) {
                Comparator<JsonObject> byPrice = Comparator.comparingDouble(e -> Double.parseDouble(s(e, "price")));
                list.sort(r.integer("price_order", 1) == 1 ? byPrice : byPrice.reversed());
            }
            return Store.paged(HomeRoutes.views(list, EBOOK_ITEM), r);
        });
        // type 1: new books, 2: hot books, 3: on special sale
        s.on("app/v4.Ebook/moreEbook", r -> {
            List<JsonObject> all = r.store.all("ebooks");
            List<JsonObject> list = switch (r.integer("type", 1)) {
                case 2 -> hot(all);
                case 3 -> all.stream().filter(e -> Double.parseDouble(s(e, "discount_price")) > 0).toList();
                default -> all.stream().filter(e -> i(e, "is_new") == 1).toList();
            };
            return Store.paged(HomeRoutes.views(list, EBOOK_ITEM), r);
        });
        s.on("app/v4.Ebook/ebookDetails", r -> {
            JsonObject e = ebook(r);
            JsonObject o = new JsonObject();
            o.add("base_info", Store.view(e, "title", "cover", "author", "price", "discount_price", "classify_title", "classify_sub_title",
                    "press_name", "pub_date", "isbn", "brief"));
            JsonArray catalog = e.getAsJsonArray("catalog");
            o.add("catalog_list", catalog == null ? new JsonArray() : catalog.deepCopy());
            o.addProperty("catalog_count", catalog == null ? 0 : catalog.size());
            o.add("recommend_list", ebookItems(r.store.where("ebooks", x -> i(x, "classify_id") == i(e, "classify_id") && i(x, "id") != i(e, "id"))));
            o.addProperty("buy_stake", bought(r, e) ? 1 : 0);
            String end = equitiesEnd(r);
            o.addProperty("have_equities", end.isEmpty() ? 0 : 1);
            o.addProperty("equities_expire", !end.isEmpty() && end.compareTo(LocalDate.now().toString()) < 0 ? 1 : 0);
            // epoch seconds: the rights last through their end day
            o.addProperty("equities_end_time", end.isEmpty() ? "" : String.valueOf(LocalDate.parse(end).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
            o.addProperty("collect_stake", MineRoutes.collected(r, 6, i(e, "id")) ? 1 : 0);
            o.add("goods_id", e.get("goods_id"));
            return o;
        });
        s.on("app/v4.Ebook/collectEbook", r -> stake(MineRoutes.toggleCollect(r, 6, i(ebook(r), "id"))));
        // free reading rights: thirty days from the first claim
        s.on("app/v4.ebook/getFreeRights", r -> {
            JsonObject u = r.user();
            if (s(u, "ebook_equities_end").isEmpty()) u.addProperty("ebook_equities_end", LocalDate.now().plusDays(30).toString());
            JsonObject o = new JsonObject();
            o.add("etime", u.get("ebook_equities_end"));
            o.addProperty("etime_str", "有效期至" + s(u, "ebook_equities_end"));
            return o;
        });
        s.on("app/v4.ebook/getEbookUri", r -> {
            JsonObject e = ebook(r);
            String end = equitiesEnd(r);
            boolean rights = !end.isEmpty() && end.compareTo(LocalDate.now().toString()) >= 0;
            if (!bought(r, e) && !rights) throw new ApiError(400, "请先购买该电子书");
            // the book's file is served as an object of the stand-in's bucket; its address goes out AES-encrypted, the AES key RSA-encrypted
            String path = OssRoutes.BUCKET + "/ebook/epub_" + i(e, "id") + ".epub";
            r.store.objects.put(path, new Store.StoredObject(epub(s(e, "title")), "application/epub+zip"));
            try {
                KeyGenerator gen = KeyGenerator.getInstance("AES");
                gen.init(128);
                SecretKey aes = gen.generateKey();
                Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
                c.init(Cipher.ENCRYPT_MODE, aes);
                byte[] url = c.doFinal(r.address(path).getBytes(StandardCharsets.UTF_8));
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(EBOOK_PUBLIC_KEY))));
                JsonObject o = new JsonObject();
                o.addProperty("rsa_key", Base64.getEncoder().encodeToString(rsa.doFinal(aes.getEncoded())));
                o.addProperty("aes_key", Base64.getEncoder().encodeToString(url));
                return o;
            } catch (GeneralSecurityException ex) {
                throw new IllegalStateException(ex);
            }
        });
        s.on("app/v5.Ebook/getCoupon", r -> {
            JsonObject u = r.user();
            for (String id : r.need("coupon_ids").split(",")) {
                JsonObject offer = r.store.need("ebook_coupons", Integer.parseInt(id.trim()));
                boolean has = !r.store.where("coupons", c -> i(c, "user_id") == i(u, "teacher_id") && i(c, "offer_id") == i(offer, "id")).isEmpty();
                if (has) continue;
                JsonObject c = new JsonObject();
                c.addProperty("user_id", i(u, "teacher_id"));
                c.addProperty("offer_id", i(offer, "id"));
                c.add("title", offer.get("title"));
                c.add("amount", offer.get("coupon_fee"));
                c.add("type", offer.get("coupon_type"));
                c.addProperty("status", 1);
                c.add("describe", offer.get("coupon_mark"));
                c.add("expiry_date", offer.get("expiry_time"));
                c.addProperty("good_type", PayRoutes.EBOOK);
                r.store.insert("coupons", c);
            }
            return new JsonObject();
        });
        s.on("app/v4.goods/myOrder", r -> {
            int uid = r.userId();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : r.store.where("orders", o -> i(o, "user_id") == uid && i(o, "goods_type") == PayRoutes.EBOOK)) {
                JsonObject g = r.store.need("goods", i(order, "goods_id"));
                JsonObject v = Store.view(g, "goods_id=id", "title", "cover", "brief", "author", "price=fix_price", "discount_price=sale_price", "uniq_code");
                v.addProperty("status", PayRoutes.state(order));
                v.add("create_time", order.get("create_time"));
                v.add("last_order_id", order.get("order_id"));
                list.add(v);
            }
            return Store.paged(list, r);
        });
        s.on("app/v4.Ebook/classifyList", r -> classify(r.store, "ebook_classes"));
        // the same tree in the newer form (batch_list, child_list) and the older one (obj_list, sub_list)
        s.on("app/service/eBookIndex", r -> {
            JsonArray tree = classify(r.store, "textbook_classes");
            JsonObject o = Store.batch(Store.toList(tree));
            JsonArray older = new JsonArray();
            tree.forEach(g -> older.add(Store.view(g.getAsJsonObject(), "id", "title", "sub_list=child_list")));
            o.add("obj_list", older);
            return o;
        });
        s.on("app/v4.Ebook/getElectronicTextbookListBySubId", r -> Store.paged(HomeRoutes.views(r.store.where("e_textbooks",
                t -> Store.eq(t, "sub_id", r.str("sub_id")) && Store.like(t, r.str("keyword"), "book_name", "author")),
                "book_name", "ebook_url=ebookUrl", "author", "press_name", "cover"), r));
        // online courses
        s.on("app/v4.OnlineCourse/onlineCourseList", r -> {
            List<JsonObject> list = onlineSearch(r);
            JsonObject page = Store.paged(HomeRoutes.views(list, HomeRoutes.ONLINE_ITEM), r);
            JsonObject o = new JsonObject();
            List<JsonObject> all = r.store.all("online_courses");
            o.add("cxg_recommend_list", Store.array(HomeRoutes.views(all.stream().filter(c -> i(c, "is_recommend") == 1).toList(), HomeRoutes.ONLINE_ITEM)));
            o.add("classify_list", classify(r.store, "online_classes"));
            o.add("new_course_list", Store.array(HomeRoutes.views(all.stream().filter(c -> i(c, "is_new") == 1).toList(), HomeRoutes.ONLINE_ITEM)));
            o.add("bottom_list", page.get("data"));
            o.add("current_page", page.get("current_page"));
            o.add("last_page", page.get("last_page"));
            return o;
        });
        s.on("app/v4.OnlineCourse/getOnlineCourseSearchResult", r -> Store.paged(HomeRoutes.views(onlineSearch(r), HomeRoutes.ONLINE_ITEM), r));
        s.on("app/v4.OnlineCourse/categoryList", r -> classify(r.store, "online_classes"));
        s.on("app/v4.OnlineCourse/details", r -> {
            JsonObject c = r.store.need("online_courses", r.needInt("course_id"));
            JsonObject o = Store.view(c, "title", "cover", "price", "brief", "goods_id", "apply_num", "press_name", "press_logo", "video_type", "link_type", "link_url");
            boolean free = Double.parseDouble(s(c, "price")) == 0;
            boolean paid = r.integer("user_id", 0) != 0 && !r.store.where("orders", x -> i(x, "user_id") == r.integer("user_id", 0)
                    && i(x, "goods_id") == i(c, "goods_id") && i(x, "status") == 1).isEmpty();
            o.addProperty("buy_stake", free || paid ? 1 : 0);
            o.addProperty("entered_stake", free || paid ? 1 : 0);
            o.addProperty("collect_stake", MineRoutes.collected(r, 4, i(c, "id")) ? 1 : 0);
            o.add("press_recommend_course_list", Store.array(HomeRoutes.views(r.store.where("online_courses",
                    x -> i(x, "press_id") == i(c, "press_id") && i(x, "id") != i(c, "id")), HomeRoutes.ONLINE_ITEM)));
            return o;
        });
        s.on("app/v4.OnlineCourse/onlineCourseCataLog", r -> {
            JsonObject c = r.store.need("online_courses", r.needInt("course_id"));
            JsonArray catalog = c.has("catalog") ? c.getAsJsonArray("catalog").deepCopy() : new JsonArray();
            // each lesson's stored video by its whole address
            catalog.forEach(g -> g.getAsJsonObject().getAsJsonArray("child_list").forEach(l -> l.getAsJsonObject()
                    .addProperty("video_uri", r.address(s(l.getAsJsonObject(), "video_uri")))));
            return catalog;
        });
        s.on("app/v4.OnlineCourse/collectCourse", r -> stake(MineRoutes.toggleCollect(r, 4, r.needInt("course_id"))));
        // the online courses the user studies in the batch (an empty batch_id: all of them)
        s.on("app/v4.OnlineCourse/getMyCourse", r -> {
            int uid = r.userId();
            List<JsonObject> mine = new ArrayList<>();
            r.store.where("online_course_learners", x -> i(x, "user_id") == uid && Store.eq(x, "batch_id", r.str("batch_id")))
                    .forEach(x -> mine.add(r.store.need("online_courses", i(x, "course_id"))));
            return HomeRoutes.views(mine, HomeRoutes.ONLINE_ITEM);
        });
        // the teachers' dynamics
        s.on("app/v4.flash/getTeacherFlashList", r -> Store.paged(videos(r, r.store.where("dynamics",
                d -> Store.eq(d, "user_id", r.any("teacher_id", "uid")) && Store.like(d, r.str("keyword"), "flash_title", "teacher_name"))), r));
        // an upload waits for review (check_status 0; 1 passed, 2 turned down)
        s.on("app/flash/uploadFlash", r -> {
            JsonObject u = r.user();
            JsonObject d = new JsonObject();
            d.addProperty("user_id", i(u, "teacher_id"));
            d.add("teacher_name", u.get("teacher_name"));
            d.add("teacher_logo", u.get("img"));
            d.addProperty("flash_title", r.need("flash_title"));
            d.addProperty("flash_brief", "");
            d.addProperty("storage_uri", r.need("storage_uri"));
            d.addProperty("flash_cover", r.str("flash_cover") == null ? "" : r.str("flash_cover"));
            d.addProperty("flash_duration", r.integer("flash_duration", 0));
            d.addProperty("suit_course", r.str("suit_course") == null ? "" : r.str("suit_course"));
            d.addProperty("check_status", 0);
            d.addProperty("create_time", MineRoutes.now());
            r.store.insert("dynamics", d);
            return MineRoutes.finishTask(r.store, u, 0);
        });
        s.on("app/flash/getMyFlash", r -> {
            int uid = r.userId();
            List<JsonObject> mine = new ArrayList<>(r.store.where("dynamics", d -> i(d, "user_id") == uid));
            mine.sort(Comparator.comparing((JsonObject d) -> s(d, "create_time")).reversed());
            return Store.paged(videos(r, HomeRoutes.views(mine, "flash_title", "flash_brief", "flash_cover", "storage_uri", "check_status", "create_time")), r);
        });
        // a book (isbn) or resource (resource_id) into one of the teacher's course spaces, and one kept there (fu_id) moved to another course
        s.on("app/flash/flashPreChoose", r -> {
            CourseCenterRoutes.addSpaceRes(r, r.need("course_name"), r.str("isbn"), r.integer("resource_id", 0), r.integer("flash_id", 0), r.integer("add_type", 2));
            return new JsonObject();
        });
        s.on("app/flash/editFlashCourse", r -> {
            JsonObject x = r.store.need("space_resources", r.needInt("fu_id"));
            if (i(x, "user_id") != r.userId()) throw new ApiError(403, "不是您课程中的资源");
            CourseCenterRoutes.moveSpaceRes(r, x, r.need("course_name"));
            return new JsonObject();
        });
        // the student home page's banners
        s.on("app/flash/getBannerList", r -> HomeRoutes.views(r.store.where("ads", a -> s(a, "place").equals("student")),
                "id", "ad_title", "share_describe", "img_url", "target_type", "target_url", "android_class_name", "android_bundle_param", "android_param"));
        // the presses' flashes (short videos of a book), played one after another in the quick-book feed
        s.on("app/v4.flash/getIndexFlash", r -> {
            JsonObject page = Store.paged(flashViews(r, flashes(r, null)), r);
            // the feed starts at the flash the page was opened at
            JsonArray data = page.getAsJsonArray("data");
            for (int n = Math.min(r.integer("current_item", 0), data.size()); n > 0; n--) data.remove(0);
            return page;
        });
        s.on("app/v4.flash/searchFlashList", r -> Store.paged(flashViews(r, flashes(r, r.str("keyword"))), r));
        // the flash list of the "more" page, page by page
        s.on("app/v4.flash/getFlash", r -> Store.paged(flashViews(r, flashes(r, null)), r));
        // the first four flashes of the feed, for the home page
        s.on("app/v4.flash/appIndex", r -> {
            List<JsonObject> list = flashViews(r, flashes(r, null));
            return Store.paged(list.subList(0, Math.min(4, list.size())), r);
        });
        s.on("app/v4.flash/getFlashInfo", r -> flashViews(r, List.of(r.store.need("flashes", r.needInt("flash_id")))).get(0));
        // the search's filters: each flash type with the book fields the search takes
        s.on("app/v4.flash/flashSearchCondition", r -> {
            List<String> fields = List.of("book_level", "book_type", "book_attr");
            JsonArray conditions = Store.array(HomeRoutes.views(r.store.where("conditions", c -> fields.contains(s(c, "field"))), "name", "field", "checkbox", "_list"));
            JsonArray types = new JsonArray();
            for (JsonObject t : r.store.where("code_tables", c -> s(c, "table").equals("flash_type"))) {
                JsonObject v = Store.view(t, "id=key", "title=name");
                v.add("_list", conditions.deepCopy());
                types.add(v);
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", "快闪类型");
            o.add("_list", types);
            return o;
        });
        s.on("app/v4.flash/flashLike", r -> {
            int uid = r.userId();
            JsonArray likes = r.store.need("flashes", r.needInt("flash_id")).getAsJsonArray("likes");
            boolean liked = BooklistRoutes.contains(likes, uid);
            if (liked) likes.remove(new com.google.gson.JsonPrimitive(uid)); else likes.add(uid);
            JsonObject o = new JsonObject();
            o.addProperty("is_like", liked ? 0 : 1);
            return o;
        });
        s.on("app/v4.flash/getLastedFlashReply", r -> {
            String uuid = s(r.store.need("flashes", r.needInt("flash_id")), "link_uuid");
            List<JsonObject> latest = new ArrayList<>(r.store.where("comments", c -> s(c, "uuid").equals(uuid) && i(c, "status") == 1));
            latest.sort(Comparator.comparing((JsonObject c) -> i(c, "add_time")).reversed());
            JsonObject o = new JsonObject();
            o.add("data", Store.array(HomeRoutes.views(latest.subList(0, Math.min(5, latest.size())), "comment")));
            return o;
        });
        s.on("app/v4.flash/addFlashView", r -> count(r, "view_sum"));
        s.on("app/v4.flash/addFlashShare", r -> count(r, "share_sum"));
        s.on("app/v4.flash/userBrowsingTrack", r -> new JsonObject());
    }

    /** The flashes of the press and activity asked for (all when none), whose title or book matches the keyword; newest first, or most liked first for sort_type 2. */
    private static List<JsonObject> flashes(Req r, String keyword) {
        JsonObject activity = r.str("activity") == null ? null : r.store.need("activities", r.needInt("activity"));
        List<JsonObject> list = new ArrayList<>(r.store.where("flashes", f -> Store.eq(f, "press_id", r.str("press_id"))
                && (activity == null || BooklistRoutes.contains(activity.getAsJsonArray("press_ids"), i(f, "press_id")))
                && (Store.like(f, keyword, "flash_title") || Store.like(book(r, f), keyword, "book_name"))));
        list.sort(Comparator.comparing((JsonObject f) -> "2".equals(r.str("sort_type")) ? f.getAsJsonArray("likes").size() : i(f, "id")).reversed());
        return list;
    }

    /** A flash as the feed shows it: its book and press, its likes and comments, and where it stands in the list. */
    private static List<JsonObject> flashViews(Req r, List<JsonObject> list) {
        int uid = r.integer("user_id", 0);
        List<JsonObject> views = new ArrayList<>();
        for (int n = 0; n < list.size(); n++) {
            JsonObject f = list.get(n);
            JsonObject v = Store.view(book(r, f), "book_name", "author", "cover", "original_price", "publish_time");
            for (String field : new String[] {"id", "press_id", "ISBN", "flash_cover", "flash_title", "flash_brief", "flash_url", "link_type", "link_uuid", "type", "view_sum"}) {
                v.add(field, f.get(field));
            }
            JsonObject press = r.store.byId("presses", i(f, "press_id"));
            v.add("press_name", press.get("press_name"));
            v.add("logo_thumbnail", press.get("press_logo"));
            v.addProperty("like_sum", f.getAsJsonArray("likes").size());
            v.addProperty("is_like", BooklistRoutes.contains(f.getAsJsonArray("likes"), uid) ? 1 : 0);
            v.addProperty("comment_sum", r.store.where("comments", c -> s(c, "uuid").equals(s(f, "link_uuid")) && i(c, "status") == 1).size());
            v.addProperty("current_page", n / r.size() + 1);
            v.addProperty("current_item", n % r.size());
            views.add(v);
        }
        return views;
    }

    /** The dynamics with their video's whole address. */
    private static List<JsonObject> videos(Req r, List<JsonObject> list) {
        return list.stream().map(d -> {
            JsonObject v = d.deepCopy();
            v.addProperty("storage_uri", r.address(s(d, "storage_uri")));
            return v;
        }).toList();
    }

    /** The book a flash shows (by its ISBN); an empty one when the store has none. */
    private static JsonObject book(Req r, JsonObject flash) {
        return r.store.all("books").stream().filter(b -> s(b, "ISBN").equals(s(flash, "ISBN"))).findFirst().orElse(new JsonObject());
    }

    private static JsonObject count(Req r, String field) {
        JsonObject f = r.store.need("flashes", r.needInt("flash_id"));
        f.addProperty(field, i(f, field) + 1);
        return new JsonObject();
    }

    /** The e-book named by data_id: its uniq_code (details, reading, collecting there) or its id (the collect list's). */
    private static JsonObject ebook(Req r) {
        String code = r.need("data_id");
        return r.store.all("ebooks").stream().filter(e -> s(e, "uniq_code").equals(code) || s(e, "id").equals(code)).findFirst()
                .orElseThrow(() -> ApiError.unknown("电子书", code));
    }

    private static boolean bought(Req r, JsonObject e) {
        int uid = r.integer("user_id", 0);
        return uid != 0 && !r.store.where("orders", o -> i(o, "user_id") == uid && i(o, "goods_id") == i(e, "goods_id") && i(o, "status") == 1).isEmpty();
    }

    private static String equitiesEnd(Req r) {
        return r.integer("user_id", 0) == 0 ? "" : s(r.user(), "ebook_equities_end");
    }

    private static List<JsonObject> hot(List<JsonObject> ebooks) {
        List<JsonObject> list = new ArrayList<>(ebooks);
        list.sort(Comparator.comparingInt((JsonObject e) -> -i(e, "sale_num")));
        return list.subList(0, Math.min(4, list.size()));
    }

    private static JsonArray ebookItems(List<JsonObject> list) {
        return Store.array(HomeRoutes.views(list, EBOOK_ITEM));
    }

    private static JsonObject stake(int collected) {
        JsonObject o = new JsonObject();
        o.addProperty("collection_stake", collected);
        return o;
    }

    /** Two-level classification (CommonClassifyItemBean: id, title, child_list). */
    static JsonArray classify(Store store, String collection) {
        JsonArray tops = new JsonArray();
        for (JsonObject t : store.where(collection, c -> i(c, "parent_id") == 0)) {
            JsonObject v = Store.view(t, "id", "title");
            v.add("child_list", Store.array(HomeRoutes.views(store.where(collection, c -> i(c, "parent_id") == i(t, "id")), "id", "title")));
            tops.add(v);
        }
        return tops;
    }

    /** sort_type 1: newest, 2: most signed up, 3: price; sort_role 2 turns the order round. */
    private static List<JsonObject> onlineSearch(Req r) {
        List<JsonObject> list = new ArrayList<>(r.store.where("online_courses", c -> Store.like(c, r.str("keyword"), "title", "briefShort")
                && Store.eq(c, "category_id", r.str("category_id")) && Store.eq(c, "category_sub_id", r.str("category_sub_id"))));
        Comparator<JsonObject> order = switch (r.integer("sort_type", 1)) {
            case 2 -> Comparator.comparingInt((JsonObject c) -> -i(c, "apply_num"));
            case 3 -> Comparator.comparingDouble((JsonObject c) -> -Double.parseDouble(s(c, "price")));
            default -> Comparator.comparingInt((JsonObject c) -> -i(c, "id"));
        };
        list.sort(r.integer("sort_role", 1) == 2 ? order.reversed() : order);
        return list;
    }

    /** The public half of this project's own RSA pair for the e-book download protocol (X.509, Base64); the app holds the private half. */
    private static final String EBOOK_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4dGgvLrCgIUuj0QqZGISd7qOu+Vugz0BlL+gq27npzgxwCXM8fyLZ49EaInxKogqLHVNUWuOTmB4aTN7VchEjRtWUaD5gBxWmiwDZwhmABqjLrAEp+OhE1WRP2/CGUpHkdrrLw+EeyAibDtUTNJcABdEN39HGN6T0VZ2Umq5/ksT50Z5GG6NwWYR+4Hg8uBVPF9FiCQjeyVVKp44uVgoPmIjNPjnJB1sJIZu76PYA+ug772rpQF1wMk6xCR6oCqfB9ST0ykuVyz0rU2OxV6AVnbokjP0mDEf+LIXqEodQA36xS/cf5yPEUEc6SNPLmG7Y2GsZQe8uZ6lTb+Yn+m4aQIDAQAB";

    /** A tiny EPUB of one chapter carrying the book's title, built in memory. */
    static byte[] epub(String title) {
        String t = WebRoutes.esc(title);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry m = new ZipEntry("mimetype");
            m.setMethod(ZipEntry.STORED);
            m.setSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            m.setCrc(crc.getValue());
            zip.putNextEntry(m);
            zip.write(mimetype);
            String[][] files = {
                    {"META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                            + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>"},
                    {"OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"id\">"
                            + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + t + "</dc:title><dc:language>zh</dc:language><dc:identifier id=\"id\">" + t + "</dc:identifier></metadata>"
                            + "<manifest><item id=\"c1\" href=\"chapter1.xhtml\" media-type=\"application/xhtml+xml\"/></manifest><spine><itemref idref=\"c1\"/></spine></package>"},
                    {"OEBPS/chapter1.xhtml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>" + t + "</title></head>"
                            + "<body><h1>" + t + "</h1></body></html>"}};
            for (String[] f : files) {
                zip.putNextEntry(new ZipEntry(f[0]));
                zip.write(f[1].getBytes(StandardCharsets.UTF_8));
            }
        } catch (java.io.IOException ex) {
            throw new IllegalStateException(ex);
        }
        return bytes.toByteArray();
    }
}
