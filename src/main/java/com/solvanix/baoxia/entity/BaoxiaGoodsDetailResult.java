/*
 * Goods detail model with descriptive fields, price strings, a SKU specification tree and a list
 * of SKU prices. sku holds groups (SkuBean), and each group's ContentBean options carry check and
 * haveStock flags with setters. Together with favorite, these are the only fields that can change
 * after construction, so UI code can mark selection and availability directly on the model.
 * sku_price entries are Parcelable, so a chosen price entry can be passed between components.
 */
package com.solvanix.baoxia.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class BaoxiaGoodsDetailResult {

    private String title;
    private String content;
    private String image;
    /**
     * Separate from the single image field; this holds a list of image URLs.
     */
    private List<String> images;
    private String price;
    private int sales;
    private int chip_num;
    private String chip_name;
    private String pay_type_ids;
    /**
     * tidal_coin is a string here, while BaoxiaChaokaResult rows hold it as a BigDecimal, so
     * comparing the two needs a conversion.
     */
    private String tidal_coin;
    /**
     * Typed Object and settable, so callers must check its runtime type before use.
     */
    private Object favorite;
    private List<SkuBean> sku;
    private List<SkuPriceBean> sku_price;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImages() {
        return images;
    }

    public String getPrice() {
        return price;
    }

    public int getSales() {
        return sales;
    }

    public int getChip_num() {
        return chip_num;
    }

    public String getChip_name() {
        return chip_name;
    }

    public String getPay_type_ids() {
        return pay_type_ids;
    }

    public String getTidal_coin() {
        return tidal_coin;
    }

    public Object getFavorite() {
        return favorite;
    }

    public void setFavorite(Object favorite) {
        this.favorite = favorite;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public List<SkuPriceBean> getSku_price() {
        return sku_price;
    }

    /**
     * One specification group, with a name and its list of options.
     */
    public static class SkuBean {

        private String name;
        private List<ContentBean> content;

        public String getName() {
            return name;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            private int id;
            private int pid;
            private String name;
            /**
             * check and haveStock are plain booleans that start as false until a setter changes
             * them.
             */
            private boolean check;
            private boolean haveStock;

            public int getId() {
                return id;
            }

            public int getPid() {
                return pid;
            }

            public String getName() {
                return name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isHaveStock() {
                return haveStock;
            }

            public void setHaveStock(boolean haveStock) {
                this.haveStock = haveStock;
            }
        }
    }

    /**
     * Price entry for one SKU combination, with its own stock, price, chip_num and tidal_coin. It
     * is Parcelable so it can travel in an Intent or a Bundle.
     */
    public static class SkuPriceBean implements Parcelable {

        private int id;
        private int goods_id;
        private String goods_sku_ids;
        /**
         * Parceled with writeStringList and rebuilt with createStringArrayList, so it comes back
         * as an ArrayList. A null list is written as null and read back as null.
         */
        private List<String> goods_sku_id_arr;
        private String goods_sku_text;
        private String image;
        private int stock;
        private String price;
        private int chip_num;
        private String tidal_coin;

        /**
         * Reads follow the same order as writeToParcel: id, goods_id, goods_sku_ids,
         * goods_sku_id_arr, goods_sku_text, image, stock, price, chip_num, tidal_coin. Change both
         * sides together, or every later field is read from the wrong slot.
         */
        protected SkuPriceBean(Parcel in) {
            id = in.readInt();
            goods_id = in.readInt();
            goods_sku_ids = in.readString();
            goods_sku_id_arr = in.createStringArrayList();
            goods_sku_text = in.readString();
            image = in.readString();
            stock = in.readInt();
            price = in.readString();
            chip_num = in.readInt();
            tidal_coin = in.readString();
        }

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_sku_ids() {
            return goods_sku_ids;
        }

        public List<String> getGoods_sku_id_arr() {
            return goods_sku_id_arr;
        }

        public String getGoods_sku_text() {
            return goods_sku_text;
        }

        public String getImage() {
            return image;
        }

        public int getStock() {
            return stock;
        }

        public String getPrice() {
            return price;
        }

        public int getChip_num() {
            return chip_num;
        }

        public String getTidal_coin() {
            return tidal_coin;
        }

        /**
         * The platform looks up this field by name to rebuild entries, so it must stay public,
         * static and final.
         */
        public static final Creator<SkuPriceBean> CREATOR = new Creator<SkuPriceBean>() {
            @Override
            public SkuPriceBean createFromParcel(Parcel in) {
                return new SkuPriceBean(in);
            }

            @Override
            public SkuPriceBean[] newArray(int size) {
                return new SkuPriceBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(goods_id);
            dest.writeString(goods_sku_ids);
            dest.writeStringList(goods_sku_id_arr);
            dest.writeString(goods_sku_text);
            dest.writeString(image);
            dest.writeInt(stock);
            dest.writeString(price);
            dest.writeInt(chip_num);
            dest.writeString(tidal_coin);
        }
    }
}
