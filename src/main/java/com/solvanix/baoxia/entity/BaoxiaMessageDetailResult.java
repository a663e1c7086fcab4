/*
 * Holds one message's title, content and createtime; createtime is a long here, while the list
 * entries in BaoxiaMessageListResult keep it as a String.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaMessageDetailResult {

    private String title;
    private String content;
    private long createtime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreatetime() {
        return createtime;
    }
}
