// Replacement server (stand-in for the app's own backend, which cannot be had): the boxes area's routes.
// Registered by StubServer on start.
// Boxes, their prizes (type 1 goods, 2 card, 3 box, 4 prop, each with a label and a rate in percent), the daily
// trial box, pop-up frames and the latest version come from seed.json. A user's boxes are stock items of type 1;
// opening one draws a prize at random by the rates and puts it into the user's stock. Box orders are Orders of
// type "box" (extra: box_id, box_num, box_type); a paid one (StubServer.notifyPaid) credits its boxes.
package stubserver;

import static stubserver.StubServer.list;
import static stubserver.StubServer.map;
import static stubserver.StubServer.num;
import static stubserver.StubServer.str;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BoxRoutes {
    /** Stock type of a prize type (prize 1 goods, 2 card, 3 box, 4 prop; stock 1 box, 2 card, 3 goods, 4 prop). */
    private static final int[] STOCK_TYPE = {0, 3, 2, 1, 4};

    static void register(StubServer s) {
        // Daily trials used, by user id + "|" + date.
        Map<String, Integer> trials = new HashMap<>();
        // Latest real draws (newest first), shown in the barrage before the seeded lines.
        List<Map<String, Object>> draws = new ArrayList<>();

        s.route("/api/box/main", r -> {
            List<Map<String, Object>> boxes = boxes(s, r.user());
            Map<String, Object> box = r.p("box_id") == null ? (s.list("boxes").isEmpty() ? null : s.list("boxes").get(0))
                    : s.need("boxes", r.i("box_id"));
            List<Map<String, Object>> goods = new ArrayList<>();
            if (box != null) {
                for (Map<String, Object> p : list(box, "prizes")) {
                    goods.add(map("image", str(thing(s, p), "image"), "label_name", str(label(s, p), "name")));
                }
            }
            return map("boxList", boxes, "goodsList", goods);
        });
        s.route("/api/box/boxList", r -> map("boxList", boxes(s, r.user())));
        s.route("/api/box/barrageList", r -> {
            List<Map<String, Object>> all = new ArrayList<>(draws);
            all.addAll(s.list("barrage"));
            return StubServer.strips(all, "boxDataOne", "boxDataTwo");
        });
        s.route("/api/box/testBox", r -> {
            User u = r.user();
            return map("box_id", num(s.obj("test_box"), "box_id"), "test_num", trialsLeft(s, trials, u),
                    "is_new", u == null || trials.keySet().stream().noneMatch(k -> k.startsWith(u.id + "|")) ? 1 : 0,
                    "ios_audit_state", 0);
        });
        // A trial draw: shown, nothing stored.
        s.route("/api/box/openTestBox", r -> {
            Map<String, Object> box = s.need("boxes", r.i("box_id"));
            User u = r.user();
            return result(s, box, draw(box), 0, u == null ? 0 : u.count(1, num(box, "id")));
        });
        // Opens one box: the daily trial of the test box while one is left today, else one of the user's boxes.
        s.route("/api/box/openBox", r -> {
            User u = r.need();
            Map<String, Object> box = s.need("boxes", r.i("box_id"));
            int boxId = num(box, "id");
            if (boxId == num(s.obj("test_box"), "box_id") && trialsLeft(s, trials, u) > 0) {
                trials.merge(u.id + "|" + LocalDate.now(), 1, Integer::sum);
            } else {
                if (u.count(1, boxId) < 1) throw new Fail("酷箱数量不足，请先购买");
                s.takeStock(u, 1, boxId, 0, 1, null);
            }
            Map<String, Object> p = draw(box);
            Stock got = give(s, u, p, draws);
            return result(s, box, p, got.id, u.count(1, boxId));
        });
        s.route("/api/box/openManyBox", r -> {
            User u = r.need();
            Map<String, Object> box = s.need("boxes", r.i("box_id"));
            int boxId = num(box, "id");
            int n = r.i("open_type") == 1 ? 5 : r.i("open_type") == 2 ? 10 : 0;
            if (n == 0) throw new Fail("参数错误");
            if (u.count(1, boxId) < n) throw new Fail("酷箱数量不足，请先购买");
            s.takeStock(u, 1, boxId, 0, n, null);
            List<Map<String, Object>> got = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                Map<String, Object> p = draw(box);
                give(s, u, p, draws);
                got.add(map("image", str(thing(s, p), "image"), "name", name(s, p)));
            }
            return map("boxNum", u.count(1, boxId), "goodsData", got);
        });
        // The goods a box can yield (one page), the rate of each label, and how many of it the user holds.
        s.route("/api/box/boxInfoList", r -> {
            Map<String, Object> box = s.need("boxes", r.i("box_id"));
            List<Map<String, Object>> goods = new ArrayList<>();
            Map<Integer, BigDecimal> rates = new LinkedHashMap<>();
            for (Map<String, Object> p : list(box, "prizes")) {
                rates.merge(num(p, "label_id"), StubServer.dec(p, "rate"), BigDecimal::add);
                if (num(p, "type") == 1) {
                    goods.add(map("goods_id", num(p, "val_id"), "image", str(thing(s, p), "image"), "name", name(s, p)));
                }
            }
            List<Map<String, Object>> rateData = new ArrayList<>();
            for (Map.Entry<Integer, BigDecimal> e : rates.entrySet()) {
                Map<String, Object> l = s.need("labels", e.getKey());
                rateData.add(map("image", str(l, "image"), "name", str(l, "name"), "rate", e.getValue().toPlainString()));
            }
            Map<String, Object> out = StubServer.paged(goods, r.i("page"), r.i("page_size"));
            User u = r.user();
            out.put("rateData", rateData);
            out.put("boxData", map("my_box_num", u == null ? 0 : u.count(1, num(box, "id"))));
            return out;
        });
        // A box order: price × number, less the five/ten discount for box_type 1/2; payable for 15 minutes.
        s.route("/api/box/boxCreateOrder", r -> {
            User u = r.need();
            Map<String, Object> box = s.need("boxes", r.i("box_id"));
            int n = r.i("box_num");
            int type = r.i("box_type");
            if (n < 1 || n > 999 || type < 0 || type > 2) throw new Fail("数量错误");
            BigDecimal total = StubServer.dec(box, "box_price").multiply(BigDecimal.valueOf(n))
                    .subtract(type == 1 ? StubServer.dec(box, "discount_5") : type == 2 ? StubServer.dec(box, "discount_10") : BigDecimal.ZERO)
                    .max(BigDecimal.ZERO).setScale(2, BigDecimal.ROUND_HALF_UP);
            Order o = s.newOrder(u, "box", total, 15);
            o.extra.put("box_id", num(box, "id"));
            o.extra.put("box_num", n);
            o.extra.put("box_type", type);
            o.items.add(map("goods_title", str(box, "name"), "goods_image", str(box, "logo_img"),
                    "goods_price", str(box, "box_price"), "goods_num", n));
            return map("order_sn", o.order_sn);
        });
        s.route("/addons/shopro/order/boxCountDown", s::countdown);
        s.onPaid.put("box", o -> {
            User u = s.userById(o.user_id);
            int n = ((Number) o.extra.get("box_num")).intValue();
            s.addStock(u, 1, ((Number) o.extra.get("box_id")).intValue(), 0, n, null);
        });
        // The latest version when it is newer than the one the app sends, else no download address.
        s.route("/addons/shopro/version", r -> {
            Map<String, Object> v = s.obj("version");
            boolean newer = str(v, "version").compareTo(String.valueOf(r.p("version"))) > 0;
            return map("newversion", str(v, "newversion"), "packagesize", str(v, "packagesize"), "content", str(v, "content"),
                    "downloadurl", newer ? str(v, "downloadurl") : null, "enforce", num(v, "enforce"));
        });
        s.route("/api/index/frame", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : s.list("frames")) {
                out.add(map("id", num(f, "id"), "rules", num(f, "rules"), "link_type", str(f, "link_type"),
                        "param", str(f, "param"), "image", str(f, "image")));
            }
            return out;
        });
        // The update package the version answer points at (a stand-in file of 64 KiB).
        byte[] pkg = new byte[64 * 1024];
        byte[] tag = "update package stand-in\n".getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < pkg.length; i++) pkg[i] = tag[i % tag.length];
        s.files.put(String.valueOf(str(s.obj("version"), "downloadurl")), new StubServer.Raw("application/vnd.android.package-archive", pkg));
    }

    private static List<Map<String, Object>> boxes(StubServer s, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.list("boxes")) {
            out.add(map("id", num(b, "id"), "name", str(b, "name"), "logo_img", str(b, "logo_img"),
                    "box_price", str(b, "box_price"), "description", str(b, "description"), "style_id", num(b, "style_id"),
                    "discount_5", str(b, "discount_5"), "discount_10", str(b, "discount_10"), "state", 1, "is_show", 1,
                    "my_box_num", u == null ? 0 : u.count(1, num(b, "id"))));
        }
        return out;
    }

    private static int trialsLeft(StubServer s, Map<String, Integer> trials, User u) {
        int perDay = num(s.obj("test_box"), "test_num");
        return u == null ? perDay : Math.max(0, perDay - trials.getOrDefault(u.id + "|" + LocalDate.now(), 0));
    }

    /** One prize of the box, picked at random by the prizes' rates. */
    private static Map<String, Object> draw(Map<String, Object> box) {
        List<Map<String, Object>> prizes = list(box, "prizes");
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> p : prizes) sum = sum.add(StubServer.dec(p, "rate"));
        BigDecimal at = sum.multiply(BigDecimal.valueOf(StubServer.RANDOM.nextDouble()));
        for (Map<String, Object> p : prizes) {
            at = at.subtract(StubServer.dec(p, "rate"));
            if (at.signum() < 0) return p;
        }
        return prizes.get(prizes.size() - 1);
    }

    /** Puts the prize into the user's stock and notes the draw for the barrage. */
    private static Stock give(StubServer s, User u, Map<String, Object> p, List<Map<String, Object>> draws) {
        int type = num(p, "type");
        Stock st = s.addStock(u, STOCK_TYPE[type], num(p, "val_id"), type == 1 ? num(p, "spec_id") : 0,
                Math.max(1, num(p, "num")), "开箱获得");
        draws.add(0, map("name", u.nickname + " 开出了 " + name(s, p), "image", str(thing(s, p), "image")));
        if (draws.size() > 20) draws.remove(20);
        return st;
    }

    /** {name, image, type, label…, goods_id, thing_id, discount_5, discount_10, boxNum} of a drawn prize. */
    private static Map<String, Object> result(StubServer s, Map<String, Object> box, Map<String, Object> p, int thingId, int boxNum) {
        Map<String, Object> l = label(s, p);
        return map("name", name(s, p), "image", str(thing(s, p), "image"), "type", num(p, "type"),
                "label_id", num(l, "id"), "label_name", str(l, "name"), "label_image", str(l, "image"),
                "goods_id", num(p, "type") == 1 ? num(p, "val_id") : 0, "thing_id", thingId,
                "discount_5", str(box, "discount_5"), "discount_10", str(box, "discount_10"), "boxNum", boxNum);
    }

    private static Map<String, Object> thing(StubServer s, Map<String, Object> p) {
        int type = num(p, "type");
        Map<String, Object> t = s.need(StubServer.kind(STOCK_TYPE[type]), num(p, "val_id"));
        if (type == 1) {
            for (Map<String, Object> sp : list(t, "sku_price")) {
                if (num(sp, "id") == num(p, "spec_id") && str(sp, "image") != null) return map("image", str(sp, "image"), "title", str(t, "title"));
            }
        }
        return t;
    }

    private static String name(StubServer s, Map<String, Object> p) {
        Map<String, Object> t = s.need(StubServer.kind(STOCK_TYPE[num(p, "type")]), num(p, "val_id"));
        String n = str(t, num(p, "type") == 1 ? "title" : "name");
        return num(p, "num") > 1 ? n + " x" + num(p, "num") : n;
    }

    private static Map<String, Object> label(StubServer s, Map<String, Object> p) {
        return s.need("labels", num(p, "label_id"));
    }
}
