/*
 * Builds a request body for fastjson. Each hand-written getter supplies a hyphenated key, and the
 * nested static classes give the nesting. query-indicator-groups holds a query-indicator-group
 * list, and each group has an indicator-group-name and query-indicator-datas. That in turn holds a
 * query-indicator-data list of indicator-name entries. Gateways go out as gateway-list, each entry
 * carrying a gateway-mac.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import java.util.List;

import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Setters only come from Lombok; each getter is written by hand so it can carry a hyphenated JSONField
 * name.
 */
@Setter
public class QueryBandWidthQualityIncidentParam {

    private String dataType;

    /**
     * Start and end times here are strings, not the long values used by TimeFilter, so they are
     * sent as the text that was set.
     */
    private String endTime;

    private String startTime;

    private String resTypeName;

    private List<Gateway> gatewayList;

    private QueryIndicatorGroups queryIndicatorGroups;

    @JSONField(name = "data-type")
    public String getDataType() {
        return dataType;
    }

    @JSONField(name = "end-time")
    public String getEndTime() {
        return endTime;
    }

    @JSONField(name = "gateway-list")
    public List<Gateway> getGatewayList() {
        return gatewayList;
    }

    @JSONField(name = "query-indicator-groups")
    public QueryIndicatorGroups getQueryIndicatorGroups() {
        return queryIndicatorGroups;
    }

    @JSONField(name = "res-type-name")
    public String getResTypeName() {
        return resTypeName;
    }

    @JSONField(name = "start-time")
    public String getStartTime() {
        return startTime;
    }

    /**
     * Serialized as an object with the single key gateway-mac.
     */
    @Setter
    public static class Gateway {

        private String gatewayMac;

        @JSONField(name = "gateway-mac")
        public String getGatewayMac() {
            return gatewayMac;
        }
    }

    @Setter
    public static class QueryIndicatorGroup {

        private String indicatorGroupName;

        /**
         * Written under query-indicator-datas as an object that wraps the list, not as the list
         * itself.
         */
        private QueryIndicatorDatas queryIndicatorDatas;

        @JSONField(name = "indicator-group-name")
        public String getIndicatorGroupName() {
            return indicatorGroupName;
        }

        @JSONField(name = "query-indicator-datas")
        public QueryIndicatorDatas getQueryIndicatorDatas() {
            return queryIndicatorDatas;
        }
    }

    @Setter
    public static class QueryIndicatorData {

        private String indicatorName;

        @JSONField(name = "indicator-name")
        public String getIndicatorName() {
            return indicatorName;
        }
    }

    /**
     * Gives the JSON the shape query-indicator-datas: {query-indicator-data: [{indicator-name:
     * ...}]}.
     */
    @Setter
    public static class QueryIndicatorDatas {

        List<QueryIndicatorData> queryIndicatorData;

        @JSONField(name = "query-indicator-data")
        public List<QueryIndicatorData> getQueryIndicatorData() {
            return queryIndicatorData;
        }
    }

    /**
     * Same wrapper shape one level up: query-indicator-groups: {query-indicator-group: [...]}.
     */
    @Setter
    public static class QueryIndicatorGroups {

        private List<QueryIndicatorGroup> queryIndicatorGroup;

        @JSONField(name = "query-indicator-group")
        public List<QueryIndicatorGroup> getQueryIndicatorGroup() {
            return queryIndicatorGroup;
        }
    }
}
