/*
 * Favorites page with a total and a list of entries. Each entry has a goods_id and a nested
 * GoodsBean holding image, title and deletetime. deletetime is typed Object, so callers must check
 * its runtime type before using it.
 */
package com.solvanix.baoxia.entity;

import java.util.List;

public class BaoxiaFavoriteListResult {

    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int goods_id;
        private GoodsBean goods;

        public int getGoods_id() {
            return goods_id;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public static class GoodsBean {

            private String image;
            private String title;
            private Object deletetime;

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public Object getDeletetime() {
                return deletetime;
            }
        }
    }
}
