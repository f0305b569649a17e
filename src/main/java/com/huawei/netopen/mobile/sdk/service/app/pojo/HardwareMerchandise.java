/*
 * Describes a hardware item by name, title, image path, buy link and catalog, all strings, and
 * implements Parcelable so Android can pass it between components. writeToParcel writes the five
 * strings in a fixed order, and CREATOR reads them back in that same order.
 */
package com.huawei.netopen.mobile.sdk.service.app.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * 硬件商品
 *
 */
@Getter
@Setter
public class HardwareMerchandise implements Parcelable {
    /**
     * 商品名称
     */
    private String name;
    /**
     * 商品子标题
     */
    private String title;

    /**
     * 商品图片路径
     */
    private String image;

    /**
     * 商品链接
     */
    private String buyLink;

    /**
     * 商品目录
     */
    private String catalog;

    /**
     * Rebuilds the item by reading strings in writeToParcel's order: name, title, image, buyLink,
     * catalog. A new field must go at the same position on both sides.
     */
    public static final Creator<HardwareMerchandise> CREATOR = new Creator<HardwareMerchandise>() {

        @Override
        public HardwareMerchandise createFromParcel(Parcel source) {
            HardwareMerchandise hm = new HardwareMerchandise();
            hm.setName(source.readString());
            hm.setTitle(source.readString());
            hm.setImage(source.readString());
            hm.setBuyLink(source.readString());
            hm.setCatalog(source.readString());
            return hm;
        }

        @Override
        public HardwareMerchandise[] newArray(int size) {
            return new HardwareMerchandise[size];
        }
    };

    /**
     * Returns zero because no file descriptors are written, so no special content flags apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.buyLink);
        dest.writeString(this.catalog);
    }
}
