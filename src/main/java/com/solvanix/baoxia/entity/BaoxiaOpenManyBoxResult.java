/*
 * Result of opening several boxes at once: boxNum gives a count and goodsData lists the image and
 * name of each item. They are separate fields, so nothing here ties boxNum to the list's size.
 */
package com.solvanix.baoxia.entity;

import java.util.List;

public class BaoxiaOpenManyBoxResult {

    private int boxNum;
    private List<GoodsDataBean> goodsData;

    public int getBoxNum() {
        return boxNum;
    }

    public List<GoodsDataBean> getGoodsData() {
        return goodsData;
    }

    public static class GoodsDataBean {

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
