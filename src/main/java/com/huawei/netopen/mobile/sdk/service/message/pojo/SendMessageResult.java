/*
 * Result of sending a message, holding a sequence number, a message ID and a message time on top
 * of BaseResult. writeToParcel writes the two longs and then the time as a tagged value. CREATOR
 * reads them back in the same order into a new instance.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * 发送消息结果类
 *
 */
public class SendMessageResult extends BaseResult implements Parcelable {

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
        // messageSn and msgId are primitives, so an unset value travels as 0; msgTime uses
        // writeValue, so a null time stays null.
        dest.writeLong(this.messageSn);
        dest.writeLong(this.msgId);
        dest.writeValue(this.msgTime);
    }


    public static final Creator<SendMessageResult> CREATOR = new Creator<SendMessageResult>() {
        // Reads must match the write order of messageSn, msgId, msgTime. Swapping the two long
        // reads would still compile and would silently swap the values.
        public SendMessageResult createFromParcel(Parcel source) {
            SendMessageResult sendMessageResult = new SendMessageResult();
            sendMessageResult.setMessageSn(source.readLong());
            sendMessageResult.setMsgId(source.readLong());
            sendMessageResult.setMsgTime((String)source.readValue(String.class.getClassLoader()));
            return sendMessageResult;
        }

        public SendMessageResult[] newArray(int size) {
            return new SendMessageResult[size];
        }
    };
}
