/*
 * Extends the base policy fields with a parameter object for each mode: BlockAllParam, CustomParam
 * and DefaultParam. It declares no constructor, so only the implicit no-arg one exists, and the
 * base JSONObject constructor cannot be used to build it.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;

/**
 * 上网控制配置信息
 */
public class InternetControlConfig extends BaseInternetControlConfig implements Serializable {

    private static final long serialVersionUID = -8759609139337829795L;
    /*
     * 禁止上网参数
     */
    private BlockAllParam blockAllParam;

    /*
     * 条件上网参数
     */
    private CustomParam customParam;

    /*
     * 限制上网参数
     */
    private DefaultParam defaultParam;

    public BlockAllParam getBlockAllParam() {
        return blockAllParam;
    }

    public CustomParam getCustomParam() {
        return customParam;
    }

    public DefaultParam getDefaultParam() {
        return defaultParam;
    }

    public void setBlockAllParam(BlockAllParam blockAllParam) {
        this.blockAllParam = blockAllParam;
    }

    public void setCustomParam(CustomParam customParam) {
        this.customParam = customParam;
    }

    public void setDefaultParam(DefaultParam defaultParam) {
        this.defaultParam = defaultParam;
    }
}
