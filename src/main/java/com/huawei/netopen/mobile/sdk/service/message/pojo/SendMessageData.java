/*
 * Describes a message to send: a destination account type, a destination account, a source
 * account, a text body and a fastjson JSONObject of event parameters. It travels through an
 * Android Parcel. Every field goes through writeValue and readValue in the order type,
 * destination, content, params, source, which differs from the field order.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * 发送消息实体类
 *
 */
public class SendMessageData implements Parcelable {

    /**
     * 目的账号类型
     */
    private DestAccountType destAccountType;

    /**
     * 目的账号
     */
    private String msgDest;

    /**
     *  消息来源账号
     */
    private String msgSrc;

    /**
     * 消息体
     */
    private String content;

    /**
     * event消息体
     */
    private JSONObject params;

    public String getContent() {
        return content;
    }

    public DestAccountType getDestAccountType() {
        return destAccountType;
    }

    public String getMsgDest() {
        return msgDest;
    }

    public String getMsgSrc() {
        return msgSrc;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDestAccountType(DestAccountType destAccountType) {
        this.destAccountType = destAccountType;
    }

    public void setMsgDest(String msgDest) {
        this.msgDest = msgDest;
    }

    public void setMsgSrc(String msgSrc) {
        this.msgSrc = msgSrc;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.destAccountType);
        dest.writeValue(this.msgDest);
        dest.writeValue(this.content);
        // JSONObject is a Map, so writeValue writes it as a map of key and value pairs; each value
        // inside must be a type writeValue can write.
        dest.writeValue(this.params);
        dest.writeValue(this.msgSrc);

    }

    public static final Creator<SendMessageData> CREATOR = new Creator<SendMessageData>() {
        public SendMessageData createFromParcel(Parcel source) {
            SendMessageData sendMessageData = new SendMessageData();
            // The enum constant passes through writeValue and is cast back here; a null type stays
            // null.
            sendMessageData.setDestAccountType((DestAccountType) source.readValue(DestAccountType.class.getClassLoader()));
            sendMessageData.setMsgDest((String) source.readValue(String.class.getClassLoader()));
            sendMessageData.setContent((String) source.readValue(String.class.getClassLoader()));
            // The map comes back as a HashMap rather than a JSONObject, so it is wrapped in a new
            // JSONObject. A params value written as null stays null.
            Map<String, Object> params = (Map<String, Object>) source.readValue(JSONObject.class.getClassLoader());
            sendMessageData.setParams(params == null ? null : new JSONObject(params));
            sendMessageData.setMsgSrc((String) source.readValue(String.class.getClassLoader()));
            return sendMessageData;
        }

        public SendMessageData[] newArray(int size) {
            return new SendMessageData[size];
        }
    };
}
