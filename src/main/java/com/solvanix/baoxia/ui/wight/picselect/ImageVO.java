/*
 * Holds one image's data: the id and file path from the album query, plus a url, a compression
 * path and several flags. It travels in intents and bundles as a Parcelable. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so any new field must
 * go at the same position in both, or every later field reads a wrong value.
 */
package com.solvanix.baoxia.ui.wight.picselect;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageVO implements Parcelable {
  /**
   * In the picker this holds the MediaStore _ID, which is also the grid's selection key.
   */
  private int id;
  private String path;
  private String url;
  /**
   * The flags start false except defaultCheck, which starts true; each is written to the parcel as
   * a single byte.
   */
  private boolean isSelect = false;
  private boolean isUpload = false;
  private String compressPath;
  private boolean isCheck;
  private boolean isNet;
  private boolean defaultCheck = true;

  public ImageVO() {

  }

  public boolean isDefaultCheck() {
    return defaultCheck;
  }

  public void setDefaultCheck(boolean defaultCheck) {
    this.defaultCheck = defaultCheck;
  }

  public boolean isNet() {
    return isNet;
  }

  public void setNet(boolean net) {
    isNet = net;
  }

  public String getCompressPath() {
    return compressPath;
  }

  public void setCompressPath(String compressPath) {
    this.compressPath = compressPath;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public boolean isSelect() {
    return isSelect;
  }

  public void setSelect(boolean select) {
    isSelect = select;
  }

  public boolean isUpload() {
    return isUpload;
  }

  public void setUpload(boolean upload) {
    isUpload = upload;
  }

  public boolean isCheck() {
    return isCheck;
  }

  public void setCheck(boolean check) {
    isCheck = check;
  }

  @Override
  public String toString() {
    // Leaves out isCheck, isNet and defaultCheck.
    return "ImageVO{" +
            "id=" + id +
            ", path='" + path + '\'' +
            ", url='" + url + '\'' +
            ", isSelect=" + isSelect +
            ", isUpload=" + isUpload +
            ", compressPath='" + compressPath + '\'' +
            '}';
  }

  protected ImageVO(Parcel in) {
    id = in.readInt();
    // readString restores the null that writeString writes for a missing string.
    path = in.readString();
    url = in.readString();
    // Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
    isSelect = in.readByte() != 0;
    isUpload = in.readByte() != 0;
    compressPath = in.readString();
    isCheck = in.readByte() != 0;
    isNet = in.readByte() != 0;
    defaultCheck = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(path);
    dest.writeString(url);
    dest.writeByte((byte) (isSelect ? 1 : 0));
    dest.writeByte((byte) (isUpload ? 1 : 0));
    dest.writeString(compressPath);
    dest.writeByte((byte) (isCheck ? 1 : 0));
    dest.writeByte((byte) (isNet ? 1 : 0));
    dest.writeByte((byte) (defaultCheck ? 1 : 0));
  }

  /**
   * Android uses this static field to rebuild instances from a parcel, as in the activity's
   * getParcelableArrayList("list") call.
   */
  public static final Creator<ImageVO> CREATOR = new Creator<ImageVO>() {
    @Override
    public ImageVO createFromParcel(Parcel in) {
      return new ImageVO(in);
    }

    @Override
    public ImageVO[] newArray(int size) {
      return new ImageVO[size];
    }
  };
}
