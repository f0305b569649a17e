/*
 * A Serializable list of ClassCfg entries holding the custom per-class settings. The list is
 * stored and returned as the same reference, with no copy.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 条件上网，定制化配置管理
 */
public class CustomParam implements Serializable {
    private static final long serialVersionUID = -3987422813795404550L;

    private List<ClassCfg> classList;

    public List<ClassCfg> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassCfg> classList) {
        this.classList = classList;
    }
}
