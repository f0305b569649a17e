/*
 * Extends BaseResult with one LoginInfo field, which Lombok exposes through a getter and setter.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

import lombok.Getter;
import lombok.Setter;

/**
 * 注册结果
 */
@Getter
@Setter
public class RegisterResult extends BaseResult {
    private LoginInfo loginInfo;
}
