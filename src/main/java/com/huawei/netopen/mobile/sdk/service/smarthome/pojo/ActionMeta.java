/*
 * Holds one device operation, with its type, name, title, device class and rendering mode, and
 * carries it across Android process or component boundaries as a Parcelable. writeToParcel and the
 * CREATOR read and write the same five fields in one fixed order, so each must change together
 * with the other.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备操作数据实体
 */
public class ActionMeta implements Parcelable {
    /**
     * Action类型
     */
    public enum ActionType {
        /**
         * 操作
         */
        ACTION
    }

    /**
     * 类型： ACTION
     */
    private ActionType type;

    /**
     * 名称
     */
    private String name;

    /**
     * 标题
     */
    private String title;

    /**
     * 设备类型
     */
    private String deviceClass = "";

    /**
     * 渲染方式
     */
    private String rendered = "";

    /**
     * Rebuilds an ActionMeta by reading fields in exactly the order writeToParcel wrote them; any
     * mismatch shifts every later field.
     */
    public static final Parcelable.Creator<ActionMeta> CREATOR = new Parcelable.Creator<ActionMeta>() {
        @Override
        public ActionMeta createFromParcel(Parcel source) {
            ActionMeta actionMeta = new ActionMeta();
            // writeValue and readValue are used for the enum so that a null type survives the
            // round trip. Other fields use plain strings, which overwrite the "" defaults with
            // whatever was written, including null.
            actionMeta.setType((ActionType) source.readValue(ActionType.class.getClassLoader()));
            actionMeta.setName(source.readString());
            actionMeta.setTitle(source.readString());
            actionMeta.setDeviceClass(source.readString());
            actionMeta.setRendered(source.readString());
            return actionMeta;
        }

        @Override
        public ActionMeta[] newArray(int size) {
            return new ActionMeta[size];
        }
    };

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * getDeviceClass
     *
     * @return String
     */
    public String getDeviceClass() {
        return deviceClass;
    }

    /**
     * getName
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * getRendered
     *
     * @return String
     */
    public String getRendered() {
        return rendered;
    }

    /**
     * getTitle
     *
     * @return String
     */
    public String getTitle() {
        return title;
    }

    /**
     * getType
     *
     * @return ActionType
     */
    public ActionType getType() {
        return type;
    }

    /**
     * setDeviceClass
     *
     * @param deviceClass
     */
    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    /**
     * setName
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * setRendered
     *
     * @param rendered
     */
    public void setRendered(String rendered) {
        this.rendered = rendered;
    }

    /**
     * setTitle
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * setType
     *
     * @param type
     */
    public void setType(ActionType type) {
        this.type = type;
    }

    /**
     * writeToParcel
     *
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order type, name, title, deviceClass, rendered must mirror createFromParcel.
        dest.writeValue(this.type);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.deviceClass);
        dest.writeString(this.rendered);
    }
}
