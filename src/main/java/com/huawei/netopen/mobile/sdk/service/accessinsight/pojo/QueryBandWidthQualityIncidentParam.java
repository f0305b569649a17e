package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import java.util.List;

import lombok.Setter;

import unnamed.v8;

/**
 * Setters only come from Lombok; each getter is written by hand so it can carry a hyphenated v8
 * name.
 */
@Setter
public class QueryBandWidthQualityIncidentParam {

    private String dataType;

    /**
     * Times are strings here, unlike the long times in the event query.
     */
    private String endTime;

    private String startTime;

    private String resTypeName;

    private List<Gateway> gatewayList;

    private QueryIndicatorGroups queryIndicatorGroups;

    /**
     * Every getter in this class and its nested types is annotated, so adding a field means adding
     * an annotated getter too.
     */
    @v8(name = "data-type")
    public String getDataType() {
        return dataType;
    }

    @v8(name = "end-time")
    public String getEndTime() {
        return endTime;
    }

    @v8(name = "gateway-list")
    public List<Gateway> getGatewayList() {
        return gatewayList;
    }

    @v8(name = "query-indicator-groups")
    public QueryIndicatorGroups getQueryIndicatorGroups() {
        return queryIndicatorGroups;
    }

    @v8(name = "res-type-name")
    public String getResTypeName() {
        return resTypeName;
    }

    @v8(name = "start-time")
    public String getStartTime() {
        return startTime;
    }

    /**
     * Nested types mirror the hyphenated nesting: groups hold a group list, each group holds
     * datas, and datas hold a data list.
     */
    @Setter
    public static class Gateway {

        private String gatewayMac;

        @v8(name = "gateway-mac")
        public String getGatewayMac() {
            return gatewayMac;
        }
    }

    @Setter
    public static class QueryIndicatorGroup {

        private String indicatorGroupName;

        private QueryIndicatorDatas queryIndicatorDatas;

        @v8(name = "indicator-group-name")
        public String getIndicatorGroupName() {
            return indicatorGroupName;
        }

        @v8(name = "query-indicator-datas")
        public QueryIndicatorDatas getQueryIndicatorDatas() {
            return queryIndicatorDatas;
        }
    }

    @Setter
    public static class QueryIndicatorData {

        private String indicatorName;

        @v8(name = "indicator-name")
        public String getIndicatorName() {
            return indicatorName;
        }
    }

    @Setter
    public static class QueryIndicatorDatas {

        /**
         * Package-private, unlike the other fields; the Lombok setter is still public.
         */
        List<QueryIndicatorData> queryIndicatorData;

        @v8(name = "query-indicator-data")
        public List<QueryIndicatorData> getQueryIndicatorData() {
            return queryIndicatorData;
        }
    }

    @Setter
    public static class QueryIndicatorGroups {

        private List<QueryIndicatorGroup> queryIndicatorGroup;

        @v8(name = "query-indicator-group")
        public List<QueryIndicatorGroup> getQueryIndicatorGroup() {
            return queryIndicatorGroup;
        }
    }
}
