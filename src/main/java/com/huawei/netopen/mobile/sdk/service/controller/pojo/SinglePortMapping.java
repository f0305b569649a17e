/*
 * Describes one port mapping: the WAN name it binds to, the external and internal ports, the
 * protocol and the internal client address. It is carried between Android components as a
 * Parcelable. Setters store values as given, and CREATOR rebuilds an instance through those
 * setters in the same order writeToParcel writes.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 端口映射Model
 */
public class SinglePortMapping implements Parcelable {
    private String wanName;

    /**
     * Ports are plain ints, so a mapping whose ports were never set reads 0.
     */
    private int externalPort;

    private int internalPort;

    private String portMappingProtocol;

    private String internalClient;

    public void setWanName(String wanName) {
        this.wanName = wanName;
    }

    public void setExternalPort(int externalPort) {
        this.externalPort = externalPort;
    }

    public void setInternalPort(int internalPort) {
        this.internalPort = internalPort;
    }

    public void setPortMappingProtocol(String portMappingProtocol) {
        this.portMappingProtocol = portMappingProtocol;
    }

    public void setInternalClient(String internalClient) {
        this.internalClient = internalClient;
    }

    /**
     * @return 端口映射绑定的wan名
     */
    public String getWanName() {
        return wanName;
    }

    /**
     * @return 外部端口
     */
    public int getExternalPort() {
        return externalPort;
    }

    /**
     * @return 内部端口，对应映射的设备的内部端口
     */
    public int getInternalPort() {
        return internalPort;
    }

    /**
     * @return 端口映射协议
     */
    public String getPortMappingProtocol() {
        return portMappingProtocol;
    }

    /**
     * @return 映射的IP地址
     */
    public String getInternalClient() {
        return internalClient;
    }

    public static final Parcelable.Creator<SinglePortMapping> CREATOR = new Parcelable.Creator<SinglePortMapping>() {
        @Override
        public SinglePortMapping createFromParcel(Parcel in) {
            // Fields are read in write order: wanName, externalPort, internalPort,
            // portMappingProtocol, internalClient.
            SinglePortMapping singlePortMapping = new SinglePortMapping();
            singlePortMapping.setWanName(in.readString());
            singlePortMapping.setExternalPort(in.readInt());
            singlePortMapping.setInternalPort(in.readInt());
            singlePortMapping.setPortMappingProtocol(in.readString());
            singlePortMapping.setInternalClient(in.readString());
            return singlePortMapping;
        }

        @Override
        public SinglePortMapping[] newArray(int size) {
            // Used to size typed arrays of this class, and each slot starts null.
            return new SinglePortMapping[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match createFromParcel. Swapping the two writeInt calls would silently
        // swap the external and internal ports, because both are plain ints.
        dest.writeString(wanName);
        dest.writeInt(externalPort);
        dest.writeInt(internalPort);
        dest.writeString(portMappingProtocol);
        dest.writeString(internalClient);
    }
}
