// Replacement server (stand-in for the app's own backend, which cannot be had): the account area's routes.
// Registered by StubServer on start.
// Sign-in by SMS code, profile and avatar upload, account cancellation, the invite card, messages,
// rich-text pages and the wallet log (entries written by StubServer.coin/log wherever a balance changes).
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.map;

final class AccountRoutes {
    static void register(StubServer s) {
        // Start path: index values (question/customer pages, review mode from the seed).
        s.route("/api/common/index", r -> {
            Map<String, Object> c = s.obj("common");
            User u = r.user();
            boolean anyOrder = false;
            if (u != null) for (Order o : s.orders) anyOrder |= o.user_id == u.id;
            return map("question", c.get("question"), "customer", c.get("customer"),
                    "andriod_audit_state", StubServer.num(c, "andriod_audit_state"), "is_newpeople", anyOrder ? 0 : 1);
        });
        // Mine tab: the user's profile with counts over the stock (1 boxes, 2 cards, 3 goods, 4 props) and coins.
        s.route("/api/user/userDetail", r -> {
            User u = r.need();
            return map("id", u.id, "nickname", u.nickname, "mobile", u.mobile, "avatar", u.avatar,
                    "self_invite_code", u.inviteCode, "tidal_coin", u.coin.intValue(),
                    "lucky_bag_num", u.count(1), "chip_num", u.count(2), "goods_num", u.count(3), "props_num", u.count(4));
        });
        // SMS code for sign-in (no event) or for cancelling the account (events=logoff, an existing account only).
        s.route("/api/user/sendMessage", r -> {
            String mobile = mobile(r);
            String event = r.p("events");
            boolean known = s.users.containsKey(mobile);
            if (event != null && !event.isEmpty() && !known) throw new Fail("账号不存在");
            s.sendCode(mobile, event);
            return map("is_user", known ? 1 : 0);
        });
        // Sign-in: checks the code, creates the account on first use (keeping the invite code), issues a token.
        s.route("/api/user/mobileLogin", r -> {
            String mobile = mobile(r);
            s.checkCode(mobile, null, r.p("captcha"));
            String invite = r.p("invite_code");
            User u = s.login(mobile, invite == null || invite.isEmpty() ? null : invite);
            long now = StubServer.now();
            return map("userinfo", map("id", u.id, "user_id", u.id, "token", u.token, "nickname", u.nickname,
                    "avatar", u.avatar, "mobile", u.mobile, "username", u.mobile, "score", 0,
                    "createtime", now, "expires_in", 30 * 86400, "expiretime", now + 30 * 86400));
        });
        // Nickname and/or avatar of the signed-in user.
        s.route("/api/user/profile", r -> {
            User u = r.need();
            String nickname = r.p("nickname");
            String avatar = r.p("avatar");
            if ((nickname == null || nickname.isEmpty()) && (avatar == null || avatar.isEmpty())) throw new Fail("参数错误");
            if (nickname != null && !nickname.isEmpty()) u.nickname = nickname;
            if (avatar != null && !avatar.isEmpty()) u.avatar = avatar;
            return null;
        });
        // Upload (multipart part "file"): kept by the server and served at the returned URL.
        s.route("/addons/qiniu/index/upload", r -> {
            r.need();
            if (r.file == null || r.file.length == 0) throw new Fail("请选择文件");
            String name = r.fileName == null ? "file" : r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "/uploads/" + s.nextId() + "_" + name;
            s.files.put(path, new StubServer.Raw(r.fileType, r.file));
            return map("url", path, "fullurl", s.base() + path.substring(1));
        });
        // Cancels the signed-in account after checking its "logoff" code; its token stops working.
        s.route("/addons/shopro/user/del", r -> {
            User u = r.need();
            s.checkCode(u.mobile, "logoff", r.p("captcha"));
            s.users.remove(u.mobile);
            u.token = null;
            return null;
        });
        // The invite card shared as a mini-program message.
        s.route("/api/user/getAppletData", r -> {
            User u = r.need();
            Map<String, Object> a = s.obj("applet");
            return map("image_url", a.get("image_url"), "original_id", a.get("original_id"),
                    "invite_url", a.get("invite_url") + u.inviteCode, "title", a.get("title"));
        });
        // Messages: the catalogue's notices and one per paid order of the user, newest first, paged.
        s.route("/addons/shopro/message/lists", r -> {
            User u = r.need();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Order o : s.orders) {
                if (o.user_id != u.id || o.paytime == 0) continue;
                Object image = o.items.isEmpty() ? null : o.items.get(0).get("goods_image");
                all.add(map("id", o.id, "class_type", 1, "title", "订单通知", "subtitle", "订单" + o.order_sn + "已支付",
                        "image", image, "link_type", "order", "params", o.order_sn,
                        "createtime", date(o.paytime, "yyyy-MM-dd HH:mm")));
            }
            for (Map<String, Object> m : s.list("messages")) {
                all.add(map("id", StubServer.num(m, "id"), "class_type", StubServer.num(m, "class_type"),
                        "title", m.get("title"), "subtitle", m.get("subtitle"), "image", m.get("image"),
                        "link_type", m.get("link_type"), "params", StubServer.str(m, "params"),
                        "createtime", date(StubServer.num(m, "createtime"), "yyyy-MM-dd HH:mm")));
            }
            all.sort((a, b) -> String.valueOf(b.get("createtime")).compareTo(String.valueOf(a.get("createtime"))));
            return StubServer.paged(all, r.i("page"), r.i("page_size"));
        });
        s.route("/addons/shopro/message/detail", r -> {
            r.need();
            Map<String, Object> m = s.need("messages", r.i("id"));
            return map("id", StubServer.num(m, "id"), "title", m.get("title"),
                    "createtime", StubServer.num(m, "createtime"), "content", m.get("content"));
        });
        // Agreement and rule pages by id.
        s.route("/addons/shopro/index/richtext", r -> {
            Map<String, Object> m = s.need("richtext", r.i("id"));
            return map("id", StubServer.num(m, "id"), "title", m.get("title"), "content", m.get("content"));
        });
        // The signed-in user's balance changes of one wallet type (money 酷金, chip 酷卡, cash), newest first.
        s.route("/addons/shopro/user_wallet_log/index", r -> {
            User u = r.need();
            String type = r.p("wallet_type");
            List<Map<String, Object>> all = new ArrayList<>();
            for (int i = s.walletLog.size() - 1; i >= 0; i--) {
                WalletLog w = s.walletLog.get(i);
                if (w.user_id != u.id || !w.wallet_type.equals(type)) continue;
                all.add(map("id", w.id, "wallet_type", w.wallet_type, "wallet", w.wallet.toPlainString(),
                        "wallet_text", (w.wallet.signum() >= 0 ? "+" : "") + plain(w.wallet),
                        "after_text", "剩余：" + plain(w.after), "memo", w.memo, "createtime", w.createtime));
            }
            return map("wallet_logs", StubServer.paged(all, r.i("page"), 10));
        });
    }

    private static String mobile(Req r) {
        String m = r.p("mobile");
        if (m == null || !m.matches("1\\d{10}")) throw new Fail("手机号不正确");
        return m;
    }

    private static String plain(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    private static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }
}
