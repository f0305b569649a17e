/*
 * Adds a request-type flag to outgoing request headers, but only when the registered SDK app type
 * is EPLUS; for any other app type both append methods leave the map untouched.
 * appendCacheFlag2Head writes "0" or "1" under reqType, and appendExperienceFlag2Head writes "2"
 * under the same key when the stored experience flag is true, so calling it second replaces the
 * cache flag.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;

import java.util.Map;

import lombok.NonNull;

import javax.inject.Inject;

public class MinifttoCacheRequestHeaderBuilderHelper {
    public static final String CACHE_KEY = "reqType";

    public static final String USE_CACHE = "0";

    public static final String USE_DEVICE_DATA = "1";

    public static final String USE_DEMO_DATA = "2";

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @Inject
    public MinifttoCacheRequestHeaderBuilderHelper(@NonNull BaseSharedPreferences baseSharedPreferences) {
        if (baseSharedPreferences == null) {
            throw new IllegalArgumentException("baseSharedPreferences is marked non-null but is null");
        }
        this.baseSharedPreferences = baseSharedPreferences;
    }

    public void appendCacheFlag2Head(boolean isNeedCache, Map<String, String> headers) {
        // The app-type check runs before the map is touched, so for non-EPLUS apps a null headers
        // map is never used.
        if(notEplusInvoke()) return;
        headers.put(CACHE_KEY,  isNeedCache ? USE_CACHE : USE_DEVICE_DATA );
    }

    public void appendExperienceFlag2Head(Map<String, String> headers) {
        if(notEplusInvoke()){
            return;
        }
        // With the flag off, any reqType value already in the map stays as it is.
        if (baseSharedPreferences.isTrue("experienceFLag",false)) {
            headers.put("reqType", USE_DEMO_DATA);
        }
    }


    public boolean notEplusInvoke() {
        // Reads the app type from the globally registered component on every call rather than
        // keeping it in a field.
        return !AppType.EPLUS.equals(DaggerComponentRegister.getRegisteredComponent().coreComponent().mobileSdkInitialCache().getAppType());
    }
}
