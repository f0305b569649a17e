/*
 * Holds the outcome of an action request as a single string, added to whatever BaseResult carries,
 * with Lombok-generated accessors.
 */
package com.huawei.netopen.mobile.sdk.service.app.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

import lombok.Getter;
import lombok.Setter;

/**
 * @Package: com.huawei.netopen.mobile.sdk.service.app.pojo
 * @ClassName: ApplicationDoActionResult
 * @Description: 操作插件结果实体
 */
@Getter
@Setter
public class ApplicationDoActionResult extends BaseResult {
    private String result;

}
