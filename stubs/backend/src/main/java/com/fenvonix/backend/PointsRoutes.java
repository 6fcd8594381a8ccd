package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

/** The points shop and the daily sign-in (7-day cycle). */
final class PointsRoutes {

    private PointsRoutes() {
    }

    static final int SIGN_POINTS = 5;

    static void register(BackendServer s) {
        s.on("app/v4.PointsShop/shopIndex", r -> {
            JsonObject page = Store.paged(HomeRoutes.views(r.store.all("points_goods"), "id", "name", "banner", "remark", "points_num"), r);
            page.add("list", page.remove("data"));
            page.addProperty("usable_points", r.integer("user_id", 0) == 0 ? 0 : i(r.user(), "user_points"));
            return page;
        });
        s.on("app/v4.PointsShop/goodsDetails", r -> {
            JsonObject g = r.store.need("points_goods", r.needInt("goods_id")).deepCopy();
            g.addProperty("usable_points", r.integer("user_id", 0) == 0 ? 0 : i(r.user(), "user_points"));
            return g;
        });
        s.on("app/v4.PointsShop/confirmOrder", r -> {
            JsonObject g = r.store.need("points_goods", r.needInt("goods_id"));
            JsonObject o = Store.view(g, "id", "name", "points_num", "banner_list=banner");
            JsonObject a = defaultAddress(r);
            if (a != null) o = merge(o, addressView(r.store, a));
            return o;
        });
        s.on("app/v4.PointsShop/buyGoods", r -> {
            JsonObject u = r.user();
            JsonObject g = r.store.need("points_goods", r.needInt("goods_id"));
            if (i(g, "goods_num") <= 0) throw new ApiError(400, "商品已兑完");
            if (i(u, "user_points") < i(g, "points_num")) throw new ApiError(400, "积分不足");
            JsonObject address = null;
            // goods_type as the screens read it: 1 a coupon, 2 an e-book, 3 goods sent by post (which need an address of the user's)
            if (i(g, "goods_type") == 3) {
                address = r.store.need("addresses", r.needInt("address_id"));
                if (i(address, "user_id") != i(u, "teacher_id")) throw ApiError.unknown("地址", r.str("address_id"));
            }
            u.addProperty("user_points", i(u, "user_points") - i(g, "points_num"));
            g.addProperty("goods_num", i(g, "goods_num") - 1);
            g.addProperty("sell_num", i(g, "sell_num") + 1);
            logPoints(r.store, i(u, "teacher_id"), "兑换" + s(g, "name"), -i(g, "points_num"));
            JsonObject order = Store.view(g, "goods_name=name", "goods_type", "banner", "points_num", "remark", "subtitle");
            order.addProperty("user_id", i(u, "teacher_id"));
            order.addProperty("goods_id", i(g, "id"));
            // status as the order details read it: 1 done (a coupon or an e-book), 2 awaiting shipment (goods sent by post)
            order.addProperty("status", i(g, "goods_type") == 3 ? 2 : 1);
            order.addProperty("status_msg", i(g, "goods_type") == 3 ? "待发货" : "已兑换");
            order.addProperty("addtime", MineRoutes.now());
            // a coupon goes to the teacher's coupons, valid for its days
            JsonObject offer = g.getAsJsonObject("coupon");
            String until = offer == null ? "" : java.time.LocalDate.now().plusDays(i(offer, "days")).toString();
            if (offer != null) {
                JsonObject c = new JsonObject();
                c.addProperty("user_id", i(u, "teacher_id"));
                c.add("title", g.get("name"));
                c.add("amount", offer.get("amount"));
                c.addProperty("type", 1);
                c.addProperty("status", 1);
                c.add("describe", g.get("subtitle"));
                c.addProperty("expiry_date", until);
                c.add("good_type", offer.get("good_type"));
                r.store.insert("coupons", c);
            }
            order.addProperty("validity_time", until);
            order.addProperty("logistics_company", "");
            order.addProperty("logistics_sn", "");
            order.addProperty("address_id", address == null ? 0 : i(address, "id"));
            int id = r.store.insert("points_orders", order);
            order.addProperty("order_sn", String.format("P%08d", id));
            JsonObject o = new JsonObject();
            o.addProperty("order_id", id);
            o.addProperty("confirm_msg", "兑换成功");
            return o;
        });
        s.on("app/v4.PointsShop/orderList", r -> {
            int uid = r.userId();
            return Store.paged(HomeRoutes.views(r.store.where("points_orders", o -> i(o, "user_id") == uid), "id", "addtime", "banner",
                    "goods_name", "goods_type", "order_sn", "points_num", "status", "status_msg", "validity_time"), r);
        });
        s.on("app/v4.PointsShop/orderDetails", r -> {
            JsonObject order = r.store.need("points_orders", r.needInt("order_id"));
            if (i(order, "user_id") != r.userId()) throw ApiError.unknown("订单", r.str("order_id"));
            JsonObject o = order.deepCopy();
            JsonObject a = r.store.byId("addresses", i(order, "address_id"));
            return a == null ? o : merge(o, addressView(r.store, a));
        });
        // model 1: points obtained, 2: points used (the log keeps used points negative; the list gives their amount, the screen its sign)
        s.on("app/v4.PointsShop/pointsDetails", r -> {
            int uid = r.userId();
            boolean used = r.integer("model", 1) == 2;
            return Store.paged(r.store.where("points_log", p -> i(p, "user_id") == uid && (i(p, "points_num") < 0) == used).stream().map(p -> {
                JsonObject v = p.deepCopy();
                v.addProperty("points_num", Math.abs(i(p, "points_num")));
                return v;
            }).toList(), r);
        });
        s.on("app/v4.SignIn/signIndex", r -> signIndex(r.store, r.userId()));
        s.on("app/v4.SignIn/userSignIn", r -> {
            JsonObject u = r.user();
            int uid = i(u, "teacher_id");
            if (signedToday(r.store, uid)) throw new ApiError(400, "今天已经签到过了");
            int day = streak(r.store, uid) % 7 + 1;
            JsonObject sign = new JsonObject();
            sign.addProperty("user_id", uid);
            sign.addProperty("date", LocalDate.now().toString());
            r.store.insert("sign_ins", sign);
            int points = dayPoints(day);
            u.addProperty("user_points", i(u, "user_points") + points);
            logPoints(r.store, uid, "签到", points);
            return Store.result(points);
        });
    }

    static void logPoints(Store store, int uid, String title, int points) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", uid);
        p.addProperty("title", title);
        p.addProperty("points_num", points);
        p.addProperty("addtime", MineRoutes.now());
        store.insert("points_log", p);
    }

    private static int dayPoints(int day) {
        return day == 7 ? SIGN_POINTS * 4 : SIGN_POINTS;
    }

    private static Set<String> signDays(Store store, int uid) {
        Set<String> days = new HashSet<>();
        store.where("sign_ins", x -> i(x, "user_id") == uid).forEach(x -> days.add(s(x, "date")));
        return days;
    }

    static boolean signedToday(Store store, int uid) {
        return signDays(store, uid).contains(LocalDate.now().toString());
    }

    /** Days signed in a row, up to today (or yesterday when today is not signed yet). */
    private static int streak(Store store, int uid) {
        Set<String> days = signDays(store, uid);
        LocalDate d = LocalDate.now();
        if (!days.contains(d.toString())) d = d.minusDays(1);
        int n = 0;
        while (days.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private static JsonObject signIndex(Store store, int uid) {
        boolean today = signedToday(store, uid);
        int run = streak(store, uid);
        int inCycle = run % 7 == 0 && run > 0 && today ? 7 : run % 7;
        JsonObject o = new JsonObject();
        o.addProperty("current_total", inCycle);
        o.addProperty("today", today ? inCycle : inCycle + 1);
        JsonArray list = new JsonArray();
        for (int day = 1; day <= 7; day++) {
            JsonObject item = new JsonObject();
            item.addProperty("days_num", day);
            item.addProperty("disabled", day <= inCycle);
            item.addProperty("points_num", dayPoints(day));
            item.addProperty("title", "第" + day + "天");
            list.add(item);
        }
        o.add("sign_list", list);
        return o;
    }

    private static JsonObject defaultAddress(Req r) {
        int uid = r.userId();
        return r.store.where("addresses", a -> i(a, "user_id") == uid).stream()
                .max((a, b) -> i(a, "default_address") - i(b, "default_address")).orElse(null);
    }

    static JsonObject addressView(Store store, JsonObject a) {
        JsonObject o = Store.view(a, "user_name=name", "mobile", "address", "address_id=id");
        for (JsonObject p : store.all("areas")) {
            if (i(p, "id") != i(a, "province_id")) continue;
            o.add("province_name", p.get("name"));
            p.getAsJsonArray("cityList").forEach(c -> {
                JsonObject co = c.getAsJsonObject();
                if (i(co, "id") != i(a, "city_id")) return;
                o.add("city_name", co.get("name"));
                co.getAsJsonArray("areaList").forEach(d -> {
                    if (i(d.getAsJsonObject(), "id") == i(a, "district_id")) o.add("district_name", d.getAsJsonObject().get("name"));
                });
            });
        }
        return o;
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }
}
