package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Goods, orders and payment. Nothing is ever paid here: the pay services are stand-ins that pay
 * nothing, so an order stays unpaid and its pay state answers so.
 */
final class PayRoutes {

    private PayRoutes() {
    }

    /** goods_type (and a coupon's good_type) as the app's goods types number them: 1 paper book, 2 e-book, 3 online course, 4 digital book; 5 a gift pack. */
    static final int EBOOK = 2;
    static final int ONLINE_COURSE = 3;
    static final int DIGITAL_BOOK = 4;
    static final int GIFT_PACK = 5;

    static void register(BackendServer s) {
        s.on("app/Order/goodsDetails", r -> {
            JsonObject u = r.user();
            JsonObject g = r.store.need("goods", r.needInt("goods_id"));
            JsonObject o = g.deepCopy();
            JsonObject coupon = bestCoupon(r.store, i(u, "teacher_id"), g);
            JsonObject info = new JsonObject();
            info.addProperty("coupon_id", coupon == null ? 0 : i(coupon, "id"));
            info.addProperty("coupon_title", coupon == null ? "" : s(coupon, "title"));
            info.addProperty("discount_amount", coupon == null ? 0 : (int) Double.parseDouble(s(coupon, "amount")));
            info.addProperty("order_id", r.store.where("orders", x -> i(x, "user_id") == i(u, "teacher_id")
                    && i(x, "goods_id") == i(g, "id") && i(x, "status") == 0).stream().mapToInt(x -> i(x, "order_id")).findFirst().orElse(0));
            o.add("orderInfo", info);
            o.addProperty("useCouponStake", coupon == null ? 0 : 1);
            JsonObject address = r.store.where("addresses", a -> i(a, "user_id") == i(u, "teacher_id") && i(a, "default_address") == 1)
                    .stream().findFirst().orElse(null);
            if (address != null) o.add("userDefaultAddress", MineRoutes.addressItem(r.store, address));
            // the older pay screens read the address and the coupon flag under these names
            if (address != null) o.add("address_info", o.get("userDefaultAddress"));
            o.addProperty("is_use_coupon", coupon == null ? 0 : 1);
            return o;
        });
        s.on("app/order/submitOrder", r -> {
            JsonObject u = r.user();
            JsonObject g = r.store.need("goods", r.needInt("goods_id"));
            int couponId = r.integer("coupon_id", 0);
            double price = Double.parseDouble(s(g, "sale_price")) * Math.max(1, r.integer("goods_number", 1));
            double deducted = 0;
            if (couponId != 0) {
                JsonObject c = r.store.need("coupons", couponId);
                if (i(c, "user_id") != i(u, "teacher_id") || i(c, "status") != 1) throw new ApiError(400, "优惠券不可用");
                deducted = Math.min(price, Double.parseDouble(s(c, "amount")));
            }
            if (i(g, "material_type") == 2 && i(g, "is_exemption_postage") == 0) price += Double.parseDouble(s(g, "postage_fee"));
            int addressId = r.integer("address_id", 0);
            if (i(g, "material_type") == 2) {
                if (addressId == 0) throw ApiError.missing("address_id");
                r.store.need("addresses", addressId);
            }
            JsonObject order = new JsonObject();
            order.addProperty("user_id", i(u, "teacher_id"));
            order.addProperty("goods_id", i(g, "id"));
            order.addProperty("goods_type", i(g, "goods_type"));
            order.addProperty("coupon_id", couponId);
            order.addProperty("address_id", addressId);
            order.addProperty("goods_price", s(g, "sale_price"));
            order.addProperty("coupon_deducted", String.format("%.2f", deducted));
            order.addProperty("order_price", String.format("%.2f", price - deducted));
            order.addProperty("create_time", MineRoutes.now());
            order.addProperty("pay_time", "");
            order.addProperty("payment_type", 0);
            order.addProperty("status", 0);
            int id = r.store.insert("orders", order);
            JsonObject o = new JsonObject();
            o.addProperty("order_id", id);
            o.addProperty("is_paied", 0);
            o.addProperty("points_title", "");
            o.addProperty("points_num", 0);
            return o;
        });
        s.on("app/order/createWxOrAliPay", PayRoutes::payInfo);
        s.on("app/order/isPaied", PayRoutes::payState);
        s.on("app/Order/bookOrderList", r -> Store.paged(orders(r, o -> i(o, "goods_type") == 1), r));
        s.on("app/Order/bookOrderDetails", r -> {
            JsonObject order = ownOrder(r);
            JsonObject v = orders(r, o -> i(o, "order_id") == i(order, "order_id")).get(0);
            JsonObject address = r.store.byId("addresses", i(order, "address_id"));
            if (address != null) v.add("address_info", MineRoutes.addressItem(r.store, address));
            v.addProperty("logistics_name", "");
            v.addProperty("logistics_sn", "");
            // unpaid orders are not closed here: no expiry
            v.add("order_expir_time", com.google.gson.JsonNull.INSTANCE);
            return v;
        });
        s.on("app/Order/cancelOrder", PayRoutes::cancel);
        s.on("app/order/cancelOrder", PayRoutes::cancel);
        // the online-course orders (the purchased resources' 在线课程 tab, which alone asks; its mobile_type is the device's);
        // order_status: absent or 0 all, 1 unpaid, 2 paid, 3 cancelled
        s.on("app/order/orderList", r -> {
            int want = r.integer("order_status", 0);
            return Store.paged(orders(r, o -> i(o, "goods_type") == ONLINE_COURSE && (want == 0 || (want == 1 && i(o, "status") == 0) || (want == 2 && i(o, "status") == 1)
                    || (want == 3 && i(o, "status") == -1))), r);
        });
        s.on("app/order/welfare_wxOrAliPay", PayRoutes::payInfo);
        // a gift pack in one spec, as its order page shows it, with the user's subsidy it may use
        s.on("app/order/welfare_confirmOrder.html", r -> {
            JsonObject u = r.user();
            JsonObject pack = r.store.need("goods", r.needInt("welfare_id"));
            JsonObject sku = pack.has("skus") ? sku(pack, r.needInt("welfare_sku_id")) : null;
            if (sku == null) throw ApiError.unknown("礼包规格", r.str("welfare_sku_id"));
            JsonObject info = Store.view(pack, "title", "cover", "is_use_coupon", "show_type", "postage_type=post_type", "is_exemption_postage", "subsidy");
            info.add("sale_price", sku.get("sale_price"));
            info.add("spec_titles", sku.get("spec_titles"));
            info.addProperty("postage_fee", String.format("%.2f", postage(pack)));
            info.add("surplus_subsidy", u.get("surplus_subsidy"));
            info.addProperty("use_subsidy", String.format("%.2f", Math.min(Double.parseDouble(s(pack, "subsidy")), Double.parseDouble(s(u, "surplus_subsidy")))));
            JsonObject o = new JsonObject();
            o.add("info", info);
            return o;
        });
        // orders the reserved gift pack (welfare_log_id): status 2 when nothing is left to pay, else an unpaid order to pay
        s.on("app/order/welfare_createOrder", r -> {
            JsonObject u = r.user();
            JsonObject w = r.store.need("welfare_logs", r.needInt("welfare_log_id"));
            if (i(w, "user_id") != i(u, "teacher_id")) throw ApiError.unknown("礼包", r.str("welfare_log_id"));
            if (i(w, "order_id") != 0 || i(w, "pay_status") != 1) throw new ApiError(400, "礼包已下单");
            JsonObject pack = r.store.need("goods", i(w, "good_id"));
            double price = Double.parseDouble(s(sku(pack, i(w, "welfare_sku_id")), "sale_price"));
            double postage = postage(pack);
            int addressId = r.integer("address_id", 0);
            if (i(pack, "post_type") == 1) {
                if (addressId == 0) throw ApiError.missing("address_id");
                if (i(r.store.need("addresses", addressId), "user_id") != i(u, "teacher_id")) throw ApiError.unknown("地址", addressId);
            }
            int couponId = r.integer("coupon_id", 0);
            double deducted = 0;
            if (couponId != 0) {
                JsonObject c = r.store.need("coupons", couponId);
                if (i(pack, "is_use_coupon") != 1 || i(c, "user_id") != i(u, "teacher_id") || i(c, "status") != 1
                        || (i(c, "good_type") != 0 && i(c, "good_type") != GIFT_PACK)) throw new ApiError(400, "优惠券不可用");
                deducted = Math.min(price, Double.parseDouble(s(c, "amount")));
            }
            double subsidy = r.integer("is_use_subsidy", 1) != 1 ? 0 : Math.min(price + postage - deducted,
                    Math.min(Double.parseDouble(s(pack, "subsidy")), Double.parseDouble(s(u, "surplus_subsidy"))));
            double pay = price + postage - deducted - subsidy;
            w.addProperty("address_id", addressId);
            w.addProperty("goods_price", price);
            w.addProperty("postage_fee", postage);
            w.addProperty("coupon_fee", deducted);
            w.addProperty("subsidy_fee", String.format("%.2f", subsidy));
            w.addProperty("pay_price", pay);
            w.addProperty("pay_type", r.integer("pay_type", 0));
            w.addProperty("order_time", MineRoutes.now());
            JsonObject o = new JsonObject();
            if (pay <= 0) {
                w.addProperty("pay_status", 2);
                o.addProperty("status", 2);
                o.addProperty("order_id", 0);
                return o;
            }
            JsonObject order = new JsonObject();
            order.addProperty("user_id", i(u, "teacher_id"));
            order.addProperty("goods_id", i(pack, "id"));
            order.addProperty("goods_type", GIFT_PACK);
            order.addProperty("coupon_id", couponId);
            order.addProperty("address_id", addressId);
            order.addProperty("goods_price", String.format("%.2f", price));
            order.addProperty("coupon_deducted", String.format("%.2f", deducted));
            order.addProperty("order_price", String.format("%.2f", pay));
            order.addProperty("create_time", MineRoutes.now());
            order.addProperty("pay_time", "");
            order.addProperty("payment_type", r.integer("pay_type", 0));
            order.addProperty("status", 0);
            int id = r.store.insert("orders", order);
            w.addProperty("order_id", id);
            w.addProperty("order_num", String.format("W%010d", id));
            o.addProperty("status", 1);
            o.addProperty("order_id", id);
            return o;
        });
        // cancels the unpaid gift pack order; the pack taken is cancelled with it
        s.on("app/order/welfare_cancelOrder", r -> {
            if (i(ownOrder(r), "goods_type") != GIFT_PACK) throw ApiError.unknown("礼包订单", r.str("order_id"));
            Object done = cancel(r);
            r.store.where("welfare_logs", w -> i(w, "order_id") == r.needInt("order_id")).forEach(w -> w.addProperty("pay_status", -1));
            return done;
        });
        s.on("app/Order/welfare_isPaied", PayRoutes::payState);
        s.on("app/order/getDigitalBookOrderList", r -> {
            int uid = r.userId();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : r.store.where("orders", x -> i(x, "user_id") == uid && i(x, "goods_type") == DIGITAL_BOOK)) {
                JsonObject g = r.store.need("goods", i(order, "goods_id"));
                JsonObject v = Store.view(g, "goods_id=id", "uniq_code", "cover", "title", "author", "sale_price");
                v.add("order_id", order.get("order_id"));
                v.addProperty("status", state(order));
                list.add(v);
            }
            return Store.paged(list, r);
        });
        s.on("app/order/getDigitalBookOrderDetails", r -> {
            JsonObject order = ownOrder(r);
            JsonObject g = r.store.need("goods", i(order, "goods_id"));
            JsonObject v = Store.view(order, "goods_price", "coupon_deducted", "create_time", "payment_type", "order_price", "pay_time",
                    "goods_id");
            v.addProperty("status", state(order));
            v.add("cover", g.get("cover"));
            v.add("title", g.get("title"));
            v.add("author", g.get("author"));
            v.add("fix_price", g.get("fix_price"));
            v.add("uniq_code", g.get("uniq_code"));
            return v;
        });
    }

    /** The order's status as the order screens number it (1 unpaid, 2 paid, 5 cancelled); the store keeps 0 unpaid, 1 paid, -1 cancelled. */
    static int state(JsonObject order) {
        return switch (i(order, "status")) {
            case 0 -> 1;
            case 1 -> 2;
            default -> 5;
        };
    }

    /** Orders of the user, with their goods' title and cover, in the order screens' status. */
    private static List<JsonObject> orders(Req r, java.util.function.Predicate<JsonObject> test) {
        int uid = r.userId();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : r.store.where("orders", x -> i(x, "user_id") == uid && test.test(x))) {
            JsonObject g = r.store.need("goods", i(order, "goods_id"));
            JsonObject v = order.deepCopy();
            v.addProperty("status", state(order));
            v.add("title", g.get("title"));
            v.add("cover", g.get("cover"));
            v.add("discount_price", order.get("coupon_deducted"));
            v.addProperty("order_sn", String.format("T%010d", i(order, "order_id")));
            v.add("postage_fee", g.get("postage_fee"));
            list.add(v);
        }
        return list;
    }

    private static Object cancel(Req r) {
        JsonObject order = ownOrder(r);
        if (i(order, "status") != 0) throw new ApiError(400, "只能取消未支付的订单");
        order.addProperty("status", -1);
        return "订单已取消";
    }

    /** What the pay SDK is handed for the order; the pay stand-ins pay nothing with it. */
    private static Object payInfo(Req r) {
        JsonObject order = ownOrder(r);
        if (i(order, "status") != 0) throw new ApiError(400, "订单状态不可支付");
        int payType = r.needInt("pay_type");
        order.addProperty("payment_type", payType);
        JsonObject g = r.store.need("goods", i(order, "goods_id"));
        JsonObject info = new JsonObject();
        // Here appid, mch_id, notify_url, prepay_id, sign and complete_str are fixed empty strings
        // and spbill_create_ip is a fixed 127.0.0.1. The field names follow WeChat Pay's app
        // payment, but WeChat Pay only starts a payment with a prepay_id from its unified order
        // and a sign over the fields, so this payInfo can open no real payment.
        info.addProperty("appid", "");
        info.addProperty("mch_id", "");
        info.addProperty("body", s(g, "title"));
        info.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        info.addProperty("notify_url", "");
        info.addProperty("out_trade_no", String.format("T%010d", i(order, "order_id")));
        info.addProperty("prepay_id", "");
        info.addProperty("sign", "");
        info.addProperty("spbill_create_ip", "127.0.0.1");
        info.addProperty("timestamp", (int) (System.currentTimeMillis() / 1000));
        info.addProperty("total_fee", (int) Math.round(Double.parseDouble(s(order, "order_price")) * 100));
        info.addProperty("trade_type", "APP");
        info.addProperty("complete_str", "");
        info.addProperty("pay_type", payType);
        JsonObject o = new JsonObject();
        o.addProperty("pay_type", payType);
        o.add("payInfo", info);
        return o;
    }

    /** The order's pay state: unpaid unless it was paid (which no stand-in does). */
    private static Object payState(Req r) {
        JsonObject order = ownOrder(r);
        JsonObject o = new JsonObject();
        o.addProperty("order_status", i(order, "status"));
        o.addProperty("pay_status", i(order, "status") == 1 ? 1 : 0);
        o.addProperty("points_title", "");
        o.addProperty("points_num", 0);
        return o;
    }

    static JsonObject ownOrder(Req r) {
        JsonObject order = r.store.need("orders", r.needInt("order_id"));
        if (i(order, "user_id") != r.userId()) throw ApiError.unknown("订单", r.str("order_id"));
        return order;
    }

    /** The gift pack one of whose specs is the sku. */
    static JsonObject giftPack(Store store, int skuId) {
        return store.where("goods", g -> i(g, "goods_type") == GIFT_PACK && sku(g, skuId) != null).stream().findFirst()
                .orElseThrow(() -> ApiError.unknown("礼包规格", skuId));
    }

    /** The gift pack's spec, or null. */
    static JsonObject sku(JsonObject pack, int skuId) {
        return Store.toList(pack.getAsJsonArray("skus")).stream().filter(x -> i(x, "welfare_sku_id") == skuId).findFirst().orElse(null);
    }

    private static double postage(JsonObject goods) {
        return i(goods, "is_exemption_postage") == 1 ? 0 : Double.parseDouble(s(goods, "postage_fee"));
    }

    /** The largest usable coupon of the user that the goods takes. */
    private static JsonObject bestCoupon(Store store, int uid, JsonObject goods) {
        return store.where("coupons", c -> i(c, "user_id") == uid && i(c, "status") == 1
                        && (i(c, "good_type") == 0 || i(c, "good_type") == i(goods, "goods_type")))
                .stream().max((a, b) -> Double.compare(Double.parseDouble(s(a, "amount")), Double.parseDouble(s(b, "amount")))).orElse(null);
    }
}
