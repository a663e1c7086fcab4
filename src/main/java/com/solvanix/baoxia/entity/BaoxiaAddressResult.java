/*
 * Address record that can be passed between components as a Parcelable. writeToParcel writes the
 * fields in one fixed order: the int id first, then seven strings. The Parcel constructor reads
 * them back in exactly that order. Adding or reordering a field means changing both methods
 * together, or values land in the wrong fields. is_default is a string, and BaoxiaAddressAdapter
 * treats only "1" as the default address.
 */
package com.solvanix.baoxia.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BaoxiaAddressResult implements Parcelable {

    private int id;
    private String consignee;
    private String phone;
    private String province_name;
    private String city_name;
    private String area_name;
    private String address;
    private String is_default;

    /**
     * Reachable only through CREATOR. Each read must match the type and position of the matching
     * write in writeToParcel.
     */
    protected BaoxiaAddressResult(Parcel in) {
        id = in.readInt();
        consignee = in.readString();
        phone = in.readString();
        province_name = in.readString();
        city_name = in.readString();
        area_name = in.readString();
        address = in.readString();
        is_default = in.readString();
    }

    public int getId() {
        return id;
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

    public String getIs_default() {
        return is_default;
    }

    /**
     * The platform looks up CREATOR by name to rebuild instances, so it must stay public, static
     * and final.
     */
    public static final Creator<BaoxiaAddressResult> CREATOR = new Creator<BaoxiaAddressResult>() {
        @Override
        public BaoxiaAddressResult createFromParcel(Parcel in) {
            return new BaoxiaAddressResult(in);
        }

        @Override
        public BaoxiaAddressResult[] newArray(int size) {
            return new BaoxiaAddressResult[size];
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
        dest.writeString(consignee);
        dest.writeString(phone);
        dest.writeString(province_name);
        dest.writeString(city_name);
        dest.writeString(area_name);
        dest.writeString(address);
        dest.writeString(is_default);
    }
}
