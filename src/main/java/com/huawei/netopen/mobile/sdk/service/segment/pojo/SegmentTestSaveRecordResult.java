/*
 * Empty BaseResult subclass, so every field and accessor comes from BaseResult.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;

public class SegmentTestSaveRecordResult extends BaseResult {
}
