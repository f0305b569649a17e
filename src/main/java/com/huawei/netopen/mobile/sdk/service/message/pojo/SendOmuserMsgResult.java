/*
 * Result of sending an Omuser message, holding a sequence number, a message ID and a message time
 * alongside BaseResult. The Parcel layout is two longs followed by a tagged string, the same
 * layout SendMessageResult uses. CREATOR reads it back in that order.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * 发送消息结果类
 *
 */
public class SendOmuserMsgResult extends BaseResult implements Parcelable {

    /**
     * 消息序号
     */
    private long messageSn;


    /**
     * 消息ID
     */
    private long msgId;

    /**
     *消息时间
     */
    private String msgTime;

    public long getMessageSn() {
        return messageSn;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMessageSn(long messageSn) {
        this.messageSn = messageSn;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String toString() {
        return "SendMessageResult{" +
                "messageSn=" + messageSn +
                ", msgId=" + msgId +
                ", msgTime='" + msgTime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unset longs travel as 0, and writeValue records a null tag for a missing msgTime, so it
        // reads back as null.
        dest.writeLong(this.messageSn);
        dest.writeLong(this.msgId);
        dest.writeValue(this.msgTime);
    }


    public static final Creator<SendOmuserMsgResult> CREATOR = new Creator<SendOmuserMsgResult>() {
        // Both long reads must stay in writeToParcel's order, messageSn before msgId, because they
        // share a type and a swap would go undetected.
        public SendOmuserMsgResult createFromParcel(Parcel source) {
            SendOmuserMsgResult sendMessageResult = new SendOmuserMsgResult();
            sendMessageResult.setMessageSn(source.readLong());
            sendMessageResult.setMsgId(source.readLong());
            sendMessageResult.setMsgTime((String)source.readValue(String.class.getClassLoader()));
            return sendMessageResult;
        }

        public SendOmuserMsgResult[] newArray(int size) {
            return new SendOmuserMsgResult[size];
        }
    };
}
