/*
 * Mutable, parcelable SpeedResult with a status flag, a ping result, and download and upload load
 * results. Each result can be set from an existing object, which is cast to its editable subtype,
 * or built from raw numbers. Each of the three types writes its fields to a Parcel in a fixed
 * order and reads them back in that same order through its Parcel constructor and CREATOR. A load
 * result's speedValues list is not parcelled, so it is null after a round trip.
 */
package com.huawei.hms.petalspeed.speedtest.model;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;

import java.util.List;

/**
 * 网络速度结果
 */
@SuppressLint("ParcelCreator")
public class EditableSpeedResult extends SpeedResult {
    /**
     * 接收Parcel的Creator
     */
    public static final Creator<EditableSpeedResult> CREATOR = new Creator<EditableSpeedResult>() {
        // Rebuilds an instance through the Parcel constructor, which only works while that
        // constructor reads fields in the order writeToParcel writes them.
        @Override
        public EditableSpeedResult createFromParcel(Parcel in) {
            return new EditableSpeedResult(in);
        }

        @Override
        public EditableSpeedResult[] newArray(int size) {
            return new EditableSpeedResult[size];
        }
    };

    /**
     * 是否成功，若为True则没有错误信息
     */
    public boolean status;

    /**
     * Ping测试结果
     */
    public EditablePingResult pingResult;

    /**
     * 下载速度测试结果
     */
    public EditableLoadSpeedResult downloadSpeedResult;

    /**
     * 上传速度测试结果
     */
    public EditableLoadSpeedResult uploadSpeedResult;

    /**
     * 构造EditableSpeedResult
     */
    public EditableSpeedResult() {
    }

    /**
     * 构造EditableSpeedResult
     *
     * @param in Parcel
     */
    public EditableSpeedResult(Parcel in) {
        // Mirrors writeToParcel. Status comes from one byte, where any nonzero value is true. Then
        // the ping, download and upload results are read, each with its editable class's loader. A
        // result written as null reads back as null.
        status = in.readByte() != 0;
        pingResult = in.readParcelable(EditablePingResult.class.getClassLoader());
        downloadSpeedResult = in.readParcelable(EditableLoadSpeedResult.class.getClassLoader());
        uploadSpeedResult = in.readParcelable(EditableLoadSpeedResult.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public LoadSpeedResult getDownloadSpeedResult() {
        return downloadSpeedResult;
    }

    @Override
    public PingResult getPingResult() {
        return pingResult;
    }

    @Override
    public boolean getStatus() {
        return status;
    }

    @Override
    public LoadSpeedResult getUploadSpeedResult() {
        return uploadSpeedResult;
    }

    public void setDownloadSpeedResult(LoadSpeedResult downloadSpeedResult) {
        // The cast accepts only EditableLoadSpeedResult or null. Any other LoadSpeedResult
        // subclass throws ClassCastException here.
        this.downloadSpeedResult = (EditableLoadSpeedResult) downloadSpeedResult;
    }

    /**
     * 设置下载测速数据
     *
     * @param allDelay   全部延时
     * @param allBytes   全部字节数
     * @param speed 平均速度
     */
    public void setDownloadSpeedResult(long allDelay, long allBytes, double speed) {
        // Builds a new result from raw numbers and replaces the previous download result instead
        // of editing it. speedValues is left null.
        EditableLoadSpeedResult downloadSpeedResult = new EditableLoadSpeedResult();
        downloadSpeedResult.setAllDelay(allDelay);
        downloadSpeedResult.setAllByte(allBytes);
        downloadSpeedResult.setAvgSpeed(speed);
        this.downloadSpeedResult = downloadSpeedResult;
    }

    public void setPingResult(PingResult pingResult) {
        // Same cast rule as the download setter: only EditablePingResult or null is accepted.
        this.pingResult = (EditablePingResult) pingResult;
    }

    /**
     * 设置Ping测试数据
     *
     * @param pingDelay    Ping延时
     * @param jitterDelay  抖动延时
     * @param packetsLoss 丢包百分比
     */
    public void setPingResult(long pingDelay, long jitterDelay, long packetsLoss) {
        // The long arguments are widened to float by the setters. For example, pingDelay 35
        // becomes pingLatency 35.0f. Longs beyond about 2^24 lose precision as floats.
        EditablePingResult pingResult = new EditablePingResult();
        pingResult.setPingLatency(pingDelay);
        pingResult.setJitterLatency(jitterDelay);
        pingResult.setPckLossPercent(packetsLoss);
        this.pingResult = pingResult;
    }

    /**
     * 设置状态
     *
     * @param status 状态
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * 设置上传速度测试结果
     *
     * @param uploadSpeedResult 结果
     */
    public void setUploadSpeedResult(LoadSpeedResult uploadSpeedResult) {
        // Same cast rule: only EditableLoadSpeedResult or null is accepted.
        this.uploadSpeedResult = (EditableLoadSpeedResult) uploadSpeedResult;
    }

    /**
     * 设置上传测速数据
     *
     * @param allDelay   全部延时
     * @param allBytes   全部字节数
     * @param speed 平均速度
     */
    public void setUploadSpeedResult(long allDelay, long allBytes, double speed) {
        // Same as the download variant: a new object with speedValues null replaces the previous
        // upload result.
        EditableLoadSpeedResult uploadSpeedResult = new EditableLoadSpeedResult();
        uploadSpeedResult.setAllDelay(allDelay);
        uploadSpeedResult.setAllByte(allBytes);
        uploadSpeedResult.setAvgSpeed(speed);
        this.uploadSpeedResult = uploadSpeedResult;
    }

    @Override
    public String toString() {
        // SpeedResult does not override toString, so this returns Object's class-name-and-hash
        // text, not the field values.
        return super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Status is written as byte 1 or 0. writeParcelable records each nested object's class so
        // the reader can recreate it, and accepts null.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeParcelable(pingResult, flags);
        dest.writeParcelable(downloadSpeedResult, flags);
        dest.writeParcelable(uploadSpeedResult, flags);
    }

    /**
     * Ping测试结果
     */
    public static class EditablePingResult extends PingResult {
        /**
         * 接收Parcel的Creator
         */
        public static final Creator<EditablePingResult> CREATOR
            = new Creator<EditablePingResult>() {
            @Override
            public EditablePingResult createFromParcel(Parcel in) {
                return new EditablePingResult(in);
            }

            @Override
            public EditablePingResult[] newArray(int size) {
                return new EditablePingResult[size];
            }
        };

        /**
         * Ping延时
         */
        public float pingLatency;

        /**
         * 抖动延时
         */
        public float jitterLatency;

        /**
         * 丢包百分比
         */
        public float pckLossPercent;

        /**
         * 构造EditablePingResult
         */
        public EditablePingResult() {
        }

        /**
         * Reads the three floats in write order: latency, jitter, then loss.
         */
        public EditablePingResult(Parcel in) {
            pingLatency = in.readFloat();
            jitterLatency = in.readFloat();
            pckLossPercent = in.readFloat();
        }

        /**
         * 设置抖动延时
         *
         * @param jitterLatency 抖动延时
         */
        public void setJitterLatency(float jitterLatency) {
            this.jitterLatency = jitterLatency;
        }

        /**
         * 设置丢包百分比
         *
         * @param pckLossPercent 丢包百分比
         */
        public void setPckLossPercent(float pckLossPercent) {
            this.pckLossPercent = pckLossPercent;
        }

        /**
         * 设置延时
         *
         * @param pingLatency 延时
         */
        public void setPingLatency(float pingLatency) {
            this.pingLatency = pingLatency;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public float getJitterLatency() {
            return jitterLatency;
        }

        @Override
        public float getPckLossPercent() {
            return pckLossPercent;
        }

        @Override
        public float getPingLatency() {
            return pingLatency;
        }

        @Override
        public String toString() {
            // PingResult does not override toString either, so the text carries no field values.
            return super.toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the Parcel constructor: latency, jitter, loss.
            dest.writeFloat(pingLatency);
            dest.writeFloat(jitterLatency);
            dest.writeFloat(pckLossPercent);
        }
    }

    /**
     * 上传/下载速度测量结果
     */
    public static class EditableLoadSpeedResult extends LoadSpeedResult {
        /**
         * Used only by toString below.
         */
        public static final String LOG_TAG = "EditableLoadSpeedResult";
        /**
         * 接收Parcel的Creator
         */
        public static final Creator<EditableLoadSpeedResult> CREATOR
            = new Creator<EditableLoadSpeedResult>() {
            @Override
            public EditableLoadSpeedResult createFromParcel(Parcel in) {
                return new EditableLoadSpeedResult(in);
            }

            @Override
            public EditableLoadSpeedResult[] newArray(int size) {
                return new EditableLoadSpeedResult[size];
            }
        };

        /**
         * 所有操作延时
         */
        public long allDelay;

        /**
         * 所有字节
         */
        public long allByte;

        /**
         * 平均速度
         */
        public double avgSpeed;

        /**
         * 测速期间的中间点的速度值
         */
        public List<SpeedValueBean> speedValues;

        /**
         * 构造EditableLoadSpeedResult
         */
        public EditableLoadSpeedResult() {
        }

        /**
         * Reads only the three scalar fields, so speedValues is null after unparcelling.
         */
        public EditableLoadSpeedResult(Parcel in) {
            allDelay = in.readLong();
            allByte = in.readLong();
            avgSpeed = in.readDouble();
        }

        public void setAvgSpeed(double speed) {
            this.avgSpeed = speed;
        }

        public void setAllByte(long allByte) {
            this.allByte = allByte;
        }

        /**
         * Stores the given list reference as it is.
         */
        public void setSpeedValues(List<SpeedValueBean> speedValues) {
            this.speedValues = speedValues;
        }

        public void setAllDelay(long allDelay) {
            this.allDelay = allDelay;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public long getAllByte() {
            return allByte;
        }

        @Override
        public long getAllDelay() {
            return allDelay;
        }

        @Override
        public double getAvgSpeed() {
            return avgSpeed;
        }

        @Override
        public List<SpeedValueBean> getSpeedValues() {
            return speedValues;
        }

        @Override
        public String toString() {
            // The three scalar values go to the log at info level through LogManager. The returned
            // string is Object's default, so the values appear in the log, not in the result.
            LogManager
                .i(LOG_TAG, "EditableLoadSpeedResult{"
                    + "allDelay="
                    + allDelay
                    + ", allByte="
                    + allByte
                    + ", avgSpeed="
                    + avgSpeed
                    + '}');
            return super.toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the order the Parcel constructor reads. speedValues is not written.
            dest.writeLong(allDelay);
            dest.writeLong(allByte);
            dest.writeDouble(avgSpeed);
        }
    }
}
