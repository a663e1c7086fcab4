/*
 * Wraps a single integer value, is_user, with a getter and setter.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaGetCodeResult {

    private int is_user;

    public int getIs_user() {
        return is_user;
    }

    public void setIs_user(int is_user) {
        this.is_user = is_user;
    }
}
