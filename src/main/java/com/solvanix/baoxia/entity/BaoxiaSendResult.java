/*
 * A mutable bean of text fields plus a nested ShareBean, reached through getShare, that holds two
 * more strings.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaSendResult {

    private String give_sn;
    private String thing_name;
    private String thing_image;
    /**
     * give_num is a string, not a number, so any arithmetic on it needs parsing first.
     */
    private String give_num;
    private ShareBean share;

    public String getGive_sn() {
        return give_sn;
    }

    public void setGive_sn(String give_sn) {
        this.give_sn = give_sn;
    }

    public String getThing_name() {
        return thing_name;
    }

    public void setThing_name(String thing_name) {
        this.thing_name = thing_name;
    }

    public String getThing_image() {
        return thing_image;
    }

    public void setThing_image(String thing_image) {
        this.thing_image = thing_image;
    }

    public String getGive_num() {
        return give_num;
    }

    public void setGive_num(String give_num) {
        this.give_num = give_num;
    }

    /**
     * Returns null when no ShareBean has been set, so callers must check before reading its
     * fields.
     */
    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    /**
     * A static nested class, so its instances exist on their own and can be created without a
     * BaoxiaSendResult.
     */
    public static class ShareBean {

        private String invite_url;
        private String original_id;

        public String getInvite_url() {
            return invite_url;
        }

        public void setInvite_url(String invite_url) {
            this.invite_url = invite_url;
        }

        public String getOriginal_id() {
            return original_id;
        }

        public void setOriginal_id(String original_id) {
            this.original_id = original_id;
        }
    }
}
