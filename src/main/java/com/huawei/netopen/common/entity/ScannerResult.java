package com.huawei.netopen.common.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * 调用扫码服务的结果
 */
@Getter
@Setter
public class ScannerResult {

    /**
     * 条码类型
     */
    private String format;

    /**
     * 条码内容
     */
    private String content;
}
