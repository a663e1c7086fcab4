package com.garratia.commen.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Converts amounts between yuan and fen strings with BigDecimal at a factor of 100, truncating
 * toward zero; unparsable input prints the stack trace and returns "0".
 */
public class MoneyUtil {

    public static String yuanToFen(String money) {
        String stringMoney = "0";
        try {
            BigDecimal hundred = new BigDecimal(100);
            BigDecimal bigMoney = new BigDecimal(money);
            BigDecimal fenDecimal = bigMoney.multiply(hundred);
            // Drops any fraction of a fen: "12.345" becomes 1234.5, then "1234".
            fenDecimal = fenDecimal.setScale(0, RoundingMode.DOWN);
            stringMoney = String.valueOf(fenDecimal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringMoney;
    }

    public static String fenToYuan(String money) {
        String stringMoney = "0";
        try {
            BigDecimal fenBigMoney = new BigDecimal(money);
            BigDecimal hundred = new BigDecimal(100);
            // Dividing by 100 always terminates, so this divide cannot throw; "12345.6" gives
            // 123.456, which is cut to "123.45".
            BigDecimal yuanDecimal = fenBigMoney.divide(hundred);
            yuanDecimal = yuanDecimal.setScale(2, RoundingMode.DOWN);
            stringMoney = String.valueOf(yuanDecimal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringMoney;
    }
}
