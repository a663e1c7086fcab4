/*
 * Holds a result record that can cross component boundaries as an Android Parcel. The protected
 * constructor reads status, chip_get_num, chip_name, is_use_props, back_coin_num and my_chip in
 * that order, and writeToParcel writes them in the same order. The two must be kept in step
 * whenever a field is added or moved. CREATOR lets the platform call the constructor.
 */
package com.solvanix.baoxia.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BaoxiaHechengResult implements Parcelable{

    /**
     * is_use_props : 是否使用过了道具
     */
    private int status;
    /**
     * chip_get_num is text rather than a number, so it is written and read with the String calls
     * of Parcel.
     */
    private String chip_get_num;
    private String chip_name;
    private int is_use_props;
    private int back_coin_num;
    private int my_chip;

    protected BaoxiaHechengResult(Parcel in) {
        status = in.readInt();
        chip_get_num = in.readString();
        chip_name = in.readString();
        is_use_props = in.readInt();
        back_coin_num = in.readInt();
        my_chip = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * the given size filled with nulls.
     */
    public static final Creator<BaoxiaHechengResult> CREATOR = new Creator<BaoxiaHechengResult>() {
        @Override
        public BaoxiaHechengResult createFromParcel(Parcel in) {
            return new BaoxiaHechengResult(in);
        }

        @Override
        public BaoxiaHechengResult[] newArray(int size) {
            return new BaoxiaHechengResult[size];
        }
    };

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getChip_get_num() {
        return chip_get_num;
    }

    public void setChip_get_num(String chip_get_num) {
        this.chip_get_num = chip_get_num;
    }

    public String getChip_name() {
        return chip_name;
    }

    public void setChip_name(String chip_name) {
        this.chip_name = chip_name;
    }

    public int getIs_use_props() {
        return is_use_props;
    }

    public void setIs_use_props(int is_use_props) {
        this.is_use_props = is_use_props;
    }

    public int getBack_coin_num() {
        return back_coin_num;
    }

    public void setBack_coin_num(int back_coin_num) {
        this.back_coin_num = back_coin_num;
    }

    public int getMy_chip() {
        return my_chip;
    }

    public void setMy_chip(int my_chip) {
        this.my_chip = my_chip;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(chip_get_num);
        dest.writeString(chip_name);
        dest.writeInt(is_use_props);
        dest.writeInt(back_coin_num);
        dest.writeInt(my_chip);
    }
}
