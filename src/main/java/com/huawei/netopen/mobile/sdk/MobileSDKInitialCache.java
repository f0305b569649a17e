/*
 * Singleton holding the SDK's runtime settings: context, server, port, locale, app type, backup
 * server IPs and gateway admin password. A non-null context is the sign that the SDK is
 * initialized, and the token, backup IP and password methods call validateContext first, throwing
 * SDKNotInitializedException until setCtx has stored one. Both kinds of backup IP are kept in one
 * map that is written to shared preferences under the current server value, so the server should
 * be set before the backup IPs. getTransmissionUrl derives the gateway transmission path from the
 * app type.
 */
package com.huawei.netopen.mobile.sdk;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.huawei.netopen.common.exception.SDKInvalidContextType;
import com.huawei.netopen.common.exception.SDKNotInitializedException;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringSDKUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@Getter
@Setter
public class MobileSDKInitialCache {
    private static final String TAG = MobileSDKInitialCache.class.getName();

    private static final int DEFAULT_NCE_PORT = 30110;

    private Context ctx;

    /**
     * No Lombok accessors, so this value is read or written only through the gateway admin
     * password methods, which both require a context.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private String gatewayEncryptPassword;

    /**
     * This value is the shared-preferences key for the backup IP map, so an empty server stores
     * the map under an empty key.
     */
    private String server = "";

    private String userName;

    private int port = DEFAULT_NCE_PORT;

    /**
     * The device default locale is captured once, when the singleton is built.
     */
    private Locale locale = Locale.getDefault();

    /**
     * The setter is suppressed so the only way in is the overload that also updates the map and
     * shared preferences.
     */
    @Setter(AccessLevel.NONE)
    private String backupServerIp;

    @Setter(AccessLevel.NONE)
    private String xconnectBackupServerIp;

    private String domainId;

    /**
     * The Lombok setter rejects null, so switching on or comparing the app type cannot throw for a
     * null value.
     */
    @NonNull
    private AppType appType = AppType.GENERIC;

    private IEplusHandler iEplusHandler;

    /**
     * Holds both backup IPs side by side; each write persists the whole map, so setting one kind
     * stores the other's last value again too.
     */
    private final Map<String, String> backupServerIpMaps = new HashMap<>();

    @Inject
    public MobileSDKInitialCache() {
    }

    /**
     * Null is accepted and returns the cache to the uninitialized state; any non-Application
     * context, such as an Activity, is logged and rejected.
     */
    public void setCtx(@Nullable Context ctx) {
        if (!(ctx instanceof Application) && ctx != null) {
            String errorMessage = String.format(Locale.ENGLISH,
                    "Expecting application context but received [%s]. Stop the SDK initialization process to prevent "
                            + "memory leak issue.", ctx.getClass().getName());
            Logger.error(TAG, errorMessage);
            throw new SDKInvalidContextType(errorMessage);
        }

        this.ctx = ctx;
    }

    /**
     * Returns true only when a non-blank "local_token" is stored; a blank or whitespace-only value
     * counts as no token.
     */
    public boolean hasLocalToken(@NonNull BaseSharedPreferences baseSharedPreferences) {
        validateContext();
        return StringUtils.isNotBlank(baseSharedPreferences.getString("local_token"));
    }

    /**
     * A null IP is stored as well, both in the field and as a map entry, rather than removing the
     * entry.
     */
    public void setBackupServerIp(@NonNull BaseSharedPreferences baseSharedPreferences, @Nullable String backupServerIp) {
        validateContext();
        this.backupServerIp = backupServerIp;
        refreshBackupServerIp(baseSharedPreferences, "backupServerIp", backupServerIp);
    }

    public void setXconnectBackupServerIp(@NonNull BaseSharedPreferences baseSharedPreferences, @Nullable String xconnectBackupServerIp) {
        validateContext();
        this.xconnectBackupServerIp = xconnectBackupServerIp;
        refreshBackupServerIp(baseSharedPreferences, "xconnectBackupServerIp", xconnectBackupServerIp);
    }

    /**
     * If the server changes between calls, the map, with both entries, is written again under the
     * new server key.
     */
    private void refreshBackupServerIp(
            BaseSharedPreferences baseSharedPreferences, String backupIpServerType, String backupServerIp) {
        backupServerIpMaps.put(backupIpServerType, backupServerIp);
        baseSharedPreferences.putHashMapData(server, backupServerIpMaps);
    }

    /**
     * EPLUS uses the handler's path when a handler is set and a fixed path otherwise; MAINTENANCE
     * has its own path; GENERIC falls through to the consumer path.
     */
    public String getTransmissionUrl() {
        switch (appType) {
            case EPLUS:
                if (iEplusHandler != null) {
                    return iEplusHandler.getEplusTransmissionUrl();
                } else {
                    return "api/smarthome/smartgateway/transmissionOnt";
                }
            case MAINTENANCE:
                return "rest/maintainapp/1.0/smarthome/smartgateway/transmissionOnt";
            default:
                return "rest/consumerapp/1.0/smarthome/smartgateway/transmissionOnt";
        }
    }

    public String getGatewayAdminPassword() {
        validateContext();
        return StringSDKUtils.emptyToNull(gatewayEncryptPassword);
    }

    /**
     * Blank input is ignored and the previous password stays, so this method cannot clear it; a
     * null argument is rejected by the Lombok check.
     */
    public void setGatewayAdminPassword(@NonNull String gatewayAdminPassword) {
        validateContext();
        if (StringUtils.isNotBlank(gatewayAdminPassword)) {
            gatewayEncryptPassword = gatewayAdminPassword;
        }
    }

    private void validateContext() {
        if (ctx == null) {
            Logger.error(TAG, "SDK has not been initialized yet.");
            throw new SDKNotInitializedException("SDK has not been initialized yet.");
        }
    }

}
