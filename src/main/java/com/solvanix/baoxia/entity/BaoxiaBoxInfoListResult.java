/*
 * Model for a box's contents. It holds a total count, a list of goods entries, a list of rate
 * entries, and box data with my_box_num. Every field, including those of the nested beans, is
 * exposed only through getters.
 */
package com.solvanix.baoxia.entity;

import java.util.List;

public class BaoxiaBoxInfoListResult {

    private int total;
    private List<DataBean> data;
    /**
     * Each rate entry pairs an image and a name with a rate.
     */
    private List<RateDataBean> rateData;
    private BoxDataBean boxData;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<RateDataBean> getRateData() {
        return rateData;
    }

    public BoxDataBean getBoxData() {
        return boxData;
    }

    public static class DataBean {

        private int goods_id;
        private String image;
        private String name;

        public int getGoods_id() {
            return goods_id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }

    public static class RateDataBean {

        private String image;
        private String name;
        /**
         * rate is kept as a string, so numeric use requires parsing it first.
         */
        private String rate;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getRate() {
            return rate;
        }
    }

    public static class BoxDataBean {

        private int my_box_num;

        public int getMy_box_num() {
            return my_box_num;
        }
    }
}
