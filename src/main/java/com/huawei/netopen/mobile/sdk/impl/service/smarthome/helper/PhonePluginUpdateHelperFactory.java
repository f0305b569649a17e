/*
 * Dagger assisted factory that builds a PhonePluginUpdateHelper, supplying its injected services
 * and taking the non-null delegate as the only per-instance argument.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper;

import com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate;

import lombok.NonNull;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface PhonePluginUpdateHelperFactory {
    PhonePluginUpdateHelper create(@NonNull PhonePluginUpdateDelegate phonePluginUpdateDelegate);
}
