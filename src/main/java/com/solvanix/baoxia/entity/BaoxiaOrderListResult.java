/*
 * Holds one page of orders for a list view: a total, plus entries with id, order_sn, status code,
 * payment type, total fee, a long createtime and the order's items. Its nested ItemBean keeps only
 * the goods fields it shares with BaoxiaOrderDetailResult.ItemBean, without chip, coin or refund
 * fields. The two are separate classes, so a change to one does not reach the other.
 */
package com.solvanix.baoxia.entity;

import java.util.List;

public class BaoxiaOrderListResult {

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
        private String order_sn;
        private String status_code;
        private String pay_type;
        private String total_fee;
        private long createtime;
        private List<ItemBean> item;

        public int getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getStatus_code() {
            return status_code;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public long getCreatetime() {
            return createtime;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        /**
         * Declared inside DataBean, so code refers to it as
         * BaoxiaOrderListResult.DataBean.ItemBean.
         */
        public static class ItemBean {

            private int id;
            private int goods_id;
            private String goods_image;
            private String goods_title;
            private String goods_sku_text;
            private String goods_price;
            /**
             * goods_num is an int count, while goods_price stays text.
             */
            private int goods_num;

            public int getId() {
                return id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public String getGoods_sku_text() {
                return goods_sku_text;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public int getGoods_num() {
                return goods_num;
            }
        }
    }
}
