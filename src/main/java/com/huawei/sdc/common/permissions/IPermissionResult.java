/*
 * Callback that reports a permission request as accepted or refused, identified by the request
 * code the caller chose.
 */
package com.huawei.sdc.common.permissions;

/**
 * 权限回调接口，通过请求code区分哪个权限请求成功或失败
 */
public interface IPermissionResult {
    void accept(int requestCode);
    void refused(int requestCode);
}
