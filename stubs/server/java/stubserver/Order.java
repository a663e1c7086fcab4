// Replacement server (stand-in for the app's own backend): an order (goods, box or exchange order).
// status_code: nopay, nosend, noget, finish, cancel, invalid. Area-specific details go into `extra`
// (e.g. box_id/box_num for box orders, address and items for goods orders).
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Order {
    public int id;
    public String order_sn;
    public int user_id;
    /** "goods", "box", "exchange" or "props". */
    public String type;
    public String status_code = "nopay";
    /** null until paid; wechat, alipay, cloudpay, wallet (coins), chip (cards), nopay (exchange). */
    public String pay_type;
    public BigDecimal total_fee = BigDecimal.ZERO;
    public long createtime;
    public long paytime;
    /** Seconds (epoch) after which an unpaid order becomes invalid. */
    public long expiretime;
    public final List<Map<String, Object>> items = new ArrayList<>();
    public final Map<String, Object> extra = new LinkedHashMap<>();

    /** Seconds left to pay (0 once past). */
    public int countdown() {
        return (int) Math.max(0, expiretime - StubServer.now());
    }
}
