/*
 * Builds the flat fastjson bodies for saving one Wi-Fi test report and for listing the saved
 * reports of a device. Each method copies the fields of the given info object into a new
 * JSONObject. The class holds no state, so one instance can serve any number of calls.
 */
package com.huawei.netopen.mobile.sdk.impl.service.system.wrapper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportListInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTestReportInfo;

import lombok.NoArgsConstructor;

import javax.inject.Inject;

/**
 * wiFi Test Report Wrapper
 */
@NoArgsConstructor(onConstructor = @__({@Inject}))
public class WiFiTestReportServiceWrapper {
    private static final String TAG = WiFiTestReportServiceWrapper.class.getName();

    /**
     * 获取保存报告的报文
     *
     * @param info wifiTestReportInfo
     * @return JSONObject
     */
    public JSONObject getSaveReportPacket(WifiTestReportInfo info) {
        // The report is keyed by mac, and the three evaluation values are put exactly as the info
        // object returns them.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mac", info.getMac());
        jsonObject.put("wifiTestEvaluationResult", info.getWifiTestEvaluationResult());
        jsonObject.put("wifiTestEvaluationTopo", info.getWifiTestEvaluationTopo());
        jsonObject.put("wifiTestEvaluationDetail", info.getWifiTestEvaluationDetail());
        return jsonObject;
    }

    /**
     * 获取待搜索报告的参数，报文
     *
     * @param info WifiTestReportListInfo
     * @return JSONObject
     */
    public JSONObject getReportListPacket(WifiTestReportListInfo info) {
        // Paging and ordering values are copied without range checks, and info must be non-null.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mac", info.getMac());
        jsonObject.put("limit", info.getLimit());
        jsonObject.put("offset", info.getOffset());
        jsonObject.put("timeOrder", info.getTimeOrder());
        return jsonObject;
    }
}
