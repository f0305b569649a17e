/*
 * Holds every field of a single-point test result and moves them through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same fixed order, since
 * the parcel holds no field names. The test date is defensively copied both ways: the setter
 * stores a clone and ignores null, and the getter returns a clone or the current time when unset.
 * All other getters and setters store and return the given references unchanged, so maps and lists
 * stay shared with the caller.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 单验结果类
 *
 */
public class SinglePointTestResultProperty implements Parcelable {

    /**
     * Creates instances only through the protected Parcel constructor. Subclasses such as
     * SinglePointTestResult provide their own CREATOR.
     */
    public static final Parcelable.Creator<SinglePointTestResultProperty> CREATOR = new Parcelable.Creator<SinglePointTestResultProperty>() {
        @Override
        public SinglePointTestResultProperty createFromParcel(Parcel source) {
            return new SinglePointTestResultProperty(source);
        }

        @Override
        public SinglePointTestResultProperty[] newArray(int size) {
            return new SinglePointTestResultProperty[size];
        }
    };

    /**
     * 单验结果Id
     */
    private Long id;
    /**
     * 检测位置
     */
    private SingleTestPosition testPosition;
    /**
     * 总分数
     */
    private int totalScore;
    /**
     * wifi信息
     */
    private NativeWifiInfo wifiInfo;
    /**
     * 检测日期
     */
    private Date testDate;
    /**
     * 测试项结果，key是测试项名字，value是获取的测试结果，测试网络质量
     */
    private Map<String, TestItemResult> testItemResult;

    /**
     * 根据测试结果给出的上网建议
     */
    private List<String> suggestHTMLList;

    /**
     * 干扰源
     */
    private NativeNeighborInterferenceSourceInfo neighborInterferenceSourceInfo;

    /**
     * 检测丢包率
     */
    private WiFiTestPingResult pingResult;

    /**
     * 检测 http get
     */
    private HttpGetResult httpGetResult;

    /**
     * 检测 http download
     */
    private HttpDownloadResult httpDownloadResult;

    /**
     * 检测 ftp download
     */
    private HttpResult ftpDownloadResult;

    /**
     * 检测タグ
     */
    private WiFiTestGroup group;


    /*最近一次带宽测试达标率*/
    private float qualifiedRate;

    /*总进度*/
    private int progress;
    /*进度状态*/
    private ProgressStatus progressStatus;
    //总权重
    private int totalProgressWeight;

    /**
     * getFtpDownloadResult 接口
     * @return httpResult 结果
     */
    public HttpResult getFtpDownloadResult() {
        return ftpDownloadResult;
    }

    /**
     * getGroup 接口
     * @return WiFiTestGroup 结果
     */
    public WiFiTestGroup getGroup() {
        return group;
    }

    /**
     * getHttpDownloadResult 接口
     * @return HttpDownloadResult 结果
     */
    public HttpDownloadResult getHttpDownloadResult() {
        return httpDownloadResult;
    }

    /**
     * getHttpGetResult 接口
     * @return HttpGetResult 结果
     */
    public HttpGetResult getHttpGetResult() {
        return httpGetResult;
    }

    /**
     * getId 接口
     * @return Long 结果
     */
    public Long getId() {
        return id;
    }

    /**
     * getNeighborInterferenceSourceInfo 接口
     * @return NativeNeighborInterferenceSourceInfo 结果
     */
    public NativeNeighborInterferenceSourceInfo getNeighborInterferenceSourceInfo() {
        return neighborInterferenceSourceInfo;
    }

    /**
     * getPingResult 接口
     * @return WiFiTestPingResult 结果
     */
    public WiFiTestPingResult getPingResult() {
        return pingResult;
    }

    /**
     * getProgress
     */
    public int getProgress() {
        return progress;
    }

    /**
     * getProgressStatus
     */
    public ProgressStatus getProgressStatus() {
        return progressStatus;
    }

    /**
     * getQualifiedRate
     */
    public float getQualifiedRate() {
        return qualifiedRate;
    }

    /**
     * getSuggestHTMLList 接口
     * @return 结果
     */
    public List<String> getSuggestHTMLList() {
        return suggestHTMLList;
    }

    /**
     * getTestDate 接口
     * @return Date 结果
     */
    public Date getTestDate() {
        // Never returns null. An unset date yields a fresh Date for the current moment on every
        // call, so two calls can differ. The subclass serializers call getTime on this without a
        // null check.
        return testDate == null ? new Date() : (Date) testDate.clone();
    }

    /**
     * getTestItemResult 接口
     * @return Map<String, TestItemResult> 结果
     */
    public Map<String, TestItemResult> getTestItemResult() {
        return testItemResult;
    }

    /**
     * getTestPosition 接口
     * @return SingleTestPosition 结果
     */
    public SingleTestPosition getTestPosition() {
        return testPosition;
    }

    /**
     * getTotalProgressWeight 接口
     * @return int 结果
     */
    public int getTotalProgressWeight() {
        return totalProgressWeight;
    }

    /**
     * getTotalScore 接口
     * @return int 结果
     */
    public int getTotalScore() {
        return totalScore;
    }

    /**
     * getWifiInfo 接口
     * @return NativeWifiInfo 结果
     */
    public NativeWifiInfo getWifiInfo() {
        return wifiInfo;
    }

    /**
     * setFtpDownloadResult 接口
     * @param ftpDownloadResult 参数
     */
    public void setFtpDownloadResult(HttpResult ftpDownloadResult) {
        this.ftpDownloadResult = ftpDownloadResult;
    }

    /**
     * setGroup 接口
     * @param group 参数
     */
    public void setGroup(WiFiTestGroup group) {
        this.group = group;
    }

    /**
     * setHttpDownloadResult 接口
     * @param httpDownloadResult 参数
     */
    public void setHttpDownloadResult(HttpDownloadResult httpDownloadResult) {
        this.httpDownloadResult = httpDownloadResult;
    }

    /**
     * setHttpGetResult 接口
     * @param httpGetResult 参数
     */
    public void setHttpGetResult(HttpGetResult httpGetResult) {
        this.httpGetResult = httpGetResult;
    }

    /**
     * setId 接口
     * @param id 参数
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * setNeighborInterferenceSourceInfo 接口
     * @param neighborInterferenceSourceInfo 参数
     */
    public void setNeighborInterferenceSourceInfo(NativeNeighborInterferenceSourceInfo neighborInterferenceSourceInfo) {
        this.neighborInterferenceSourceInfo = neighborInterferenceSourceInfo;
    }

    /**
     * @param pingResult 参数
     */
    public void setPingResult(WiFiTestPingResult pingResult) {
        this.pingResult = pingResult;
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * 设置进度状态
     */
    public void setProgressStatus(ProgressStatus progressStatus) {
        this.progressStatus = progressStatus;
    }

    /**
     * 设置达标率
     */
    public void setQualifiedRate(float qualifiedRate) {
        this.qualifiedRate = qualifiedRate;
    }

    /**
     * 设置建议html
     */
    public void setSuggestHTMLList(List<String> suggestHTMLList) {
        this.suggestHTMLList = suggestHTMLList;
    }

    /**
     * 设置testdate
     */
    public void setTestDate(Date testDate) {
        if (null != testDate) {
            // Stores a copy so later changes to the caller's Date don't leak in. A null argument
            // leaves the current value as it is, so this setter can't clear the date.
            this.testDate = (Date) testDate.clone();
        }
    }

    /**
     * 设置测试项
     */
    public void setTestItemResult(Map<String, TestItemResult> testItemResult) {
        this.testItemResult = testItemResult;
    }

    /**
     * 设置测试位置
     */
    public void setTestPosition(SingleTestPosition testPosition) {
        this.testPosition = testPosition;
    }

    /**
     * 设置总权重
     */
    public void setTotalProgressWeight(int totalProgressWeight) {
        this.totalProgressWeight = totalProgressWeight;
    }

    /**
     * 设置总分数
     */
    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * 设置wifi信息
     */
    public void setWifiInfo(NativeWifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    /**
     * 写入Parcel
     * @param dest dest
     * @param flags flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nullable Long id is prefixed with a presence byte: null writes the single byte 0,
        // and id 42 writes byte 1 then the long 42. The constructor checks this byte before
        // reading the long.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeInt(this.totalScore);
        // writeParcelable records the object's class with its contents and accepts null, so each
        // nested result may be absent.
        dest.writeParcelable(this.testPosition, flags);
        dest.writeParcelable(this.wifiInfo, flags);
        // The date, the item map, the group and the progress status go through writeValue, which
        // tags each value with its type and accepts null. The constructor's readValue relies on
        // those tags.
        dest.writeValue(this.testDate);
        dest.writeValue(this.testItemResult);
        // A null list is written as a marker that createStringArrayList reads back as null, so
        // null and empty lists stay distinct.
        dest.writeStringList(this.suggestHTMLList);
        dest.writeParcelable(this.neighborInterferenceSourceInfo, flags);
        dest.writeParcelable(this.pingResult, flags);
        dest.writeParcelable(this.httpGetResult, flags);
        dest.writeParcelable(this.httpDownloadResult, flags);
        dest.writeParcelable(this.ftpDownloadResult, flags);
        dest.writeValue(this.group);
        // The trailing primitives must be read back in exactly this order: rate, progress, status,
        // weight.
        dest.writeFloat(this.qualifiedRate);
        dest.writeInt(this.progress);
        dest.writeValue(this.progressStatus);
        dest.writeInt(this.totalProgressWeight);
    }

    /**
     * 构造函数
     * @param source Parcel
     */
    protected SinglePointTestResultProperty(Parcel source) {
        // Reads fields in the same order writeToParcel wrote them. Reordering, adding or removing
        // a read without the matching write shifts every later field.
        if (source.readByte() == 0) {
            this.id = null;
        } else {
            this.id = source.readLong();
        }
        this.totalScore = source.readInt();
        // Each read passes the expected type's class loader so that unmarshalling can find that
        // class.
        this.testPosition = source.readParcelable(SingleTestPosition.class.getClassLoader());
        this.wifiInfo = source.readParcelable(NativeWifiInfo.class.getClassLoader());
        this.testDate = (Date) source.readValue(Date.class.getClassLoader());
        // The unchecked cast relies on the writer having put a Map whose keys are strings and
        // whose values are TestItemResult. The loader given is used to resolve the values.
        this.testItemResult = (Map<String, TestItemResult>) source.readValue(TestItemResult.class.getClassLoader());
        this.suggestHTMLList = source.createStringArrayList();
        this.neighborInterferenceSourceInfo = source
            .readParcelable(NativeNeighborInterferenceSourceInfo.class.getClassLoader());
        this.pingResult = source.readParcelable(WiFiTestPingResult.class.getClassLoader());
        this.httpGetResult = source.readParcelable(HttpGetResult.class.getClassLoader());
        this.httpDownloadResult = source.readParcelable(HttpDownloadResult.class.getClassLoader());
        this.ftpDownloadResult = source.readParcelable(HttpResult.class.getClassLoader());
        this.group = (WiFiTestGroup) source.readValue(WiFiTestGroup.class.getClassLoader());
        this.qualifiedRate = source.readFloat();
        this.progress = source.readInt();
        this.progressStatus = (ProgressStatus) source.readValue(ProgressStatus.class.getClassLoader());
        this.totalProgressWeight = source.readInt();

    }

    /**
     * 构造函数
     */
    public SinglePointTestResultProperty() {
    }

    /**
     * Returns 0 because none of the written fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
