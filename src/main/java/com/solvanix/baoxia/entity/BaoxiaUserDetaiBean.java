/*
 * A mutable bean of a user's profile strings and integer counts, read and written only through
 * plain getters and setters with no checks.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaUserDetaiBean {

    /**
     * self_invite_code : 邀请码
     * tidal_coin : 潮币
     * lucky_bag_num : 幸运盲盒
     * chip_num : 我的潮卡
     * goods_num : 我的战利品
     * props_num : 我的道具
     */

    private int id;
    /**
     * The text fields start as null and the int fields as 0 until their setters run. An unset
     * count therefore reads as 0, the same as an explicit zero.
     */
    private String nickname;
    private String mobile;
    private String avatar;
    private String self_invite_code;
    private int tidal_coin;
    private int lucky_bag_num;
    private int chip_num;
    private int goods_num;
    private int props_num;
    /**
     * url is stored as an unvalidated string, and nothing here checks its format.
     */
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSelf_invite_code() {
        return self_invite_code;
    }

    public void setSelf_invite_code(String self_invite_code) {
        this.self_invite_code = self_invite_code;
    }

    /**
     * getTidal_coin and the other count getters return the stored int directly. Changing a count
     * in the bean requires calling the matching setter with the new total.
     */
    public int getTidal_coin() {
        return tidal_coin;
    }

    public void setTidal_coin(int tidal_coin) {
        this.tidal_coin = tidal_coin;
    }

    public int getLucky_bag_num() {
        return lucky_bag_num;
    }

    public void setLucky_bag_num(int lucky_bag_num) {
        this.lucky_bag_num = lucky_bag_num;
    }

    public int getChip_num() {
        return chip_num;
    }

    public void setChip_num(int chip_num) {
        this.chip_num = chip_num;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getProps_num() {
        return props_num;
    }

    public void setProps_num(int props_num) {
        this.props_num = props_num;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
