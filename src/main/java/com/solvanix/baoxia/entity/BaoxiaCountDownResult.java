/*
 * Read-only holder for a countdown as an int and total_fee as a string.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaCountDownResult {

    private int countdown;
    private String total_fee;

    public int getCountdown() {
        return countdown;
    }

    public String getTotal_fee() {
        return total_fee;
    }
}
