/*
 * Mutable holder for a phone string and an email string, with Lombok accessors.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * 匿名绑定信息
 */
@Getter
@Setter
public class UserAnonymousBindInfo {
    private String phone;

    private String email;
}
