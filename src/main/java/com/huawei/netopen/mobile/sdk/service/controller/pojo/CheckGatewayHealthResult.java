/*
 * Holds the outcome of a gateway health check: its id, progress status and percent, two
 * timestamps, and strength ratings for the admin password, Wi-Fi password and Wi-Fi power. It also
 * holds speeds, a version number and a score. Dates are copied on the way in and out through
 * cloneDate, so callers never share a Date instance with this object. Parceling writes fourteen
 * values in a fixed order, storing dates as epoch milliseconds and enums through writeValue.
 * CREATOR reads them back in that same order through the setters.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

public class CheckGatewayHealthResult implements Parcelable {
    private String checkId;
    
    private CheckupStatus checkupStatus;
    
    private int completePercent;
    
    private Date currentTime;
    
    private boolean adminPasswordModifyedFlag;
    
    private String checkupResult;
    
    private Date checkupTime;
    
    private StrenthInfo adminPassword;
    
    private StrenthInfo wifiPassword;
    
    private StrenthInfo wifiPower;
    
    private int upSpeed;
    
    private int downSpeed;
    
    private int wVersion;
    
    private int score;
    
    /**
     * Progress states of a check; each is stored with writeValue, which records a type tag so that
     * a null status reads back as null.
     */
    enum CheckupStatus {
        FINISH, CHECKING, TIMEOUT
    }
    
    /**
     * Three-level rating shared by the admin password, Wi-Fi password and Wi-Fi power fields.
     */
    enum StrenthInfo {
        STRONG, NORMAL, WEAK
    }
    
    public String getCheckId() {
        return checkId;
    }
    
    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }
    
    public CheckupStatus getCheckupStatus() {
        return checkupStatus;
    }
    
    public void setCheckupStatus(CheckupStatus checkupStatus) {
        this.checkupStatus = checkupStatus;
    }
    
    public int getCompletePercent() {
        return completePercent;
    }
    
    public void setCompletePercent(int completePercent) {
        this.completePercent = completePercent;
    }
    
    /**
     * Returns a copy, so changing the returned Date leaves the stored time as it was; a null field
     * returns null.
     */
    public Date getCurrentTime() {
        return cloneDate(currentTime);
    }
    
    public void setCurrentTime(Date currentTime) {
        this.currentTime = cloneDate(currentTime);
    }
    
    public boolean isAdminPasswordModifyedFlag() {
        return adminPasswordModifyedFlag;
    }
    
    public void setAdminPasswordModifyedFlag(boolean adminPasswordModifyedFlag) {
        this.adminPasswordModifyedFlag = adminPasswordModifyedFlag;
    }
    
    public String getCheckupResult() {
        return checkupResult;
    }
    
    public void setCheckupResult(String checkupResult) {
        this.checkupResult = checkupResult;
    }
    
    public Date getCheckupTime() {
        return cloneDate(checkupTime);
    }
    
    public void setCheckupTime(Date checkupTime) {
        this.checkupTime = cloneDate(checkupTime);
    }
    
    public StrenthInfo getAdminPassword() {
        return adminPassword;
    }
    
    public void setAdminPassword(StrenthInfo adminPassword) {
        this.adminPassword = adminPassword;
    }
    
    public StrenthInfo getWifiPassword() {
        return wifiPassword;
    }
    
    public void setWifiPassword(StrenthInfo wifiPassword) {
        this.wifiPassword = wifiPassword;
    }
    
    public StrenthInfo getWifiPower() {
        return wifiPower;
    }
    
    public void setWifiPower(StrenthInfo wifiPower) {
        this.wifiPower = wifiPower;
    }
    
    public int getUpSpeed() {
        return upSpeed;
    }
    
    public void setUpSpeed(int upSpeed) {
        this.upSpeed = upSpeed;
    }
    
    public int getDownSpeed() {
        return downSpeed;
    }
    
    public void setDownSpeed(int downSpeed) {
        this.downSpeed = downSpeed;
    }
    
    /**
     * The getSWVersion and setSWVersion pair is the only way to read or write the wVersion field.
     */
    public int getSWVersion() {
        return wVersion;
    }
    
    public void setSWVersion(int wVersion) {
        this.wVersion = wVersion;
    }
    
    public int getScore() {
        return score;
    }
    
    public void setScore(int score) {
        this.score = score;
    }
    
    /**
     * Passes the Date through a Calendar to build a new Date with the same millisecond instant, so
     * the caller's object and the stored one stay separate; null in gives null out.
     */
    private Date cloneDate(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.getTime();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkId);
        dest.writeValue(checkupStatus);
        dest.writeInt(completePercent);
        // Each Date is written as its epoch milliseconds, or as -1 when the field is null; a time
        // of 1000 ms is written as 1000 and rebuilt as new Date(1000).
        dest.writeLong(currentTime != null ? currentTime.getTime() : -1);
        // The flag becomes one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte((byte) (adminPasswordModifyedFlag ? 1 : 0));
        dest.writeString(checkupResult);
        dest.writeLong(checkupTime != null ? checkupTime.getTime() : -1);
        dest.writeValue(adminPassword);
        dest.writeValue(wifiPassword);
        dest.writeValue(wifiPower);
        dest.writeInt(upSpeed);
        dest.writeInt(downSpeed);
        dest.writeInt(wVersion);
        dest.writeInt(score);
    }
    
    public static final Parcelable.Creator<CheckGatewayHealthResult> CREATOR =
        new Parcelable.Creator<CheckGatewayHealthResult>() {
            @Override
            public CheckGatewayHealthResult createFromParcel(Parcel source) {
                // Fills a fresh object through the setters, so both dates pass through cloneDate
                // again; each read must sit at the same position as its write in writeToParcel.
                CheckGatewayHealthResult checkGatewayHealthResult = new CheckGatewayHealthResult();
                checkGatewayHealthResult.setCheckId(source.readString());
                // readValue uses the given class loader to resolve the enum and returns null when
                // a null status was written.
                checkGatewayHealthResult.setCheckupStatus((CheckupStatus) source.readValue(CheckupStatus.class.getClassLoader()));
                checkGatewayHealthResult.setCompletePercent(source.readInt());
                long currentTimeMillis = source.readLong();
                // A stored -1 becomes null again; any other value becomes a Date at that
                // millisecond.
                checkGatewayHealthResult.setCurrentTime(currentTimeMillis == -1 ? null : new Date(currentTimeMillis));
                checkGatewayHealthResult.setAdminPasswordModifyedFlag(source.readByte() != 0);
                checkGatewayHealthResult.setCheckupResult(source.readString());
                long checkupTimeMillis = source.readLong();
                checkGatewayHealthResult.setCheckupTime(checkupTimeMillis == -1 ? null : new Date(checkupTimeMillis));
                checkGatewayHealthResult.setAdminPassword((StrenthInfo) source.readValue(StrenthInfo.class.getClassLoader()));
                checkGatewayHealthResult.setWifiPassword((StrenthInfo) source.readValue(StrenthInfo.class.getClassLoader()));
                checkGatewayHealthResult.setWifiPower((StrenthInfo) source.readValue(StrenthInfo.class.getClassLoader()));
                checkGatewayHealthResult.setUpSpeed(source.readInt());
                checkGatewayHealthResult.setDownSpeed(source.readInt());
                checkGatewayHealthResult.setSWVersion(source.readInt());
                checkGatewayHealthResult.setScore(source.readInt());
                
                return checkGatewayHealthResult;
            }
            
            @Override
            public CheckGatewayHealthResult[] newArray(int size) {
                return new CheckGatewayHealthResult[size];
            }
        };
    
}
