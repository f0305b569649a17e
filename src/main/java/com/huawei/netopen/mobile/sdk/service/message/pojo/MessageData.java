/*
 * Holds a full message record and moves it between Android components as a Parcel. It adds type,
 * text, source, category, plugin and map-valued fields to the inherited media lists, and Lombok
 * generates its getters and setters. writeToParcel and the Parcel constructor must stay mirror
 * images: the parent's two lists come first, then every field in one fixed order. Each of the
 * three maps is written as a count followed by key and value pairs. toString reads the parent's
 * lists through their getters.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * 消息内容
 *
 */
@Getter
@Setter
public class MessageData extends MediaMessageData implements Parcelable {

    /**
     * Written and read with writeValue and readValue rather than writeString, which lets both null
     * and the enum constant pass through the Parcel.
     */
    private MessageType messageType;

    private  String messageName;         //消息的标题

    private  String messageContent;     //消息描述

    private Map<String, Object> data;   //消息内容数据

    private String sn;

    private String categoryType;    //分类查询参数

    private String categoryNameID;      //分类消息ID

    private String categoryName;        //分类消息名称

    private String msgSrcType;         //消息来源

    private String msgSrc;             //消息来源

    private String msgSrcName;         //消息来源名称

    private String msgTime;            //消息时间

    private String msgEvent;        //事件类型

    private String title;           //消息标题

    private String symbolicName;    //插件名称

    private String appName;       //插件内应用名字

    private String detailView;

    private Map<String, Object> paramDic;   //数据

    private Map<String, Object> msgContentDic;  //新接口格式内容

    private String ontMac;          //终端家庭网络内mac

    @Override
    public String toString() {
        return "MessageData{" +
                "messageType=" + messageType +
                ", messageName='" + messageName + '\'' +
                ", messageContent='" + messageContent + '\'' +
                ", data=" + data +
                ", sn='" + sn + '\'' +
                ", categoryType='" + categoryType + '\'' +
                ", categoryNameID='" + categoryNameID + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", msgSrcType='" + msgSrcType + '\'' +
                ", msgSrc='" + msgSrc + '\'' +
                ", msgSrcName='" + msgSrcName + '\'' +
                ", msgTime='" + msgTime + '\'' +
                ", thumbImageArray=" + getThumbImageArray() +
                ", imageOrVideoArray=" + getImageOrVideoArray() +
                ", msgEvent='" + msgEvent + '\'' +
                ", title='" + title + '\'' +
                ", symbolicName='" + symbolicName + '\'' +
                ", appName='" + appName + '\'' +
                ", detailView='" + detailView + '\'' +
                ", paramDic=" + paramDic +
                ", msgContentDic=" + msgContentDic +
                ", ontMac=" + ontMac +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's thumbnail and media lists must be written first because the Parcel
        // constructor calls super(in) before reading anything else.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.messageType);
        dest.writeString(this.messageName);
        dest.writeString(this.messageContent);
        // A map is flattened as its size and then key, value pairs, so {a=1, b=x} becomes 2, a, 1,
        // b, x. A null map is written as size 0, so it is read back as an empty map rather than
        // null.
        if (this.data != null) {
            dest.writeInt(this.data.size());
            for (Map.Entry<String, Object> entry : this.data.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeValue(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }
        dest.writeString(this.sn);
        dest.writeString(this.categoryType);
        dest.writeString(this.categoryNameID);
        dest.writeString(this.categoryName);
        dest.writeString(this.msgSrcType);
        dest.writeString(this.msgSrc);
        dest.writeString(this.msgSrcName);
        dest.writeString(this.msgTime);
        dest.writeString(this.msgEvent);
        dest.writeString(this.title);
        dest.writeString(this.symbolicName);
        dest.writeString(this.appName);
        dest.writeString(this.detailView);
        // Uses the same count-then-pairs layout as data; the two remaining maps follow the
        // thirteen strings and must stay in this order.
        if (this.paramDic != null) {
            dest.writeInt(this.paramDic.size());
            for (Map.Entry<String, Object> entry : this.paramDic.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeValue(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }
        if (this.msgContentDic != null) {
            dest.writeInt(this.msgContentDic.size());
            for (Map.Entry<String, Object> entry : this.msgContentDic.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeValue(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }
        // ontMac is written last; any new field has to be written and read at matching positions
        // in both methods.
        dest.writeString(this.ontMac);
    }

    public MessageData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a single mismatch shifts every
     * later read.
     */
    protected MessageData(Parcel in) {
        super(in);
        this.messageType = (MessageType) in.readValue(MessageData.class.getClassLoader());
        this.messageName = in.readString();
        this.messageContent = in.readString();
        // This count decides how many key and value pairs follow. A count of 0, which
        // writeToParcel also writes for a null map, yields an empty HashMap.
        int dataSize = in.readInt();
        Map<String, Object> tmpData = new HashMap<String, Object>(dataSize);
        for (int i = 0; i < dataSize; i++) {
            String key = in.readString();
            // Map values are read with readValue, so each value must have been one of the types
            // writeValue could write.
            Object value = in.readValue(Object.class.getClassLoader());
            tmpData.put(key, value);
        }
        this.data = tmpData;
        this.sn = in.readString();
        this.categoryType = in.readString();
        this.categoryNameID = in.readString();
        this.categoryName = in.readString();
        this.msgSrcType = in.readString();
        this.msgSrc = in.readString();
        this.msgSrcName = in.readString();
        this.msgTime = in.readString();
        this.msgEvent = in.readString();
        this.title = in.readString();
        this.symbolicName = in.readString();
        this.appName = in.readString();
        this.detailView = in.readString();

        // Same loop as for data; only paramDicSize bounds the number of pairs read here.
        int paramDicSize = in.readInt();
        Map<String, Object> tmpParamDic = new HashMap<String, Object>(dataSize);
        for (int i = 0; i < paramDicSize; i++) {
            String key = in.readString();
            Object value = in.readValue(Object.class.getClassLoader());
            tmpParamDic.put(key, value);
        }
        this.paramDic = tmpParamDic;

        int msgContentDicSize = in.readInt();
        Map<String, Object> tmpMsgContentDic = new HashMap<>(dataSize);
        for (int i = 0; i < msgContentDicSize; i++) {
            String key = in.readString();
            Object value = in.readValue(Object.class.getClassLoader());
            tmpMsgContentDic.put(key, value);
        }
        this.msgContentDic = tmpMsgContentDic;
        this.ontMac = in.readString();
    }

    /**
     * Rebuilds a MessageData from a Parcel written by writeToParcel, including the parent's lists.
     */
    public static final Creator<MessageData> CREATOR = new Creator<MessageData>() {
        public MessageData createFromParcel(Parcel source) {
            return new MessageData(source);
        }

        public MessageData[] newArray(int size) {
            return new MessageData[size];
        }
    };
}
