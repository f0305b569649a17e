/*
 * Dagger assisted factory for UpgradeAppHelper: its services come from injection, and each create
 * call supplies the non-null delegate for that helper.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome.helper;

import com.huawei.netopen.mobile.sdk.impl.service.smarthome.PhonePluginUpdateDelegate;

import lombok.NonNull;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UpgradeAppHelperFactory {
    UpgradeAppHelper create(@NonNull PhonePluginUpdateDelegate phonePluginUpdateDelegate);
}
