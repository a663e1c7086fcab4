// Replacement server (stand-in for the app's own backend, which cannot be had): the shop area's routes.
// Registered by StubServer on start.
// Categories, goods and SKUs come from the seed (SKU stock and sales change with orders); addresses and
// favourites are kept per account here (ShopRoutes.of(server)); goods orders live in the server's order list.
// createOrder also serves the stock area's forms (pur_type 4 exchange of a goods thing, props bought with coins).
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static stubserver.StubServer.dec;
import static stubserver.StubServer.list;
import static stubserver.StubServer.map;
import static stubserver.StubServer.num;
import static stubserver.StubServer.str;

public final class ShopRoutes {
    private static final Map<StubServer, ShopRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** Addresses by user id: maps with id, consignee, phone, province_name, city_name, area_name, address, is_default. */
    public final Map<Integer, List<Map<String, Object>>> addresses = new HashMap<>();
    /** Followed goods ids by user id, oldest first. */
    public final Map<Integer, Set<Integer>> favourites = new HashMap<>();

    /** This server's shop state. */
    public static ShopRoutes of(StubServer s) {
        return BY_SERVER.get(s);
    }

    static void register(StubServer s) {
        ShopRoutes st = new ShopRoutes();
        BY_SERVER.put(s, st);

        // Shop tab: top categories; with an id also that category's banners and sub-categories, and the user's coins.
        s.route("/addons/shopro/category/detail", r -> {
            List<Object> classData = new ArrayList<>();
            for (Map<String, Object> c : s.list("categories")) classData.add(map("id", c.get("id"), "name", c.get("name")));
            Map<String, Object> cat = s.find("categories", r.i("id"));
            User u = r.user();
            return map("classData", classData, "money", u == null ? "0" : u.coin.toPlainString(),
                    "bannerData", cat == null ? new ArrayList<>() : cat.get("banners"),
                    "secondClassData", cat == null ? new ArrayList<>() : cat.get("children"));
        });

        // Goods lists: by category (a top category covers its sub-categories), keywords, card, pay type; sorts; pages.
        s.route("/addons/shopro/goods/lists", r -> {
            int cat = r.i("category_id");
            int chip = r.i("chip_id");
            int payType = r.i("pay_type");
            String key = r.p("keywords");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> g : s.list("goods")) {
                String ways = str(g, "pay_type_ids");
                if (cat > 0 && num(g, "category_id") != cat && !st.inCategory(s, num(g, "category_id"), cat)) continue;
                if (chip > 0 && (num(g, "chip_id") != chip || !ways.contains("2"))) continue;
                if ((payType == 2 || payType == 3) && !ways.contains(String.valueOf(payType))) continue;
                if (key != null && !key.isEmpty() && !str(g, "title").contains(key)) continue;
                found.add(g);
            }
            Comparator<Map<String, Object>> by = null;
            if (!empty(r.p("price_sort"))) by = Comparator.comparing(g -> dec(g, "price"));
            else if (!empty(r.p("sales_sort"))) by = Comparator.comparing(g -> num(g, "sales"));
            if (by != null) {
                if ("desc".equals(r.p(empty(r.p("price_sort")) ? "sales_sort" : "price_sort"))) by = by.reversed();
                found.sort(by);
            }
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> g : StubServer.page(found, r.i("page"), r.i("limit"))) {
                rows.add(map("id", g.get("id"), "title", g.get("title"), "image", g.get("image"), "price", g.get("price"),
                        "pay_type_ids", g.get("pay_type_ids"), "chip_num", g.get("chip_num"), "chip_name", st.chipName(s, g),
                        "tidal_coin", g.get("tidal_coin"), "sales", g.get("sales"), "sku_price", g.get("sku_price")));
            }
            return map("total", found.size(), "data", rows);
        });

        // Goods detail with this user's favourite state.
        s.route("/addons/shopro/goods/detail", r -> {
            Map<String, Object> g = s.need("goods", r.i("id"));
            Map<String, Object> d = new HashMap<>(g);
            d.put("chip_name", st.chipName(s, g));
            User u = r.user();
            boolean liked = u != null && st.favs(u).contains(num(g, "id"));
            d.put("favorite", liked ? map("goods_id", g.get("id")) : null);
            return d;
        });

        s.route("/addons/shopro/goods/favorite", r -> {
            User u = r.need();
            st.favs(u).add(num(s.need("goods", r.i("goods_id")), "id"));
            return true;
        });
        s.route("/addons/shopro/goods/favoriteCancel", r -> {
            User u = r.need();
            if (!st.favs(u).remove(r.i("goods_id"))) throw new Fail("未关注该商品");
            return true;
        });
        s.route("/addons/shopro/goods/favoriteList", r -> {
            User u = r.need();
            List<Object> rows = new ArrayList<>();
            List<Integer> ids = new ArrayList<>(st.favs(u));
            Collections.reverse(ids);
            for (int id : ids) {
                Map<String, Object> g = s.find("goods", id);
                rows.add(map("goods_id", id, "goods", map("image", g.get("image"), "title", g.get("title"), "deletetime", null)));
            }
            return StubServer.paged(rows, r.i("page"), 10);
        });

        // Addresses.
        s.route("/addons/shopro/address/index", r -> st.addrs(r.need()));
        s.route("/addons/shopro/address/defaults", r -> {
            for (Map<String, Object> a : st.addrs(r.need())) if ("1".equals(a.get("is_default"))) return a;
            return null;
        });
        s.route("/addons/shopro/address/del", r -> {
            if (!st.addrs(r.need()).remove(st.addr(r.need(), r.i("id")))) throw new Fail("地址不存在");
            return null;
        });
        s.route("/addons/shopro/address/edit", r -> {
            User u = r.need();
            String[] area = String.valueOf(r.p("area_text")).split("-", -1);
            if (empty(r.p("consignee"))) throw new Fail("请填写收货人");
            if (r.p("phone") == null || !r.p("phone").matches("1\\d{10}")) throw new Fail("请填写正确的手机号");
            if (area.length != 3 || empty(area[0]) || empty(area[1]) || empty(area[2])) throw new Fail("请填写所在地区");
            if (empty(r.p("address"))) throw new Fail("请填写详细地址");
            Map<String, Object> a = r.i("id") > 0 ? st.addr(u, r.i("id")) : null;
            if (a == null && r.i("id") > 0) throw new Fail("地址不存在");
            if (a == null) {
                a = map("id", s.nextId());
                st.addrs(u).add(a);
            }
            boolean def = "1".equals(r.p("is_default"));
            if (def) for (Map<String, Object> o : st.addrs(u)) o.put("is_default", "0");
            a.put("consignee", r.p("consignee"));
            a.put("phone", r.p("phone"));
            a.put("province_name", area[0]);
            a.put("city_name", area[1]);
            a.put("area_name", area[2]);
            a.put("address", r.p("address"));
            a.put("is_default", def ? "1" : "0");
            return null;
        });

        // Confirm order: the pay ways this goods allows, the user's count of its card and coins.
        s.route("/addons/shopro/order/goodsPay", r -> {
            User u = r.need();
            Map<String, Object> g = s.need("goods", r.i("goods_id"));
            return map("payway", new ArrayList<>(List.of(str(g, "pay_type_ids").split(","))),
                    "chip_num", u.count(2, num(g, "chip_id")), "money", u.coin.toPlainString());
        });

        s.route("/addons/shopro/order/createOrder", r -> {
            User u = r.need();
            int n = r.i("goods_num");
            if (n <= 0) throw new Fail("数量错误");
            String way = String.valueOf(r.p("pur_type"));
            if ("4".equals(way)) return st.exchange(s, r, u);
            if (empty(r.p("address_id")) && s.find("props", r.i("goods_id")) != null) return st.buyProps(s, r, u, n);
            Map<String, Object> g = s.need("goods", r.i("goods_id"));
            Map<String, Object> sku = StubServer.sku(g, r.i("sku_price_id"));
            Map<String, Object> a = st.addr(u, r.i("address_id"));
            if (a == null) throw new Fail("请选择收货地址");
            if (!str(g, "pay_type_ids").contains(way)) throw new Fail("该商品不支持此付款方式");
            if (num(sku, "stock") < n) throw new Fail("库存不足");
            BigDecimal amount = dec(sku, "price").multiply(BigDecimal.valueOf(n)).setScale(2, RoundingMode.UP);
            Order o;
            if ("1".equals(way)) {
                o = s.newOrder(u, "goods", amount, 15);
            } else {
                BigDecimal cost;
                if ("2".equals(way)) {
                    cost = dec(sku, "chip_num").multiply(BigDecimal.valueOf(n));
                    if (u.count(2, num(g, "chip_id")) < cost.intValue()) throw new Fail("酷卡不足");
                    s.takeStock(u, 2, num(g, "chip_id"), 0, cost.intValue(), "兑换商品");
                } else {
                    cost = dec(sku, "tidal_coin").multiply(BigDecimal.valueOf(n));
                    s.coin(u, cost.negate(), "兑换商品");
                }
                o = s.newOrder(u, "goods", cost, 0);
                o.status_code = "nosend";
                o.pay_type = "2".equals(way) ? "chip" : "wallet";
                o.paytime = StubServer.now();
                o.extra.put("pay_sn", "P" + o.order_sn);
            }
            sku.put("stock", num(sku, "stock") - n);
            g.put("sales", num(g, "sales") + n);
            st.ship(s, o, a, g, sku, n, amount.toPlainString());
            return map("order_sn", o.order_sn, "pay_fee", o.total_fee.toPlainString(), "countdown", o.countdown());
        });

        // A goods order paid through a provider (its notification) gets the provider's trade number.
        s.onPaid.put("goods", o -> o.extra.put("pay_sn", "P" + o.order_sn));

        // Paying an order (goods or box) with a payment provider: the ways, the time left, the provider's parameters.
        s.route("/addons/shopro/pay/payway", r -> s.seed.get("payway"));
        s.route("/addons/shopro/order/countdown", s::countdown);
        s.route("/addons/shopro/payment/prepay", r -> {
            Order o = s.order(r.need(), r.p("order_sn"));
            String payment = String.valueOf(r.p("payment"));
            if (!"nopay".equals(o.status_code)) throw new Fail("invalid".equals(o.status_code) ? "订单已失效" : "订单已支付");
            if (!list(s.seed, "payway").contains(payment)) throw new Fail("暂不支持该支付方式");
            // The prepay id is made up locally from the order number and a fresh id; WeChat Pay
            // issues a real prepay id only through its unified order call, which this route never
            // makes.
            String prepayId = "wx" + o.order_sn + s.nextId();
            o.extra.put("prepay_id", prepayId);
            String payData;
            if ("wechat".equals(payment)) {
                // The WeChat parameters only have the shape of a real APP payment. The appid and
                // partnerid come from this server's port, and the sign is the prepay id's Java
                // hash code in hex. With WeChat Pay, these carry the merchant's registered ids and
                // a signature computed over the fields with the merchant key.
                payData = StubServer.GSON.toJson(map("appid", "wx" + Integer.toHexString(s.port()), "partnerid", String.valueOf(s.port()),
                        "prepayid", prepayId, "package", "Sign=WXPay", "noncestr", Long.toHexString(StubServer.RANDOM.nextLong()),
                        "timestamp", String.valueOf(StubServer.now()), "sign", Integer.toHexString(prepayId.hashCode())));
            } else {
                // The Alipay order string carries a fixed app_id and the prepay id's hash code as
                // its sign. Alipay's app payment instead expects the full parameter set
                // (biz_content and the rest) signed by the backend with the merchant's private
                // key.
                payData = "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + o.order_sn
                        + "&total_amount=" + o.total_fee.toPlainString() + "&sign=" + Integer.toHexString(prepayId.hashCode());
            }
            return map("pay_data", payData, "pay_action", payment);
        });

        // Orders.
        s.route("/addons/shopro/order/index", r -> {
            User u = r.need();
            String type = String.valueOf(r.p("type"));
            List<Object> rows = new ArrayList<>();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                Order o = s.orders.get(i);
                if (o.user_id != u.id || "box".equals(o.type)) continue;
                s.expire(o);
                boolean in = "all".equals(type) || type.equals(o.status_code) || ("cancel".equals(type) && "invalid".equals(o.status_code));
                if (in) rows.add(map("id", o.id, "createtime", o.createtime, "order_sn", o.order_sn, "status_code", o.status_code,
                        "pay_type", o.pay_type, "total_fee", o.total_fee.toPlainString(), "item", o.items));
            }
            return StubServer.paged(rows, r.i("page"), 10);
        });
        s.route("/addons/shopro/order/detail", r -> {
            Order o = s.order(r.need(), r.p("order_sn"));
            Map<String, Object> d = new HashMap<>(o.extra);
            d.putAll(map("id", o.id, "order_sn", o.order_sn, "status_code", o.status_code, "pay_type", o.pay_type,
                    "total_fee", o.total_fee.toPlainString(), "createtime", o.createtime, "paytime", o.paytime,
                    "countdown", o.countdown(), "item", o.items));
            d.putIfAbsent("goods_amount", o.total_fee.toPlainString());
            return d;
        });
        s.route("/addons/shopro/order_aftersale/aftersale", r -> {
            User u = r.need();
            Order o = st.own(s, u, r.i("order_id"));
            if (!"nopay".equals(o.status_code) && !"nosend".equals(o.status_code)) throw new Fail("当前订单状态不能取消");
            Map<String, Object> item = st.item(o, r.i("order_item_id"));
            if ("chip".equals(o.pay_type)) {
                Map<String, Object> g = s.need("goods", num(item, "goods_id"));
                s.addStock(u, 2, num(g, "chip_id"), 0, o.total_fee.intValue(), "取消订单退回");
            } else if ("wallet".equals(o.pay_type)) {
                s.coin(u, o.total_fee, "取消订单退回");
            }
            if (o.pay_type != null) item.put("refund_fee", o.total_fee.toPlainString());
            Map<String, Object> g = s.find("goods", num(item, "goods_id"));
            Map<String, Object> sku = g == null ? null : StubServer.sku(g, num(item, "sku_price_id"));
            if (sku != null) sku.put("stock", num(sku, "stock") + num(item, "goods_num"));
            o.status_code = "cancel";
            o.extra.put("reason", r.p("reason"));
            return null;
        });
        s.route("/addons/shopro/order/confirm", r -> {
            Order o = st.own(s, r.need(), r.i("id"));
            st.item(o, r.i("order_item_id"));
            if (!"noget".equals(o.status_code)) throw new Fail("当前订单状态不能确认收货");
            o.status_code = "finish";
            return null;
        });
        s.route("/addons/shopro/order/delete", r -> {
            Order o = st.own(s, r.need(), r.i("id"));
            if (!"cancel".equals(o.status_code) && !"invalid".equals(o.status_code)) throw new Fail("当前订单状态不能删除");
            s.orders.remove(o);
            return null;
        });
    }

    // ---- stock area's forms of createOrder ----

    /** pur_type 4: one goods thing from the user's stock is sent to an address (an exchange order, nothing to pay). */
    private Object exchange(StubServer s, Req r, User u) {
        Map<String, Object> a = addr(u, r.i("address_id"));
        if (a == null) throw new Fail("请选择收货地址");
        Map<String, Object> g = s.need("goods", r.i("goods_id"));
        Map<String, Object> sku = StubServer.sku(g, r.i("sku_price_id"));
        s.takeStock(u, 3, num(g, "id"), num(sku, "id"), 1, null);
        Order o = s.newOrder(u, "exchange", BigDecimal.ZERO, 0);
        o.status_code = "nosend";
        o.pay_type = "nopay";
        o.paytime = StubServer.now();
        ship(s, o, a, g, sku, 1, "0");
        return map("order_sn", o.order_sn, "pay_fee", "0", "countdown", 0);
    }

    /** The address, the goods amount and the one goods line (n of the sku) of a goods or exchange order. */
    private void ship(StubServer s, Order o, Map<String, Object> a, Map<String, Object> g, Map<String, Object> sku, int n, String amount) {
        o.extra.putAll(a);
        o.extra.remove("id");
        o.extra.put("pay_type_ids", g.get("pay_type_ids"));
        o.extra.put("goods_amount", amount);
        o.items.add(map("id", s.nextId(), "goods_id", g.get("id"), "goods_num", n, "sku_price_id", sku.get("id"),
                "goods_image", sku.get("image"), "goods_title", g.get("title"), "goods_sku_text", sku.get("goods_sku_text"),
                "goods_price", sku.get("price"), "pay_chip_num", str(sku, "chip_num"), "pay_chip_name", chipName(s, g),
                "pay_tidal_coin", str(sku, "tidal_coin"), "refund_fee", "0"));
    }

    /** Props bought with coins (no address): the coins are taken and the props added to the user's stock. */
    private Object buyProps(StubServer s, Req r, User u, int n) {
        Map<String, Object> p = s.need("props", r.i("goods_id"));
        BigDecimal cost = dec(p, "tidal_coin").multiply(BigDecimal.valueOf(n));
        s.coin(u, cost.negate(), "购买道具");
        s.addStock(u, 4, num(p, "id"), 0, n, null);
        Order o = s.newOrder(u, "props", cost, 0);
        o.status_code = "finish";
        o.pay_type = "wallet";
        o.paytime = StubServer.now();
        return map("order_sn", o.order_sn, "pay_fee", cost.toPlainString(), "countdown", 0);
    }

    // ---- helpers ----

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private boolean inCategory(StubServer s, int child, int parent) {
        Map<String, Object> c = s.find("categories", parent);
        if (c != null) for (Map<String, Object> ch : list(c, "children")) if (num(ch, "id") == child) return true;
        return false;
    }

    private String chipName(StubServer s, Map<String, Object> g) {
        Map<String, Object> c = s.find("cards", num(g, "chip_id"));
        return c == null ? "" : str(c, "name");
    }

    private Set<Integer> favs(User u) {
        return favourites.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    private List<Map<String, Object>> addrs(User u) {
        return addresses.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private Map<String, Object> addr(User u, int id) {
        for (Map<String, Object> a : addrs(u)) if (num(a, "id") == id) return a;
        return null;
    }

    private Order own(StubServer s, User u, int id) {
        for (Order o : s.orders) {
            if (o.id == id && o.user_id == u.id) {
                s.expire(o);
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    private Map<String, Object> item(Order o, int itemId) {
        for (Map<String, Object> it : o.items) if (num(it, "id") == itemId) return it;
        throw new Fail("订单商品不存在");
    }
}
