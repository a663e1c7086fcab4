/*
 * Pairs a title with a content string, both read-only through getters.
 */
package com.solvanix.baoxia.entity;

public class BaoxiaRoleResult {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
