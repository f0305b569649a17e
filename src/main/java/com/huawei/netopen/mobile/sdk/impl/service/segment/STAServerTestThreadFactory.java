/*
 * Factory contract for creating an STAServerTestThread bound to a given speed-test delegate.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import lombok.NonNull;

import dagger.assisted.AssistedFactory;
import dagger.assisted.Assisted;

@AssistedFactory
public interface STAServerTestThreadFactory {
    STAServerTestThread create(@Assisted @NonNull STAServerTestSpeedDelegate ins);
}
