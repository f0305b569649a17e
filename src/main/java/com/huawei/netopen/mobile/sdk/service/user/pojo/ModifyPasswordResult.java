/*
 * Extends BaseResult with a flag telling whether a new login is needed.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

public class ModifyPasswordResult extends BaseResult {
    boolean isNeedLogin;

    public boolean isNeedLogin() {
        return isNeedLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        isNeedLogin = needLogin;
    }
}
