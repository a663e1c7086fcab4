/*
 * A mutable bean of counts and a rate, exposed only through getters and setters with no checks or
 * conversion.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaChaokaparamBean {

    /**
     * tidal_coin : 总潮币
     * first_coin_num : 流量
     */

    private int consume_num;
    /**
     * Unlike the integer counts beside them, chip_num and rate are kept as strings. Callers that
     * need numbers must parse them and handle a null or non-numeric value themselves.
     */
    private String chip_num;
    private String rate;
    /**
     * props_num and props_sum_num are separate fields, and setting one never changes the other.
     */
    private int props_num;
    private int tidal_coin;
    private int first_coin_num;
    private int props_sum_num;      //内侧边框实际显色个数

    public int getFirst_coin_num() {
        return first_coin_num;
    }

    public void setFirst_coin_num(int first_coin_num) {
        this.first_coin_num = first_coin_num;
    }

    public int getProps_sum_num() {
        return props_sum_num;
    }

    public void setProps_sum_num(int props_sum_num) {
        this.props_sum_num = props_sum_num;
    }

    public int getTidal_coin() {
        return tidal_coin;
    }

    public void setTidal_coin(int tidal_coin) {
        this.tidal_coin = tidal_coin;
    }

    public int getProps_num() {
        return props_num;
    }

    public void setProps_num(int props_num) {
        this.props_num = props_num;
    }

    public String getChip_num() {
        return chip_num;
    }

    public void setChip_num(String chip_num) {
        this.chip_num = chip_num;
    }

    public int getConsume_num() {
        return consume_num;
    }

    public void setConsume_num(int consume_num) {
        this.consume_num = consume_num;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
