/*
 * A bean of four nullable Integer fields with plain accessors.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaTestResult {

    /**
     * These are boxed Integers, so each may be null. Assigning one to an int unboxes it and throws
     * NullPointerException when it is null.
     */
    private Integer box_id;
    private Integer test_num;
    private Integer is_new;
    private Integer ios_audit_state;

    public Integer getBox_id() {
        return box_id;
    }

    public void setBox_id(Integer box_id) {
        this.box_id = box_id;
    }

    public Integer getTest_num() {
        return test_num;
    }

    public void setTest_num(Integer test_num) {
        this.test_num = test_num;
    }

    public Integer getIs_new() {
        return is_new;
    }

    public void setIs_new(Integer is_new) {
        this.is_new = is_new;
    }

    public Integer getIos_audit_state() {
        return ios_audit_state;
    }

    public void setIos_audit_state(Integer ios_audit_state) {
        this.ios_audit_state = ios_audit_state;
    }
}
