/*
 * Holds a single value, the order_sn string.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaCreateBoxResult {

    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
