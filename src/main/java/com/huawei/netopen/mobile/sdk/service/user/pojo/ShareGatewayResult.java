/*
 * Result of a gateway share call, extending BaseResult with two lists of per-account outcomes, one
 * for accounts that succeeded and one for those that failed; both stay null until set.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

import java.util.List;

public class ShareGatewayResult extends BaseResult {

    private List<ShareGatewayAccountResult> successList;

    private List<ShareGatewayAccountResult> failList;

    public List<ShareGatewayAccountResult> getFailList() {
        return failList;
    }

    public List<ShareGatewayAccountResult> getSuccessList() {
        return successList;
    }

    public void setFailList(final List<ShareGatewayAccountResult> failList) {
        this.failList = failList;
    }

    public void setSuccessList(final List<ShareGatewayAccountResult> successList) {
        this.successList = successList;
    }
}
