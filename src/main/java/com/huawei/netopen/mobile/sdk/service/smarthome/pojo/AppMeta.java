/*
 * Describes an installed plugin application: its names, entry, icon, device-type expressions,
 * roles, properties and manifest data. It can be built from a plugin App model or read back from a
 * Parcel. Lombok generates the getters and setters. Each instance holds a DeviceFeatureUtil, which
 * hasGatewayFeatures uses to check the feature expressions against a device type. The no-argument
 * constructor takes that helper from whichever Dagger component fits the current app type, so that
 * component must already be registered before an AppMeta is created or unparcelled.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.util.DeviceFeatureUtil;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.plugin.model.app.App;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import javax.inject.Inject;

/**
 * 应用数据实体
 */
@Getter
@Setter
public class AppMeta implements Parcelable {
    /**
     * 角色名称,应用名
     */
    private String name;

    /**
     * 角色名称标题
     */
    private String title;

    /**
     * 入口
     */
    private String entry;

    /**
     * 图标
     */
    private String icon;

    /**
     * 设备类型表达式列表，用于限定插件作用的适用的设备类型，若入参为空，则默认表示适用于所有的网关。
     */
    private List<String> featureExps;

    /**
     * 应用配置
     */
    private Map<String,String> properties;

    /**
     * 监控项配置
     */
    private Map<String,String> manifestInfo = new HashMap<>();

    /**
     * 角色名称
     */
    private List<String> roles;

    /**
     * 插件全路径
     */
    private String resourcePath;

    /**
     * The helper is exposed only through a protected, test-visible getter; being final, it gets no
     * Lombok setter and never changes after construction.
     */
    @Getter(value = AccessLevel.PROTECTED, onMethod_ = {@VisibleForTesting})
    private final DeviceFeatureUtil deviceFeatureUtil;

    public AppMeta() {
        // Chooses the helper source: a MAINTENANCE app type reads it from the maintenance
        // component, and any other type reads it from the standard component.
        this(AppType.MAINTENANCE.equals(DaggerMaintenanceComponentRegister.getRegisteredComponent().getAPIRequesterSDKDependencies().getMobileSDKInitialCache().getAppType()) ?
                DaggerMaintenanceComponentRegister.getRegisteredComponent().getDeviceFeatureUtil() :
                DaggerComponentRegister.getRegisteredComponent().deviceFeatureUtil());
    }

    @Inject
    public AppMeta(DeviceFeatureUtil deviceFeatureUtil) {
        this.deviceFeatureUtil = deviceFeatureUtil;
    }

    public AppMeta(App app) {
        // Delegating to the no-argument constructor fills deviceFeatureUtil first, so a copied App
        // gets the same helper choice. Roles and properties go through the setters.
        this();
        this.name = app.getName();
        this.title = app.getTitle();
        this.entry = app.getEntry();
        this.icon = app.getIcon();
        this.featureExps = app.getFeatureExps();
        this.manifestInfo = app.getManifestInfo();
        this.resourcePath = app.getResourcePath();
        this.setRoles(app.getRoles());
        this.setProperties(app.getProperties());
    }


    /**
     * 判断插件是否支持设备运维菜单
     *
     * @param deviceType 设备类型
     * @param callback 结果回调，false-不支持；true-支持
     */
    @SuppressWarnings("JavadocType")
    public void hasGatewayFeatures(String deviceType, Callback<Boolean> callback) {
        // Passes this plugin's featureExps along, so the answer depends on the expressions copied
        // in at construction or read from a Parcel.
        deviceFeatureUtil.hasGatewayFeatures(deviceType,this.featureExps,callback);
    }

    public static final Creator<AppMeta> CREATOR = new Creator<AppMeta>() {
        @Override
        public AppMeta createFromParcel(Parcel source) {
            // Uses the no-argument constructor because the helper is not parcelled and must be
            // looked up again on the receiving side.
            AppMeta appMeta = new AppMeta();
            appMeta.setName(source.readString());
            appMeta.setTitle(source.readString());
            appMeta.setEntry(source.readString());
            appMeta.setIcon(source.readString());
            appMeta.setFeatureExps(source.createStringArrayList());
            appMeta.setRoles(source.createStringArrayList());
            // Both map sizes come before any entries, matching writeToParcel. For example, 2
            // properties and 1 manifest entry mean reading 2 key/value pairs into properties, then
            // 1 pair into manifestInfo.
            int propertiesSize = source.readInt();
            int manifestInfoSize = source.readInt();
            Map<String, String> propertiesMap = new HashMap<>(propertiesSize);
            for (int i = 0; i < propertiesSize; i++) {
                String key = source.readString();
                String value = source.readString();
                propertiesMap.put(key, value);
            }
            appMeta.setProperties(propertiesMap);
            Map<String, String> manifestInfoMap = new HashMap<>(manifestInfoSize);
            for (int i = 0; i < manifestInfoSize; i++) {
                String key = source.readString();
                String value = source.readString();
                manifestInfoMap.put(key, value);
            }
            appMeta.setManifestInfo(manifestInfoMap);
            return appMeta;
        }

        @Override
        public AppMeta[] newArray(int size) {
            return new AppMeta[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.entry);
        dest.writeString(this.icon);
        dest.writeStringList(this.featureExps);
        dest.writeStringList(this.roles);
        // A null map is written as size 0 and comes back as an empty HashMap, not null.
        dest.writeInt(this.properties == null ? 0 : this.properties.size());
        dest.writeInt(this.manifestInfo == null ? 0 : this.manifestInfo.size());

        // Entries of properties must all precede those of manifestInfo, or the reader would assign
        // pairs to the wrong map.
        if (this.properties != null) {
            for (Map.Entry<String, String> entry : this.properties.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        if (this.manifestInfo != null) {
            for (Map.Entry<String, String> entry : this.manifestInfo.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }
}
