/*
 * Holds a widget's name, title, icon, entry and feature expressions, either set one by one or
 * copied from a CardWidgest. Only name, title, entry and icon pass through the Parcel, written and
 * read in that order by writeToParcel and CREATOR. featureExps is not written, so an instance
 * rebuilt from a Parcel has featureExps null.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.plugin.model.app.CardWidgest;

import java.util.List;

/**
 * WidgetMeta
 *
 */
public class WidgetMeta implements Parcelable {
    public static final Creator<WidgetMeta> CREATOR = new Creator<WidgetMeta>() {

        @Override
        public WidgetMeta createFromParcel(Parcel source) {
            // Reads in writeToParcel's order, which puts entry before icon, unlike the order of
            // the field declarations.
            WidgetMeta meta = new WidgetMeta();
            meta.setName(source.readString());
            meta.setTitle(source.readString());
            meta.setEntry(source.readString());
            meta.setIcon(source.readString());
            return meta;
        }

        @Override
        public WidgetMeta[] newArray(int size) {
            return new WidgetMeta[size];
        }

    };

    /**
     * 名称
     */
    private String name;

    /**
     * 标题
     */
    private String title;

    /**
     * 图标
     */
    private String icon;

    /**
     * 入口
     */
    private String entry;

    /**
     * 特性
     */
    private List<String> featureExps;

    public String getEntry() {
        return entry;
    }

    public List<String> getFeatureExps() {
        return featureExps;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public void setFeatureExps(List<String> featureExps) {
        this.featureExps = featureExps;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.entry);
        dest.writeString(this.icon);
    }

    public WidgetMeta() {
    }

    /**
     * Copies fields from the given widget, taking entry from its widget path; icon is not set here
     * and stays null. featureExps stores whatever list the widget's getter returns, without making
     * a copy here.
     */
    public WidgetMeta(CardWidgest widgest) {
        name = widgest.getName();
        title = widgest.getTitle();
        entry = widgest.getWidgestPath();
        featureExps = widgest.getFeatureExps();
    }
}
