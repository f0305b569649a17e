/*
 * Base Application holding shared data: the LAN device list, tenant type, a WebView reference,
 * connection and login flags, server address, token, account and host names, app version, mode and
 * a cache switch. All of it lives in memory only and starts over with each process.
 * getActiveAddress chooses between the server address and the token through the BaseApplication
 * singleton rather than through this instance.
 */
package com.huawei.netopen.homenetwork.common.application;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebView;

import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.TenantType;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseApplicationConfig extends Application {

    /**
     * Created in onCreate, so it is null before then, and setLanDevices must not be called
     * earlier.
     */
    private List<LanDevice> lanDevices;

    private TenantType tenantType;

    /**
     * Holds a strong reference to whichever WebView was last set, kept until it is replaced.
     */
    private WebView webView;

    /**
     * 与服务器连接是否正常.
     */
    private boolean online = true;

    private String serverAddress = "";

    /**
     * BaseApplication overrides getToken and setToken with its own field, so on that subclass
     * those calls do not use this field.
     */
    private String token = "";

    private String accountName;

    private String hostName;

    private String appVersion = "1.0";

    private int mode;

    private boolean cacheEnabled = true;

    private boolean loggedIn;

    @Override
    public void onCreate() {
        super.onCreate();
        lanDevices = new ArrayList<>();
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * 获取服务器地址
     *
     * @return 服务器地址
     */
    public String getServerAddress() {
        return serverAddress;
    }

    /**
     * set server address
     *
     * @param serverAddress
     */
    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setTenantType(TenantType tenantType) {
        this.tenantType = tenantType;
    }

    public TenantType getTenantType() {
        return tenantType;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setLanDevices(List<LanDevice> lanDevices) {
        // A null list is ignored. Otherwise its contents are copied into the existing list, so
        // references returned earlier by getLanDevices see the new devices.
        if (lanDevices != null) {
            this.lanDevices.clear();
            this.lanDevices.addAll(lanDevices);
        }
    }

    /**
     * set token
     *
     * @param token
     */
    public void setToken(String token) {
        DeviceAccessUtils.refresh5gSsidIndex(token);
        this.token = token;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public List<LanDevice> getLanDevices() {
        return lanDevices;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    /**
     * get token
     *
     * @return token
     */
    public String getToken() {
        return token;
    }

    /**
     * Returns the server address for a local login, otherwise the token.
     *
     * @return the server address or the token
     */
    public String getActiveAddress() {
        // Reads through BaseApplication.getInstance(), so it answers for the singleton rather than
        // this object and needs BaseApplication.onCreate to have set the instance first. A local
        // login gives the server address; a cloud login gives the token.
        if (CommonUtil2.isLocalLogin()) {
            return BaseApplication.getInstance().getServerAddress();
        } else {
            return BaseApplication.getInstance().getToken();
        }
    }

    public String getAppVersion() {
        return appVersion;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getHostName() {
        return hostName;
    }

    public int getMode() {
        return mode;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Same font-scale pin as in BaseApplication: fontScale is forced back to 1 whenever it
        // differs.
        if (configuration.fontScale != 1) {// 非默认值
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public String getAccountName() {
        return accountName;
    }

}
