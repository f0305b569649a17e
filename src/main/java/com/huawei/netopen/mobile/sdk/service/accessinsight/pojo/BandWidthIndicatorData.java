/*
 * Carries bandwidth indicator results as a list of name/value pairs read from JSON by fastjson.
 * The nested IndicatorGroupData setters map the hyphenated keys indicator-name and
 * indicator-data-value onto its fields, so deserialization depends on those exact key names; the
 * getters hand back the stored values unchanged.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * BandWidthIndicatorData
 *
 */
public class BandWidthIndicatorData {
    /**
     * Stays null until the setter runs; the getter returns the very list reference it was given,
     * not a copy.
     */
    private List<IndicatorGroupData> indicatorGroupData;

    /**
     * @return List<IndicatorGroupData>
     */
    public List<IndicatorGroupData> getIndicatorGroupData() {
        return indicatorGroupData;
    }

    /**
     * @param indicatorGroupData indicatorGroupData
     */
    public void setIndicatorGroupData(List<IndicatorGroupData> indicatorGroupData) {
        this.indicatorGroupData = indicatorGroupData;
    }

    /**
     * IndicatorGroupData
     */
    public static class IndicatorGroupData {
        private String indicatorName;

        private String indicatorValue;

        /**
         * @return String
         */
        public String getIndicatorName() {
            return indicatorName;
        }

        /**
         * @return String
         */
        public String getIndicatorValue() {
            return indicatorValue;
        }

        /**
         * @param indicatorName indicatorName
         */
        @JSONField(name = "indicator-name")
        public void setIndicatorName(String indicatorName) {
            this.indicatorName = indicatorName;
        }

        /**
         * @param indicatorValue indicatorValue
         */
        @JSONField(name = "indicator-data-value")
        public void setIndicatorValue(String indicatorValue) {
            // The value is kept as a string, so no parsing or unit conversion occurs here.
            this.indicatorValue = indicatorValue;
        }
    }
}
