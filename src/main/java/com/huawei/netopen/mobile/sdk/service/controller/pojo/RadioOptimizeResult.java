package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Carries the outcome of a radio optimization: counts of radios, failures and successes for the
 * 2.4G and 5G bands, a list of per-device results and an overall status. fastjson binds these
 * fields to JSON.
 */
public class RadioOptimizeResult {
    /**
     * The six count fields are strings, not numbers, and take whatever text the JSON holds; the
     * 2GP4 suffix marks the 2.4G band.
     */
    private String radioNum2GP4;

    private String radioNum5G;

    private String radioFail2GP4;

    private String radioFail5G;

    private String radioSucc2GP4;

    private String radioSucc5G;

    /**
     * list and optimizeStatus have no JSONField, so fastjson maps them through their getter and
     * setter names as "list" and "optimizeStatus".
     */
    private List<DeviceOptimizeResult> list;

    private String optimizeStatus;

    public List<DeviceOptimizeResult> getList() {
        return this.list;
    }

    public String getOptimizeStatus() {
        return this.optimizeStatus;
    }

    /**
     * The wire names begin with a digit, so getter and setter both carry JSONField to map them
     * onto valid Java names.
     */
    @JSONField(name = "2GRadioFail")
    public String getRadioFail2GP4() {
        return this.radioFail2GP4;
    }

    @JSONField(name = "5GRadioFail")
    public String getRadioFail5G() {
        return this.radioFail5G;
    }

    @JSONField(name = "2GRadioNum")
    public String getRadioNum2GP4() {
        return this.radioNum2GP4;
    }

    @JSONField(name = "5GRadioNum")
    public String getRadioNum5G() {
        return this.radioNum5G;
    }

    @JSONField(name = "2GRadioSucc")
    public String getRadioSucc2GP4() {
        return this.radioSucc2GP4;
    }

    @JSONField(name = "5GRadioSucc")
    public String getRadioSucc5G() {
        return this.radioSucc5G;
    }

    public void setList(List<DeviceOptimizeResult> list) {
        this.list = list;
    }

    public void setOptimizeStatus(String optimizeStatus) {
        this.optimizeStatus = optimizeStatus;
    }

    /**
     * The setter repeats the getter's name so that, on parse, a key such as "2GRadioFail" fills
     * radioFail2GP4 as well as being used on write.
     */
    @JSONField(name = "2GRadioFail")
    public void setRadioFail2GP4(String radioFail2GP4) {
        this.radioFail2GP4 = radioFail2GP4;
    }

    @JSONField(name = "5GRadioFail")
    public void setRadioFail5G(String radioFail5G) {
        this.radioFail5G = radioFail5G;
    }

    @JSONField(name = "2GRadioNum")
    public void setRadioNum2GP4(String radioNum2GP4) {
        this.radioNum2GP4 = radioNum2GP4;
    }

    @JSONField(name = "5GRadioNum")
    public void setRadioNum5G(String radioNum5G) {
        this.radioNum5G = radioNum5G;
    }

    @JSONField(name = "2GRadioSucc")
    public void setRadioSucc2GP4(String radioSucc2GP4) {
        this.radioSucc2GP4 = radioSucc2GP4;
    }

    @JSONField(name = "5GRadioSucc")
    public void setRadioSucc5G(String radioSucc5G) {
        this.radioSucc5G = radioSucc5G;
    }

}
