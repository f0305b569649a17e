package com.huawei.netopen.mobile.sdk.service.consumerapp;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.CancelPrivacyStatementResult;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.CommonSignPrivacyStatementResult;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.SignPrivacyStatementResult;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.SignedPrivacyStatementInfo;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.SignedStatementResult;

/**
 * Callback-based operations on the consumer's privacy statement. Most calls take the client token;
 * consumerCancelPrivacyStatement and closing take none, so they cannot be scoped by token.
 */
public interface IConsumerAppService extends Service {

    /**
     * 查询用户是否已经签署隐私声明
     *
     * @param token    客户端的token值
     * @param callback 回调接口
     */
    void consumerSignPrivacyStatement(String token, Callback<SignedStatementResult> callback);

    /**
     * 获取隐私声明内容
     *
     * @param token    客户端的token值
     * @param callback 回调接口
     */
    void getPrivacyStatement(String token, Callback<SignedPrivacyStatementInfo> callback);

    /**
     * 设置隐私声明已签署
     *
     * @param token    客户端的token值
     * @param callback 回调接口
     */
    void signPrivacyStatement(String token, Callback<SignPrivacyStatementResult> callback);

    /**
     * 设置隐私声明未签署
     *
     * @param callback 回调接口
     */
    void consumerCancelPrivacyStatement(Callback<CancelPrivacyStatementResult> callback);

    /**
     * 获取隐私声明内容
     *
     * @param token    客户端的token值
     * @param callback 回调接口
     */
    void getCommonPrivacyStatement(String token, Callback<CommonSignPrivacyStatementResult> callback);

    /**
     * 获取隐私声明内容
     *
     * @param token    客户端的token值
     * @param language 语言
     * @param callback 回调接口
     */
    void getCommonPrivacyStatement(String token, String language, Callback<CommonSignPrivacyStatementResult> callback);

    /**
     * 关闭进行中的业务
     * @param errorMessage 业务结束的原因
     * @param callback 回调接口
     */
    void closing(String errorMessage, Callback<BaseResult> callback);

}
