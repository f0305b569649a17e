/*
 * Reuses the install result shape for upgrades; the copy constructor takes success, finish and
 * speed from an existing InstallAppResult.
 */
package com.huawei.netopen.mobile.sdk.service.app.pojo;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class UpgradeAppResult extends InstallAppResult {
    public UpgradeAppResult(InstallAppResult result) {
        setSuccess(result.isSuccess());
        setFinish(result.isFinish());
        setSpeed(result.getSpeed());
    }
}
