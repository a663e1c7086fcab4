/*
 * Models the full view of one order: identity and status, payment details, timestamps and a
 * countdown, the consignee and postal address, courier fields, the ordered items and the tracking
 * history. Amounts stay Strings as received, while createtime and paytime are longs. The nested
 * ItemBean adds per-item chip, coin and refund fields that the list-view item in
 * BaoxiaOrderListResult lacks. ExpressBean holds one tracking step as content plus changedate
 * text.
 */
package com.solvanix.baoxia.entity;

import java.util.List;

public class BaoxiaOrderDetailResult {

    private int id;
    private String order_sn;
    /**
     * The status is a code string, not an int, so it must be compared with equals.
     */
    private String status_code;
    private String pay_type;
    private String pay_type_ids;
    private String pay_sn;
    /**
     * total_fee and goods_amount are both kept as text; neither is derived here from the other or
     * from the items.
     */
    private String total_fee;
    private String goods_amount;
    private long createtime;
    private long paytime;
    /**
     * countdown is an int, unlike the long timestamps beside it.
     */
    private int countdown;
    private String consignee;
    private String phone;
    private String province_name;
    private String city_name;
    private String area_name;
    private String address;
    private String confirmDown_text;
    /**
     * express_name and express_no identify the courier and number; the step-by-step history is the
     * separate express list.
     */
    private String express_name;
    private String express_no;
    /**
     * Items and tracking history are independent lists, and either stays null if the response
     * lacks it.
     */
    private List<ItemBean> item;
    private List<ExpressBean> express;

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

    public String getPay_type_ids() {
        return pay_type_ids;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public long getCreatetime() {
        return createtime;
    }

    public long getPaytime() {
        return paytime;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getAddress() {
        return address;
    }

    public String getConfirmDown_text() {
        return confirmDown_text;
    }

    public String getExpress_name() {
        return express_name;
    }

    public String getExpress_no() {
        return express_no;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public List<ExpressBean> getExpress() {
        return express;
    }

    public static class ItemBean {

        private int id;
        private int goods_id;
        private String goods_image;
        private String goods_title;
        private String goods_sku_text;
        private String goods_price;
        private int goods_num;
        /**
         * Chip count, chip name and coin amount are all Strings here, whereas
         * BaoxiaGoodsListResult keeps chip_num as an int.
         */
        private String pay_chip_num;
        private String pay_chip_name;
        private String pay_tidal_coin;
        /**
         * refund_fee is text; nothing in this class reads it as a number.
         */
        private String refund_fee;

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

        public String getPay_chip_num() {
            return pay_chip_num;
        }

        public String getPay_chip_name() {
            return pay_chip_name;
        }

        public String getPay_tidal_coin() {
            return pay_tidal_coin;
        }

        public String getRefund_fee() {
            return refund_fee;
        }
    }

    public static class ExpressBean {

        private String content;
        /**
         * changedate is plain text, not a parsed time value.
         */
        private String changedate;

        public String getContent() {
            return content;
        }

        public String getChangedate() {
            return changedate;
        }
    }
}
