/*
 * Holds a stock listing: a total, the user's my_tidal_coin as an int, and a list of entries. Each
 * entry can pass between Android components as a Parcelable. writeToParcel writes its ten fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. The two BigDecimal amounts travel as strings so their exact scale survives, and a
 * null amount is written as a null string and read back as null.
 */
package com.solvanix.baoxia.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.math.BigDecimal;
import java.util.List;

public class BaoxiaStockBean {

    private int total;
    /**
     * my_tidal_coin is an int, while each entry's tidal_coin is a BigDecimal.
     */
    private int my_tidal_coin;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public int getMy_tidal_coin() {
        return my_tidal_coin;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        private int id;
        private int val_id;
        private String thing_name;
        private String thing_image;
        private int num;
        private int is_synthesis;
        private int spec_id;
        private String spec_name;
        /**
         * Amounts are BigDecimal, so 12.50 and 12.5 are unequal under equals because their scales
         * differ; compareTo compares value only.
         */
        private BigDecimal sell_coin;
        private BigDecimal tidal_coin;

        public DataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field on one side only would shift every later read and garble the entry.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            val_id = in.readInt();
            thing_name = in.readString();
            thing_image = in.readString();
            num = in.readInt();
            is_synthesis = in.readInt();
            spec_id = in.readInt();
            spec_name = in.readString();
            // A null string comes back as null without reaching new BigDecimal; a string such as
            // "12.50" rebuilds the value 12.50 with scale 2.
            String sell_coinStr = in.readString();
            sell_coin = sell_coinStr == null ? null : new BigDecimal(sell_coinStr);
            String tidal_coinStr = in.readString();
            tidal_coin = tidal_coinStr == null ? null : new BigDecimal(tidal_coinStr);
        }

        public int getId() {
            return id;
        }

        public int getVal_id() {
            return val_id;
        }

        /**
         * Only val_id, thing_name, thing_image and tidal_coin have setters; the other entry fields
         * are fixed once parsed or unparcelled.
         */
        public void setVal_id(int val_id) {
            this.val_id = val_id;
        }

        public String getThing_name() {
            return thing_name;
        }

        public void setThing_name(String thing_name) {
            this.thing_name = thing_name;
        }

        public void setTidal_coin(BigDecimal tidal_coin) {
            this.tidal_coin = tidal_coin;
        }

        public String getThing_image() {
            return thing_image;
        }

        public void setThing_image(String thing_image) {
            this.thing_image = thing_image;
        }

        public int getNum() {
            return num;
        }

        public int getIs_synthesis() {
            return is_synthesis;
        }

        public int getSpec_id() {
            return spec_id;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public BigDecimal getSell_coin() {
            return sell_coin;
        }

        public BigDecimal getTidal_coin() {
            return tidal_coin;
        }

        /**
         * Android looks up a public static field named CREATOR to rebuild DataBean from a Parcel;
         * newArray only allocates, leaving every slot null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(val_id);
            dest.writeString(thing_name);
            dest.writeString(thing_image);
            dest.writeInt(num);
            dest.writeInt(is_synthesis);
            dest.writeInt(spec_id);
            dest.writeString(spec_name);
            // toString keeps the scale, so 12.50 is written as "12.50". It may use exponent form
            // such as "1E+3", which new BigDecimal parses back to the same value and scale.
            dest.writeString(sell_coin == null ? null : sell_coin.toString());
            dest.writeString(tidal_coin == null ? null : tidal_coin.toString());
        }
    }
}
