package com.huawei.netopen.mobile.sdk.network.plugin;

import com.huawei.netopen.common.extension.PluginContext;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import lombok.AllArgsConstructor;
import lombok.Getter;

import javax.inject.Inject;

/**
 * <p>
 * Put all the required data and background information needed for pre-processing the request.
 * </p>
 */
@Getter
@AllArgsConstructor(onConstructor = @__({@Inject}))
public class RequestContext implements PluginContext {
    // Both fields are final and set only through the injected constructor, so a context never
    // changes after creation.
    private final BaseSharedPreferences baseSharedPreferences;

    private final MobileSDKInitialCache mobileSDKInitialCache;
}
