/*
 * Serializable URL settings: an enabled string switch and a list of SingleUrlConfig entries. The
 * getter returns the stored list itself, so edits made through it change this object.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * url配置
 */
public class UrlCfg implements Serializable {
    private static final long serialVersionUID = -769553991821243862L;

    private String enabled;

    private List<SingleUrlConfig> urlList;

    public String getEnabled() {
        return enabled;
    }

    public List<SingleUrlConfig> getUrlList() {
        return urlList;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setUrlList(List<SingleUrlConfig> urlList) {
        this.urlList = urlList;
    }
}
