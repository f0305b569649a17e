/*
 * Pairs a record id with an error code for one deletion outcome.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * DeleteRecord
 *
 */
@Getter
@Setter
public class DeleteRecord {
    private String errCode;

    private String recordId;
}
