/*
 * A two-string bean with plain accessors and no validation, so pay_action may hold any text, not
 * only the values listed in its field comment.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaPayParamResult {

    /**
     * pay_data : 支付所需参数
     * pay_action : 支付类型， alipay 支付宝、 wechat 微信、 free 积分或者余额
     */

    private String pay_data;
    private String pay_action;

    public String getPay_data() {
        return pay_data;
    }

    public void setPay_data(String pay_data) {
        this.pay_data = pay_data;
    }

    public String getPay_action() {
        return pay_action;
    }

    public void setPay_action(String pay_action) {
        this.pay_action = pay_action;
    }
}
