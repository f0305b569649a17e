package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

/**
 * 保存WiFi模拟任务信息结果
 *
 */
public class SaveWiFiSimulationTaskInfoResult extends BaseResult {
}
