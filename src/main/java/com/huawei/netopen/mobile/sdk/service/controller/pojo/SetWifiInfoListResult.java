/*
 * Result of a Wi-Fi setting call that splits per-SSID outcomes into a success list and a failure
 * list, on top of BaseResult.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SetWifiInfoListResult extends BaseResult {
    /**
     * Both lists start empty, so a fresh result reports no outcomes instead of returning null.
     */
    private List<SetWifiInfoSuccessInfo> successList = new ArrayList<>();
    private List<SetWifiInfoFailInfo> failList = new ArrayList<>();
}
