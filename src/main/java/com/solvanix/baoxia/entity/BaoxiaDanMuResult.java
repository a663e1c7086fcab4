/*
 * Holds two lists of the same bean type, boxDataOne and boxDataTwo, each entry with an image and a
 * name. BaoxiaDanMuAdapter binds such a list by wrapping its positions.
 */
package com.solvanix.baoxia.entity;

import java.util.List;

public class BaoxiaDanMuResult {

    private List<BoxDataOneBean> boxDataOne;
    private List<BoxDataOneBean> boxDataTwo;

    public List<BoxDataOneBean> getBoxDataOne() {
        return boxDataOne;
    }

    public List<BoxDataOneBean> getBoxDataTwo() {
        return boxDataTwo;
    }

    public static class BoxDataOneBean {

        private String image;
        private String name;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }
}
