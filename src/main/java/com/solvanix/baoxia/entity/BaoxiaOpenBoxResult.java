/*
 * Holds an item record with a type code, label, goods id, discounts and a count, and can be passed
 * between Android components as a Parcel. The Parcel constructor and writeToParcel share one fixed
 * field order: name, image, type, label_id, label_name, label_image, goods_id, the two discount
 * strings, boxNum, then thing_id. Any change to one side has to be mirrored on the other, because
 * a Parcel has no field names and a mismatch shifts every later value.
 */
package com.solvanix.baoxia.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BaoxiaOpenBoxResult implements Parcelable{

    /**
     * type : 1 其他物品 2 潮币 3 潮卡
     * thing_id ：潮卡、潮币唯一ID
     * boxNum：潮卡、潮币张数
     */

    private String name;
    private String image;
    /**
     * Only the codes in the field comment above are documented. The int is stored as given, and
     * nothing checks that it falls among them.
     */
    private int type;
    private int label_id;
    private String label_name;
    private String label_image;
    private int goods_id;
    private String discount_5;
    private String discount_10;

    private int boxNum;
    private int thing_id;

    /**
     * Reads strings and ints in the same sequence writeToParcel wrote them. Reading boxNum before
     * thing_id here matches writing boxNum before thing_id there.
     */
    protected BaoxiaOpenBoxResult(Parcel in) {
        name = in.readString();
        image = in.readString();
        type = in.readInt();
        label_id = in.readInt();
        label_name = in.readString();
        label_image = in.readString();
        goods_id = in.readInt();
        discount_5 = in.readString();
        discount_10 = in.readString();
        boxNum = in.readInt();
        thing_id = in.readInt();
    }

    public int getThing_id() {
        return thing_id;
    }

    public void setThing_id(int thing_id) {
        this.thing_id = thing_id;
    }

    public int getBoxNum() {
        return boxNum;
    }

    public void setBoxNum(int boxNum) {
        this.boxNum = boxNum;
    }

    public String getDiscount_5() {
        return discount_5;
    }

    public void setDiscount_5(String discount_5) {
        this.discount_5 = discount_5;
    }

    public String getDiscount_10() {
        return discount_10;
    }

    public void setDiscount_10(String discount_10) {
        this.discount_10 = discount_10;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLabel_id() {
        return label_id;
    }

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getLabel_image() {
        return label_image;
    }

    public void setLabel_image(String label_image) {
        this.label_image = label_image;
    }

    /**
     * The platform calls createFromParcel to rebuild an instance through the protected
     * constructor. newArray returns a null-filled array of the given size.
     */
    public static final Creator<BaoxiaOpenBoxResult> CREATOR = new Creator<BaoxiaOpenBoxResult>() {
        @Override
        public BaoxiaOpenBoxResult createFromParcel(Parcel in) {
            return new BaoxiaOpenBoxResult(in);
        }

        @Override
        public BaoxiaOpenBoxResult[] newArray(int size) {
            return new BaoxiaOpenBoxResult[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract with the constructor. For example, swapping the two
     * discount writes would make discount_5 read back with the discount_10 value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
        dest.writeInt(type);
        dest.writeInt(label_id);
        dest.writeString(label_name);
        dest.writeString(label_image);
        dest.writeInt(goods_id);
        dest.writeString(discount_5);
        dest.writeString(discount_10);
        dest.writeInt(boxNum);
        dest.writeInt(thing_id);
    }
}
