/*
 * Carries a purchase's payment options: a list of payway strings, an int chip_num and a money
 * amount kept as text.
 */
package com.solvanix.baoxia.entity;

import java.util.List;

public class BaoxiaGoodsPayWayResult {

    private List<String> payway;
    private int chip_num;
    private String money;

    public List<String> getPayway() {
        return payway;
    }

    public int getChip_num() {
        return chip_num;
    }

    public String getMoney() {
        return money;
    }
}
