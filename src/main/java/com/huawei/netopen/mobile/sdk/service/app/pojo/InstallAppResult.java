/*
 * Reports an install's speed and whether it has finished, on top of BaseResult, with
 * Lombok-generated accessors and both constructors.
 */
package com.huawei.netopen.mobile.sdk.service.app.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class InstallAppResult extends BaseResult {
    private long speed;

    private boolean finish;
}
