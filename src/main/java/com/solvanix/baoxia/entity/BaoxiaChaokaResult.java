/*
 * Paged result with a total and a list of rows, where each row can be parceled. A row's tidal_coin
 * is a BigDecimal, which Parcel cannot write directly. writeToParcel therefore sends it as its
 * string form, and the Parcel constructor rebuilds it with new BigDecimal, with null mapped to
 * null both ways. Reads and writes follow one field order: id, chip_id, name, image, my_ship,
 * tidal_coin.
 */
package com.solvanix.baoxia.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.math.BigDecimal;
import java.util.List;

public class BaoxiaChaokaResult {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Parcelable {

        private int id;
        private int chip_id;
        private String name;
        private String image;
        private int my_ship;
        private BigDecimal tidal_coin;

        /**
         * Reads must match writeToParcel field for field; a mismatch shifts every later value.
         */
        protected RowsBean(Parcel in) {
            id = in.readInt();
            chip_id = in.readInt();
            name = in.readString();
            image = in.readString();
            my_ship = in.readInt();
            // The string keeps the scale, so 12.50 goes out as "12.50" and comes back as 12.50,
            // and equals still holds after the round trip.
            String tidal_coinStr = in.readString();
            tidal_coin = tidal_coinStr == null ? null : new BigDecimal(tidal_coinStr);
        }

        public int getId() {
            return id;
        }

        public int getChip_id() {
            return chip_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getMy_ship() {
            return my_ship;
        }

        public BigDecimal getTidal_coin() {
            return tidal_coin;
        }

        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(chip_id);
            dest.writeString(name);
            dest.writeString(image);
            dest.writeInt(my_ship);
            // toString can use exponent form, such as 1E+3, and the BigDecimal string constructor
            // accepts that form, so the round trip still gives the same value.
            dest.writeString(tidal_coin == null ? null : tidal_coin.toString());
        }
    }
}
