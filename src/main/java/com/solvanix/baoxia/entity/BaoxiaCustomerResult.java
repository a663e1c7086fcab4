/*
 * A mutable bean of two text fields and two integer flags with plain accessors.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaCustomerResult {

    private String question;
    private String customer;
    private int andriod_audit_state;
    private int is_newpeople;

    public int getAndriod_audit_state() {
        return andriod_audit_state;
    }

    public void setAndriod_audit_state(int andriod_audit_state) {
        this.andriod_audit_state = andriod_audit_state;
    }

    /**
     * The int field is boxed on return, so this never yields null.
     */
    public Integer getIs_newpeople() {
        return is_newpeople;
    }

    /**
     * The argument is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setIs_newpeople(Integer is_newpeople) {
        this.is_newpeople = is_newpeople;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }
}
