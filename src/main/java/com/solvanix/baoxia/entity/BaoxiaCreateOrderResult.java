/*
 * Order data with order_sn and pay_fee as strings and a countdown as an int, each read through a
 * getter.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaCreateOrderResult {

    private String order_sn;
    private String pay_fee;
    private int countdown;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public int getCountdown() {
        return countdown;
    }
}
