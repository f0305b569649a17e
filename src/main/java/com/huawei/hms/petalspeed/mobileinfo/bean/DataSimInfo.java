/*
 * Holds identity and operator data for one SIM: operator and carrier names, ICCID, IMSI, phone
 * number, MCC, MNC and an active flag. String fields default to empty, and the country and network
 * codes default to INVALID_VALUE. While a code is unset, its string form returns null.
 */
package com.huawei.hms.petalspeed.mobileinfo.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;

/**
 * SIM卡信息
 *
 */
public class DataSimInfo {
    public static final int INVALID_VALUE = Integer.MIN_VALUE;

    // 运营商
    public String operatorName = "";
    // SIM卡序列号
    public String iccid = "";
    // 移动设备国际身份码
    public String imsi = "";
    // 手机号
    public String phoneNum = "";
    // sim卡运营商
    public String simCarrierName = "";
    // 移动国家码
    public int mcc = INVALID_VALUE;
    // 移动网络码
    public int mnc = INVALID_VALUE;
    // 是否活跃
    public boolean active = false;

    public String getIccid() {
        return this.iccid;
    }

    public String getImsi() {
        return this.imsi;
    }

    public int getMcc() {
        return this.mcc;
    }

    @Nullable
    public String getMccStr() {
        if (this.mcc == INVALID_VALUE) {
            return null;
        }
        return String.valueOf(this.mcc);
    }

    public int getMnc() {
        return this.mnc;
    }

    @Nullable
    public String getMncStr() {
        if (this.mnc == INVALID_VALUE) {
            return null;
        }
        return StringUtil.formatByUsLocale("%02d", Integer.valueOf(this.mnc));
    }

    public String getOperatorName() {
        return this.operatorName;
    }

    public String getPhoneNum() {
        return this.phoneNum;
    }

    public String getSimCarrierName() {
        return this.simCarrierName;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    /**
     * No range check is made; storing INVALID_VALUE again makes getMccStr return null.
     */
    public void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public void setMnc(int mnc) {
        this.mnc = mnc;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSimCarrierName(String simCarrierName) {
        this.simCarrierName = simCarrierName;
    }

    @Override
    @NonNull
    public String toString() {
        return super.toString();
    }
}
