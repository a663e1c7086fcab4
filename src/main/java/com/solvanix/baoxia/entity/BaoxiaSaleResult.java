/*
 * Wraps one integer total, sellTotalCoin, which stays 0 until it is set.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaSaleResult {

    private int sellTotalCoin;

    public int getSellTotalCoin() {
        return sellTotalCoin;
    }

    public void setSellTotalCoin(int sellTotalCoin) {
        this.sellTotalCoin = sellTotalCoin;
    }
}
