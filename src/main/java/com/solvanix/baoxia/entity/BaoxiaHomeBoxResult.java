/*
 * Groups two lists from one response: box entries of the shared BaoxiaBoxListBean type and
 * lightweight goods entries with only an image and a label name. Either list stays null if never
 * filled.
 */
package com.solvanix.baoxia.entity;

import java.util.List;

public class BaoxiaHomeBoxResult {

    private List<BaoxiaBoxListBean> boxList;
    private List<GoodsListBean> goodsList;

    public List<BaoxiaBoxListBean> getBoxList() {
        return boxList;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class GoodsListBean {

        private String image;
        private String label_name;

        public String getImage() {
            return image;
        }

        public String getLabel_name() {
            return label_name;
        }
    }
}
