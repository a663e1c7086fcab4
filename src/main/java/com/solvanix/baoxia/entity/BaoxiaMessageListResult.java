/*
 * Represents a page of messages as a total count and a list of entries. Each entry carries an id,
 * an int class_type, title and subtitle texts, an image, and a link_type with its params string,
 * all read-only through getters.
 */
package com.solvanix.baoxia.entity;

import java.util.List;

public class BaoxiaMessageListResult {

    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int class_type;
        private String title;
        private String subtitle;
        private String image;
        private String link_type;
        private String params;
        /**
         * Kept as a String, unlike the long createtime in BaoxiaMessageDetailResult, so it reaches
         * callers as received rather than as a number.
         */
        private String createtime;

        public int getId() {
            return id;
        }

        public int getClass_type() {
            return class_type;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getImage() {
            return image;
        }

        public String getLink_type() {
            return link_type;
        }

        public String getParams() {
            return params;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
