package com.huawei.netopen.common.sdk.common.contract;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageData;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageQueryParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ClosingResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ModifyPasswordResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.OMMessage;
import com.huawei.netopen.mobile.sdk.service.user.pojo.PrivacyVersionInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.QueryOMMessageParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ThirdAuthParam;

import java.util.List;

/**
 * Common business service interface
 */
public interface ICommonSDKService {

    /**
     * Create authentication parameters of the third party.
     *
     * @return {@link  ThirdAuthParam}.
     */
    ThirdAuthParam createThirdAuthParam();

    /**
     * Set the backup server IP address.
     *
     * @param backupServerIp Backup Server IP.
     */
    void setBackupServerIp(String backupServerIp);

    /**
     * Obtain router list of users in the cloud platform
     *
     * @param callback Processing API function body. The generic parameter isSearchedUserGateway list that has been parsed.
     * @throws SDKException - if an exception occurs
     */
    void searchGateway(Callback<List<SearchedUserGateway>> callback);

    /**
     * Clear the login information of the current instance.
     *
     * @param callback Closing result
     *
     * @throws SDKException - if an exception occurs
     */
    void closing(Callback<ClosingResult> callback);

    /**
     * Query app force upgrades
     *
     * @param isNeedForceUpdateParam Force update parameter
     * @param cb Return force upgrade flag
     */
    void isNeedAppForceUpdate(IsNeedForceUpdateParam isNeedForceUpdateParam, Callback<IsNeedForceUpdateResult> cb);

    /**
     * Changing the Password.
     *
     * @param modifyPasswordParam Password modification parameters
     * @param callback Password Modification Result
     */
    void modifyPassword(ModifyPasswordParam modifyPasswordParam, Callback<ModifyPasswordResult> callback);

    /**
     * Query the messages of the current gateway.
     *
     * @param sn Current gateway SN
     * @param messageQueryParam Message query parameter
     * @param callback Callback function
     * @throws SDKException - if an exception occurs
     */
    void queryMessage(
            String sn, MessageQueryParam messageQueryParam, Callback<List<MessageData>> callback);

    /**
     * Query the privacy statement version signed by the O&M user
     *
     * @param callback Release callback
     */
    void queryOMSignedPrivateStatementVersion(Callback<PrivacyVersionInfo> callback);

    /**
     * User privacy signing interface for O&M
     *
     * @param paramsVersion Privacy version obtained through the query private information operation
     * @param callback Release callback
     */
    void signOMPrivateStatement(PrivacyVersionInfo paramsVersion, Callback<BaseResult> callback);

    /**
     * Cancel the signed privacy statement for O&M
     *
     * @param callback Release callback
     */
    void cancelOMSignedPrivateStatement(Callback<BaseResult> callback);

    /**
     * Query O&M messages
     *
     * @param queryParam Query parameters
     * @param callback Release callback
     */
    void queryOMMessage(QueryOMMessageParam queryParam, Callback<List<OMMessage>> callback);
}
