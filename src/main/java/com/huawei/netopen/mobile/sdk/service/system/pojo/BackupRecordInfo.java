/*
 * Records one backup run: its execution time and the object backed up.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 备份历史记录
 *
 */
@Data
@NoArgsConstructor
public class BackupRecordInfo {

    /**
     * 执行时间
     */
    private String exeTime;

    /**
     * 备份操作对象
     */
    private String operationObject;

    /**
     * Sets only the time and leaves operationObject null.
     */
    public BackupRecordInfo(String exeTime) {
        this.exeTime = exeTime;
    }
}
