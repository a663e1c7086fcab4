// Replacement server (stand-in for the app's own backend): one account, kept in memory by mobile.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class User {
    public int id;
    public String mobile;
    public String nickname;
    public String avatar = "";
    public String token;
    public String inviteCode;
    public String inviter;
    /** 酷金 (tidal_coin / my_tidal_coin / money in the app). */
    public BigDecimal coin = BigDecimal.ZERO;
    public final List<Stock> stock = new ArrayList<>();

    /** Sum of num over this user's stock of one type (1 box, 2 card, 3 goods, 4 prop). */
    public int count(int type) {
        int n = 0;
        for (Stock s : stock) if (s.type == type) n += s.num;
        return n;
    }

    /** How many of one thing (type, catalogue id; spec 0) the user holds. */
    public int count(int type, int valId) {
        Stock s = find(type, valId, 0);
        return s == null ? 0 : s.num;
    }

    /** The stock item of this type and catalogue id (and spec id for goods), or null. */
    public Stock find(int type, int valId, int specId) {
        for (Stock s : stock) if (s.type == type && s.val_id == valId && s.spec_id == specId) return s;
        return null;
    }

    public Stock byId(int id) {
        for (Stock s : stock) if (s.id == id) return s;
        return null;
    }
}
