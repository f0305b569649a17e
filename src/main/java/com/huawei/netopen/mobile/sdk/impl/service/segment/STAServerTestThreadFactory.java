package com.huawei.netopen.mobile.sdk.impl.service.segment;

import lombok.NonNull;

import unnamed.AssistedFactory;
import unnamed.ParamQualifier;

/**
 * Assisted factory that builds a test thread for a given delegate.
 */
@AssistedFactory
public interface STAServerTestThreadFactory {
    STAServerTestThread create(@ParamQualifier @NonNull STAServerTestSpeedDelegate ins);
}
