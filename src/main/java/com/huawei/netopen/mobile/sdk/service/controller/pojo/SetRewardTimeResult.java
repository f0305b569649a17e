package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

import lombok.Getter;
import lombok.Setter;

/**
 * 设置奖励时间的返回值
 */
public class SetRewardTimeResult extends BaseResult {
    /**
     * mac地址
     */
    @Getter
    @Setter
    private String mac;

    /**
     * 奖励时间
     */
    @Getter
    @Setter
    private String rewardTime;
}
