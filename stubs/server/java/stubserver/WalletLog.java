// Replacement server (stand-in for the app's own backend): one wallet-log entry (a balance change).
// wallet_type: "money" (酷金 coins), "chip" (cards), "cash".
package stubserver;

import java.math.BigDecimal;

public class WalletLog {
    public int id;
    public int user_id;
    public String wallet_type;
    public BigDecimal wallet;
    public BigDecimal after;
    public String memo;
    public long createtime;
}
