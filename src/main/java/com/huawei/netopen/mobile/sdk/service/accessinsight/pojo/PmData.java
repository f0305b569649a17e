/*
 * Models performance monitoring records parsed by fastjson from a nested JSON shape. PmDataS holds
 * the pm-datas object, whose PmDataList holds the pm-data array of PmData entries; each entry
 * wraps its dimensions and indicators in objects around lists of Property. The @JSONField setters
 * bind generation-time, res-id and res-name, while dimensions, indicators and period bind by their
 * plain names.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * PmData
 *
 */
public class PmData {
    /**
     * A wrapper object rather than a list, so the JSON needs an object holding a dimension array,
     * one level below this key.
     */
    private Dimension dimensions;

    /**
     * Kept as the raw string from generation-time; no date parsing happens here.
     */
    private String generationTime;

    /**
     * Same nesting as dimensions: an object whose indicator array holds the Property entries.
     */
    private Indicator indicators;

    private String period;

    private String resId;

    private String resName;

    /**
     * @return Dimension
     */
    public Dimension getDimensions() {
        return dimensions;
    }

    /**
     * @return String
     */
    public String getGenerationTime() {
        return generationTime;
    }

    /**
     * @return Indicator
     */
    public Indicator getIndicators() {
        return indicators;
    }

    /**
     * @return String
     */
    public String getPeriod() {
        return period;
    }

    /**
     * @return String
     */
    public String getResId() {
        return resId;
    }

    /**
     * @return String
     */
    public String getResName() {
        return resName;
    }

    /**
     * @param dimensions dimensions
     */
    public void setDimensions(Dimension dimensions) {
        this.dimensions = dimensions;
    }

    /**
     * @param generationTime generationTime
     */
    @JSONField(name = "generation-time")
    public void setGenerationTime(String generationTime) {
        this.generationTime = generationTime;
    }

    /**
     * @param indicators indicators
     */
    public void setIndicators(Indicator indicators) {
        this.indicators = indicators;
    }

    /**
     * @param period period
     */
    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * @param resId resId
     */
    @JSONField(name = "res-id")
    public void setResId(String resId) {
        this.resId = resId;
    }

    /**
     * @param resName resName
     */
    @JSONField(name = "res-name")
    public void setResName(String resName) {
        this.resName = resName;
    }

    /**
     * PmDataS
     */
    public static class PmDataS {
        /**
         * Outermost wrapper: parse into PmDataS, then call getPmDataS().getPmData() to reach the
         * entries; either step yields null when its key is missing.
         */
        private PmDataList pmDataS;

        /**
         * @return PmDataList
         */
        public PmDataList getPmDataS() {
            return pmDataS;
        }

        /**
         * @param pmDataS pmDataS
         */
        @JSONField(name = "pm-datas")
        public void setPmDataS(PmDataList pmDataS) {
            this.pmDataS = pmDataS;
        }
    }

    /**
     * PmDataList
     */
    public static class PmDataList {
        /**
         * Bound from the pm-data key; the getter returns the same list reference.
         */
        private List<PmData> pmData;

        /**
         * @return List<PmData>
         */
        public List<PmData> getPmData() {
            return pmData;
        }

        /**
         * @param pmData pmData
         */
        @JSONField(name = "pm-data")
        public void setPmData(List<PmData> pmData) {
            this.pmData = pmData;
        }
    }

    /**
     * Indicator
     */
    public static class Indicator {
        private List<Property> indicator;

        /**
         * @return List<Property>
         */
        public List<Property> getIndicator() {
            return indicator;
        }

        /**
         * @param indicator indicator
         */
        public void setIndicator(List<Property> indicator) {
            this.indicator = indicator;
        }
    }

    /**
     * Dimension
     */
    public static class Dimension {
        /**
         * Likewise bound from a key named dimension.
         */
        private List<Property> dimension;

        /**
         * @return List<Property>
         */
        public List<Property> getDimension() {
            return dimension;
        }

        /**
         * @param dimension dimension
         */
        public void setDimension(List<Property> dimension) {
            this.dimension = dimension;
        }
    }
}
