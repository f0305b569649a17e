/*
 * Wraps the registration entries of SDK access configuration, each entry carrying an interface
 * index and its servers.
 */
package com.huawei.sdc.common.pojo;

import java.util.List;

/*
 * Description: SDK 接入注册配置
 */
public class HwSdkConfigInfo {
    /**
     * Package-private rather than private, so classes in this package can reach the list without
     * the accessors.
     */
    List<RegisterInfo> registerInfo;

    public List<RegisterInfo> getRegisterInfo() {
        return registerInfo;
    }

    public void setRegisterInfo(List<RegisterInfo> registerInfo) {
        this.registerInfo = registerInfo;
    }
}
