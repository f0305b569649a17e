package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * 删除WiFi仿真历史记录响应消息
 *
 */
public class DeleteWiFiSimulationHistoryRecordResult extends BaseResult {
}
