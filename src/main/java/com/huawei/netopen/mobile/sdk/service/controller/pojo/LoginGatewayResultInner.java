/*
 * Extends the gateway login result with the local token returned by the gateway and its
 * LocalTokenManager token type. Both are kept beside the fields inherited from LoginGatewayResult.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.common.util.LocalTokenManager;

/**
  * 登录 公共网关结果（内部使用）
  *
 */
public class LoginGatewayResultInner extends LoginGatewayResult
{

    /**
     * This stays null until setLocalToken is called, and the setter makes no check on the value.
     */
    private String localToken;

    private LocalTokenManager.LocalTokenType localTokenType;

    /**
     * 获取 网关返回的local token
     *
     */
    public String getLocalToken()
    {
        return localToken;
    }

    /**
     * 获取 本地token 类型
     *
     */
    public LocalTokenManager.LocalTokenType getLocalTokenType()
    {
        return localTokenType;
    }

    /**
     * 设置 网关返回的local token
     *
     */
    public void setLocalToken(String localToken)
    {
        this.localToken = localToken;
    }

    /**
     * 设置 本地token 类型
     *
     */
    public void setLocalTokenType(LocalTokenManager.LocalTokenType localTokenType)
    {
        this.localTokenType = localTokenType;
    }

}
