/*
 * Holds one page of a goods listing: a total count plus item records with display fields, payment
 * fields and per-SKU prices. With no setters or constructor, its fields keep their defaults (0 or
 * null) unless a deserializer fills them.
 */
package com.solvanix.baoxia.entity;

import java.util.List;

public class BaoxiaGoodsListResult {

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
        private String title;
        private String image;
        /**
         * Price is kept as text, so any arithmetic needs the caller to parse it first.
         */
        private String price;
        private String pay_type_ids;
        private int chip_num;
        private String chip_name;
        private String tidal_coin;
        /**
         * Reuses the SKU price type of BaoxiaGoodsDetailResult, so list and detail entries share
         * one price shape.
         */
        private List<BaoxiaGoodsDetailResult.SkuPriceBean> sku_price;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getPay_type_ids() {
            return pay_type_ids;
        }

        public int getChip_num() {
            return chip_num;
        }

        public String getChip_name() {
            return chip_name;
        }

        public String getTidal_coin() {
            return tidal_coin;
        }

        public List<BaoxiaGoodsDetailResult.SkuPriceBean> getSku_price() {
            return sku_price;
        }
    }
}
