/*
 * Describes a parental control template: its name, control time segments, URL filter switch,
 * filter policy and URL list, an enable flag, an alias and the MAC addresses bound to it. Plain
 * getters and setters expose each field. writeToParcel and CREATOR copy all eight fields through a
 * Parcel in one fixed order. A new instance starts enabled with an empty, mutable MAC list, while
 * controlList and urlFilterList start null.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AttachParentControlTemplate implements Parcelable {
    private String templateName;

    private List<ControlSegment> controlList;

    private boolean urlFilterEnable;

    private UrlFilterPolicy urlFilterPolicy;

    private List<String> urlFilterList;

    // 默认为true
    private boolean enable = true;

    // 别名
    private String aliasName;

    // 绑定的终端列表
    private List<String> macList = new ArrayList<>();

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public List<ControlSegment> getControlList() {
        return controlList;
    }

    public void setControlList(List<ControlSegment> controlList) {
        this.controlList = controlList;
    }

    public boolean isUrlFilterEnable() {
        return urlFilterEnable;
    }

    public void setUrlFilterEnable(boolean urlFilterEnable) {
        this.urlFilterEnable = urlFilterEnable;
    }

    public UrlFilterPolicy getUrlFilterPolicy() {
        return urlFilterPolicy;
    }

    public void setUrlFilterPolicy(UrlFilterPolicy urlFilterPolicy) {
        this.urlFilterPolicy = urlFilterPolicy;
    }

    public List<String> getUrlFilterList() {
        return urlFilterList;
    }

    public void setUrlFilterList(List<String> urlFilterList) {
        this.urlFilterList = urlFilterList;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds a MAC to it changes this
     * template directly.
     */
    public List<String> getMacList() {
        return macList;
    }

    /**
     * Replaces the default empty list; passing null leaves macList null, and it is then parceled
     * and read back as null.
     */
    public void setMacList(List<String> macList) {
        this.macList = macList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(templateName);
        parcel.writeList(controlList);
        // Booleans are stored as one byte, 1 for true and 0 for false; CREATOR treats any non-zero
        // byte as true.
        parcel.writeByte((byte) (urlFilterEnable ? 1 : 0));
        // writeValue prefixes a type tag, which lets a null policy make the trip and come back as
        // null from readValue.
        parcel.writeValue(urlFilterPolicy);
        // writeStringList records a null list as length -1, which createStringArrayList turns back
        // into null.
        parcel.writeStringList(urlFilterList);
        parcel.writeByte((byte) (enable ? 1 : 0));
        parcel.writeString(aliasName);
        parcel.writeStringList(macList);
    }

    public static final Parcelable.Creator<AttachParentControlTemplate> CREATOR =
        new Parcelable.Creator<AttachParentControlTemplate>() {
            @Override
            public AttachParentControlTemplate createFromParcel(Parcel source) {
                // Starts from the default constructor, so enable is true and macList is empty
                // until the setters below overwrite them with the parceled values; each read must
                // follow writeToParcel's order field for field.
                AttachParentControlTemplate attachParentControlTemplate = new AttachParentControlTemplate();
                attachParentControlTemplate.setTemplateName(source.readString());
                attachParentControlTemplate.setControlList(source.readArrayList(ControlSegment.class.getClassLoader()));
                attachParentControlTemplate.setUrlFilterEnable(source.readByte() != 0);
                attachParentControlTemplate.setUrlFilterPolicy((UrlFilterPolicy) source
                    .readValue(UrlFilterPolicy.class.getClassLoader()));
                attachParentControlTemplate.setUrlFilterList(source.createStringArrayList());
                attachParentControlTemplate.setEnable(source.readByte() != 0);
                attachParentControlTemplate.setAliasName(source.readString());
                attachParentControlTemplate.setMacList(source.createStringArrayList());
                return attachParentControlTemplate;
            }

            @Override
            public AttachParentControlTemplate[] newArray(int size) {
                return new AttachParentControlTemplate[size];
            }
        };
}
