/*
 * Holds one box entry as a mutable bean whose fields are set through setters or rebuilt from an
 * Android Parcel. The Parcel constructor and writeToParcel form a pair that must read and write
 * the same fields in the same order and with the same types, because a Parcel carries no field
 * names. CREATOR is the entry point the platform uses to call that constructor, which lets the
 * bean travel inside an Intent or Bundle.
 */
package com.solvanix.baoxia.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BaoxiaBoxListBean implements Parcelable{

    private int id;
    private String name;
    private String logo_img;
    private String box_price;
    private int state;
    private int weigh;
    private int is_del;
    private int is_show;
    private String description;
    /**
     * Declared as Object, so a value of any type can be stored here, and the getter hands back
     * whatever was set without conversion.
     */
    private Object deletetime;
    private String created_at;
    private String updated_at;
    private int my_box_num;
    /**
     * Read through isCheck() and written through setCheck rather than the get/set pattern the
     * other fields use; it travels through the Parcel as a single byte.
     */
    private boolean isCheck;
    private int style_id;
    private String discount_5;
    private String discount_10;

    /**
     * Reads in the fixed sequence that writeToParcel writes: id, name, logo_img and box_price,
     * then four ints, three strings, my_box_num, the flag byte, style_id and the two discount
     * strings. Moving any one read shifts every later field.
     */
    protected BaoxiaBoxListBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        logo_img = in.readString();
        box_price = in.readString();
        state = in.readInt();
        weigh = in.readInt();
        is_del = in.readInt();
        is_show = in.readInt();
        description = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        my_box_num = in.readInt();
        // Any nonzero byte becomes true, so a written 1 reads back as true and a written 0 as
        // false.
        isCheck = in.readByte() != 0;
        style_id = in.readInt();
        discount_5 = in.readString();
        discount_10 = in.readString();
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

    public int getStyle_id() {
        return style_id;
    }

    public void setStyle_id(int style_id) {
        this.style_id = style_id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getId() {
        return id;
    }

    /**
     * The platform uses this to rebuild beans. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of the requested size whose slots are all null.
     */
    public static final Creator<BaoxiaBoxListBean> CREATOR = new Creator<BaoxiaBoxListBean>() {
        @Override
        public BaoxiaBoxListBean createFromParcel(Parcel in) {
            return new BaoxiaBoxListBean(in);
        }

        @Override
        public BaoxiaBoxListBean[] newArray(int size) {
            return new BaoxiaBoxListBean[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo_img() {
        return logo_img;
    }

    public void setLogo_img(String logo_img) {
        this.logo_img = logo_img;
    }

    public String getBox_price() {
        return box_price;
    }

    public void setBox_price(String box_price) {
        this.box_price = box_price;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getWeigh() {
        return weigh;
    }

    public void setWeigh(int weigh) {
        this.weigh = weigh;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getDeletetime() {
        return deletetime;
    }

    public void setDeletetime(Object deletetime) {
        this.deletetime = deletetime;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getMy_box_num() {
        return my_box_num;
    }

    public void setMy_box_num(int my_box_num) {
        this.my_box_num = my_box_num;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in exactly the order the Parcel constructor reads, so a new field must be added at
     * the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(logo_img);
        dest.writeString(box_price);
        dest.writeInt(state);
        dest.writeInt(weigh);
        dest.writeInt(is_del);
        dest.writeInt(is_show);
        dest.writeString(description);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeInt(my_box_num);
        // The boolean is packed as a byte, 1 for true and 0 for false, which matches the nonzero
        // test on the read side.
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeInt(style_id);
        dest.writeString(discount_5);
        dest.writeString(discount_10);
    }
}
