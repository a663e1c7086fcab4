/*
 * Describes one frame entry: an id, a rules value, a link type with its param string, an image and
 * a closeTime. Only closeTime has a setter, so it is the single field callers can change after
 * parsing.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaIndexFrameResult {

    private int id;
    private int rules;
    private String link_type;
    private String param;
    private String image;
    private long closeTime;

    public int getId() {
        return id;
    }

    public int getRules() {
        return rules;
    }

    public String getLink_type() {
        return link_type;
    }

    public String getParam() {
        return param;
    }

    public String getImage() {
        return image;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }
}
