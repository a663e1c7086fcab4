// Replacement server (stand-in for the app's own backend, which cannot be had): the stock area's routes.
// Registered by StubServer on start.
// The warehouse (stock of boxes, cards, goods, props), giving, selling, the card market and today's prices,
// the props shop's list (buying goes through the shop's createOrder), and synthesis with a random outcome by the
// rate that composite reports.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.dec;
import static stubserver.StubServer.map;
import static stubserver.StubServer.num;
import static stubserver.StubServer.str;

final class StockRoutes {
    static void register(StubServer s) {
        // Warehouse tabs: one page of the user's things of a type, and the coin balance.
        s.route("/api/user/myMaterial", r -> {
            User u = r.need();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Stock t : u.stock) if (t.type == r.i("type")) all.add(thing(s, t));
            Map<String, Object> out = StubServer.paged(all, r.i("page"), r.i("page_size"));
            out.put("my_tidal_coin", u.coin.intValue());
            return out;
        });

        // Goods detail's stock bar: one of the user's stock things by its id (num 0 once none is left).
        s.route("/api/thing/info", r -> {
            Stock t = r.need().byId(r.i("id"));
            return t == null ? map("id", r.i("id"), "num", 0) : thing(s, t);
        });

        // Give away: the things leave the giver's stock; the share card names the gift.
        s.route("/api/trade/giveThing", r -> {
            User u = r.need();
            Stock t = first(u, r.i("type"), r.i("val_id"));
            if (t == null) throw new Fail("数量不足");
            s.takeStock(u, t.type, t.val_id, t.spec_id, r.i("give_num"), "赠送");
            String sn = "G" + StubServer.now() + s.nextId();
            Map<String, Object> applet = s.obj("applet");
            return map("give_sn", sn, "thing_name", t.name, "thing_image", t.image, "give_num", String.valueOf(r.i("give_num")),
                    "share", map("invite_url", "pages/index/index?give_sn=" + sn, "original_id", applet.get("original_id")));
        });

        // Sell cards for coins at the card's sell price.
        s.route("/api/chip/chipCommonSell", r -> {
            User u = r.need();
            Map<String, Object> card = s.need("cards", r.i("chip_id"));
            s.takeStock(u, 2, r.i("chip_id"), 0, r.i("chip_num"), "出售酷卡");
            BigDecimal total = dec(card, "sell_coin").multiply(BigDecimal.valueOf(r.i("chip_num"))).setScale(0, RoundingMode.HALF_DOWN);
            s.coin(u, total, "出售酷卡");
            return map("sellTotalCoin", total.intValue());
        });

        // Sell goods things for coins at the sku's sell price.
        s.route("/api/chip/goodsSell", r -> {
            User u = r.need();
            Map<String, Object> sku = StubServer.sku(s.need("goods", r.i("goods_id")), r.i("spec_id"));
            s.takeStock(u, 3, r.i("goods_id"), r.i("spec_id"), r.i("goods_num"), null);
            s.coin(u, dec(sku, "sell_coin").multiply(BigDecimal.valueOf(r.i("goods_num"))).setScale(0, RoundingMode.HALF_DOWN), "出售商品");
            return null;
        });

        // Card market: every card on offer, with how many the user holds.
        s.route("/api/chip/marketList", r -> {
            User u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : s.list("market")) {
                Map<String, Object> card = s.need("cards", num(m, "chip_id"));
                rows.add(map("id", num(m, "id"), "chip_id", num(m, "chip_id"), "name", str(card, "name"), "image", str(card, "image"),
                        "my_ship", u == null ? 0 : u.count(2, num(m, "chip_id")), "tidal_coin", dec(card, "tidal_coin")));
            }
            return map("total", rows.size(), "rows", StubServer.page(rows, r.i("page"), 10));
        });

        // Today's price of a card.
        s.route("/api/chip/chipTodayPrice", r -> {
            User u = r.user();
            Map<String, Object> card = s.need("cards", r.i("chip_id"));
            return map("isSynthesis", num(card, "is_synthesis"), "tidalCoin", dec(card, "tidal_coin"), "sellCoin", dec(card, "sell_coin"),
                    "sellRate", str(card, "sell_rate"), "chipNum", u == null ? 0 : u.count(2, r.i("chip_id")));
        });

        // Buy cards with coins, by card id or by market offer id.
        s.route("/api/chip/chipBuy", r -> {
            User u = r.need();
            int chip = r.p("market_chip_id") != null ? num(s.need("market", r.i("market_chip_id")), "chip_id") : r.i("chip_id");
            Map<String, Object> card = s.need("cards", chip);
            if (r.i("chip_num") <= 0) throw new Fail("数量错误");
            s.coin(u, dec(card, "tidal_coin").multiply(BigDecimal.valueOf(-r.i("chip_num"))), "购买酷卡");
            s.addStock(u, 2, chip, 0, r.i("chip_num"), "购买酷卡");
            return null;
        });

        // Props shop: props as goods (bought through createOrder).
        s.route("/api/composite/propsList", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> p : s.list("props")) {
                all.add(map("id", num(p, "id"), "title", str(p, "title"), "image", str(p, "image"), "price", str(p, "price"),
                        "tidal_coin", str(p, "tidal_coin"), "sku_price", p.get("sku_price")));
            }
            return StubServer.paged(all, r.i("page"), r.i("page_size"));
        });

        // Synthesis parameters of the chosen card (and prop), with the user's balances.
        s.route("/api/composite/composite", r -> {
            User u = r.user();
            Map<String, Object> card = r.i("chip_id") > 0 ? s.need("cards", r.i("chip_id")) : null;
            Map<String, Object> prop = r.i("props_id") > 0 ? s.need("props", r.i("props_id")) : null;
            int props = u == null ? 0 : u.count(4);
            return map("rate", rate(card, prop).toPlainString(),
                    "first_coin_num", card == null ? 0 : num(card, "first_coin_num"),
                    "consume_num", card == null ? 0 : num(card, "consume_num"),
                    "props_num", prop == null || u == null ? props : u.count(4, num(prop, "id")),
                    "props_sum_num", props,
                    "tidal_coin", u == null ? 0 : u.coin.intValue(),
                    "chip_num", String.valueOf(u == null ? 0 : card == null ? u.count(2) : u.count(2, num(card, "id"))));
        });

        // Synthesis: chip_num cards put in for chip_get_num; costs coins, uses up the cards put in (and the prop);
        // succeeds with chance chip_num / chip_get_num × rate %; a failure with a prop gives part of the coins back.
        s.route("/api/composite/synthesis", r -> {
            User u = r.need();
            Map<String, Object> card = s.need("cards", r.i("chip_id"));
            int in = r.i("chip_num"), get = r.i("chip_get_num");
            if (num(card, "is_synthesis") != 1) throw new Fail("该酷卡暂不支持强化");
            if (in < 1 || get <= in || get > 99) throw new Fail("数量错误");
            Map<String, Object> prop = r.i("is_use_props") == 1 ? s.need("props", r.i("props_id")) : null;
            if (u.count(2, r.i("chip_id")) < in) throw new Fail("酷卡不足");
            if (prop != null && u.count(4, num(prop, "id")) < 1) throw new Fail("道具不足");
            int cost = num(card, "first_coin_num") + (get - in) * num(card, "consume_num");
            s.coin(u, BigDecimal.valueOf(-cost), "强化");
            s.takeStock(u, 2, r.i("chip_id"), 0, in, "强化");
            if (prop != null) s.takeStock(u, 4, num(prop, "id"), 0, 1, null);
            double chance = in * rate(card, prop).doubleValue() / get;
            boolean ok = StubServer.RANDOM.nextDouble() * 100 < chance;
            int back = 0;
            if (ok) {
                s.addStock(u, 2, r.i("chip_id"), 0, get, "强化成功");
            } else if (prop != null) {
                back = cost * num(prop, "back_percent") / 100;
                if (back > 0) s.coin(u, BigDecimal.valueOf(back), "强化失败返还");
            }
            return map("status", ok ? 1 : 0, "chip_get_num", String.valueOf(get), "chip_name", str(card, "name"),
                    "is_use_props", prop == null ? 0 : 1, "back_coin_num", back, "my_chip", u.count(2, r.i("chip_id")));
        });

        // Synthesis barrage: the seed's lines split over two strips.
        s.route("/api/composite/barrageList", r -> StubServer.strips(s.list("composite_barrage"), "compositeDataOne", "compositeDataTwo"));
    }

    /** A stock thing as the app reads it (BaoxiaStockBean.DataBean), prices from the catalogue. */
    private static Map<String, Object> thing(StubServer s, Stock t) {
        Map<String, Object> m = map("id", t.id, "val_id", t.val_id, "thing_name", t.name, "thing_image", t.image, "num", t.num,
                "spec_id", t.spec_id, "spec_name", t.spec_name, "is_synthesis", 0, "sell_coin", 0, "tidal_coin", 0);
        if (t.type == 2) {
            Map<String, Object> card = s.need("cards", t.val_id);
            m.put("is_synthesis", num(card, "is_synthesis"));
            m.put("sell_coin", dec(card, "sell_coin"));
            m.put("tidal_coin", dec(card, "tidal_coin"));
        } else if (t.type == 3) {
            m.put("sell_coin", dec(StubServer.sku(s.need("goods", t.val_id), t.spec_id), "sell_coin"));
        } else if (t.type == 4) {
            m.put("tidal_coin", dec(s.need("props", t.val_id), "tidal_coin"));
        }
        return m;
    }

    /** Success rate in % of a card, raised by the prop. */
    private static BigDecimal rate(Map<String, Object> card, Map<String, Object> prop) {
        if (card == null) return BigDecimal.ZERO;
        return dec(card, "rate").add(BigDecimal.valueOf(prop == null ? 0 : num(prop, "add_rate"))).min(BigDecimal.valueOf(100));
    }

    private static Stock first(User u, int type, int valId) {
        for (Stock t : u.stock) if (t.type == type && t.val_id == valId) return t;
        return null;
    }
}
