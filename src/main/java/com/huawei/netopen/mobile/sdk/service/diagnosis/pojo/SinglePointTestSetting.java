/*
 * Holds eight on/off switches for which checks a single-point Wi-Fi test covers, all on by
 * default. toJSONObject writes each switch under its field name. The parcel form is one
 * eight-element boolean array whose index order is shared by writeToParcel and CREATOR: Wi-Fi
 * info, neighbor interference, same frequency, adjacent frequency, ping, HTTP get, HTTP download,
 * FTP download. Adding a switch means growing both arrays and giving it the same index in both
 * places.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

/**
 * 单验设置类
 *
 *
 */
public class SinglePointTestSetting implements Parcelable, IJSONObject {
    /**
     * wifi信息
     */
    private boolean wifiInfo = true;

    /**
     * 干扰源
     */
    private boolean neighborInterference = true;

    /**
     * 同频干扰
     */
    private boolean sameFrequency = true;

    /**
     * 邻频干扰
     */
    private boolean adjacentFrequency = true;

    /**
     * ping 检测
     */
    private boolean pingDetect = true;

    /**
     * httpGet检测
     */
    private boolean httpGetDetect = true;

    /**
     * Http 下载检测
     */
    private boolean httpDownloadDetect = true;

    /**
     * ftp 下载检测
     */
    private boolean ftpDownloadDetect = true;

    /**
     * Reports whether the adjacent-frequency interference check is enabled. It defaults to true.
     */
    public boolean isAdjacentFrequency() {
        return adjacentFrequency;
    }

    /**
     * 判断当前ftpdownload是否检测
     * @return 当前ftpdownload值
     */
    public boolean isFtpDownloadDetect() {
        return ftpDownloadDetect;
    }

    /**
     * 判断当前httpDownload是否检测
     * @return 当前httpDownload值
     */
    public boolean isHttpDownloadDetect() {
        return httpDownloadDetect;
    }

    /**
     * 判断当前http查询是否检测
     * @return 当前http查询值
     */
    public boolean isHttpGetDetect() {
        return httpGetDetect;
    }

    /**
     * isNeighborInterference 接口
     * @return 　结果
     */
    public boolean isNeighborInterference() {
        return neighborInterference;
    }

    /**
     * isPingDetect 接口
     * @return 　结果
     */
    public boolean isPingDetect() {
        return pingDetect;
    }

    /**
     * isSameFrequency 接口
     * @return 　结果
     */
    public boolean isSameFrequency() {
        return sameFrequency;
    }

    /**
     * isWifiInfo 接口
     * @return 　结果
     */
    public boolean isWifiInfo() {
        return wifiInfo;
    }

    /**
     * setAdjacentFrequency 接口
     * @param adjacentFrequency　参数
     */
    public void setAdjacentFrequency(boolean adjacentFrequency) {
        this.adjacentFrequency = adjacentFrequency;
    }

    /**
     * setFtpDownloadDetect 接口
     * @param ftpDownloadDetect　参数
     */
    public void setFtpDownloadDetect(boolean ftpDownloadDetect) {
        this.ftpDownloadDetect = ftpDownloadDetect;
    }

    /**
     * setHttpDownloadDetect 接口
     * @param httpDownloadDetect　参数
     */
    public void setHttpDownloadDetect(boolean httpDownloadDetect) {
        this.httpDownloadDetect = httpDownloadDetect;
    }

    /**
     * setHttpGetDetect 接口
     * @param httpGetDetect 参数
     */
    public void setHttpGetDetect(boolean httpGetDetect) {
        this.httpGetDetect = httpGetDetect;
    }

    /**
     * setNeighborInterference 接口
     * @param neighborInterference 参数
     */
    public void setNeighborInterference(boolean neighborInterference) {
        this.neighborInterference = neighborInterference;
    }

    /**
     * setPingDetect 接口
     * @param pingDetect 参数
     */
    public void setPingDetect(boolean pingDetect) {
        this.pingDetect = pingDetect;
    }

    /**
     * setSameFrequency 接口
     * @param sameFrequency 参数
     */
    public void setSameFrequency(boolean sameFrequency) {
        this.sameFrequency = sameFrequency;
    }

    /**
     * setWifiInfo 接口
     * @param wifiInfo 参数
     */
    public void setWifiInfo(boolean wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    /**
     * Writes all eight switches as boolean values under their field names, whether they are on or
     * off.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("wifiInfo", this.wifiInfo);
        jsonObject.put("neighborInterference", this.neighborInterference);
        jsonObject.put("sameFrequency", this.sameFrequency);
        jsonObject.put("adjacentFrequency", this.adjacentFrequency);
        jsonObject.put("pingDetect", this.pingDetect);
        jsonObject.put("httpGetDetect", this.httpGetDetect);
        jsonObject.put("httpDownloadDetect", this.httpDownloadDetect);
        jsonObject.put("ftpDownloadDetect", this.ftpDownloadDetect);
        return jsonObject;
    }

    /**
     * Reads the single boolean array that writeToParcel wrote and maps each index back to its
     * switch.
     */
    public static final Creator<SinglePointTestSetting> CREATOR = new Creator<SinglePointTestSetting>() {
        @Override
        public SinglePointTestSetting createFromParcel(Parcel source) {


            // The size must equal the written array's length. readBooleanArray only fills an array
            // of matching length, and otherwise throws instead of reading.
            boolean[] booleans = new boolean[8];
            source.readBooleanArray(booleans);
            // Starts from the all-true defaults, then overwrites all eight, so every switch ends
            // up with its parcelled value.
            SinglePointTestSetting singlePointTestSetting = new SinglePointTestSetting();
            singlePointTestSetting.setWifiInfo(booleans[0]);
            singlePointTestSetting.setNeighborInterference(booleans[1]);
            singlePointTestSetting.setSameFrequency(booleans[2]);
            singlePointTestSetting.setAdjacentFrequency(booleans[3]);
            singlePointTestSetting.setPingDetect(booleans[4]);
            singlePointTestSetting.setHttpGetDetect(booleans[5]);
            singlePointTestSetting.setHttpDownloadDetect(booleans[6]);
            singlePointTestSetting.setFtpDownloadDetect(booleans[7]);
            return singlePointTestSetting;
        }

        @Override
        public SinglePointTestSetting[] newArray(int size) {
            return new SinglePointTestSetting[size];
        }
    };

    /**
     * Returns 0 because a plain boolean array carries no file descriptor.
     */
    @Override
    public int describeContents() {
            return 0;
        }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Packs the switches in the index order CREATOR reads. For example, defaults with ping
        // turned off give [true, true, true, true, false, true, true, true].
        boolean[] booleans = new boolean[8];
        booleans[0] = wifiInfo;
        booleans[1] = neighborInterference;
        booleans[2] = sameFrequency;
        booleans[3] = adjacentFrequency;
        booleans[4] = pingDetect;
        booleans[5] = httpGetDetect;
        booleans[6] = httpDownloadDetect;
        booleans[7] = ftpDownloadDetect;

        dest.writeBooleanArray(booleans);
    }
}
