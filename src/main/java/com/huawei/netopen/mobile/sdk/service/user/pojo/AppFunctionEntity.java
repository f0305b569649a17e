/*
 * Records a usage scene with its use count and its Chinese and English resource texts; Lombok
 * @Data generates accessors, equals, hashCode and toString.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class AppFunctionEntity {
    /**
     * 使用场景中文
     */
    private String function;
    /**
     * 次数
     */
    private int useTimes;
    /**
     * 中文
     */
    private String resZh;
    /**
     * 英文
     */
    private String resEn;
    /**
     * 场景编号
     */
    private String scene;
}
