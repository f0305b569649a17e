/*
 * Carries out family membership and gateway-sharing operations for the SDK. Each public method
 * checks its arguments and fails the callback with error code -5 when a required value is missing.
 * It then builds a JSON body and sends it through the XCAdapter, and a private static listener
 * turns the reply into a result object for the callback. Family data comes from the wrapper or
 * from the logged-in user's cache in UserSDKCache, and a family missing from that cache ends the
 * call with error code 016. Joining logs into the gateway first, and unsharing first queries the
 * family's members, before the helper sends the request.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.helper.UserFamilyManageHelper;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.wrapper.UserFamilyManageWrapper;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AccountType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.CreateSubAccountParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.CreateSubAccountResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FamilyResigterInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.JoinFamilyParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.JoinFamilyResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberFullInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.QuitShareGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SendType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayAccount;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TransferAdminRightsParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TransferAdminRightsResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UnshareGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UnshareGatewayResult;

import java.util.List;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class UserFamilyManageDelegate {
    private static final String TAG = UserFamilyManageDelegate.class.getCanonicalName();

    /**
     * All five collaborators are final and checked for null in the constructor, so the methods
     * below use them without further null checks.
     */
    @NonNull
    private final UserFamilyManageHelper helper;
    @NonNull
    private final UserFamilyManageWrapper wrapper;
    @NonNull
    private final UserSDKCache userSDKCache;
    @NonNull
    private final XCAdapter xcAdapter;
    @NonNull
    private final BaseControllerService baseControllerService;

    @Inject
    public UserFamilyManageDelegate(@NonNull UserFamilyManageHelper helper, @NonNull UserFamilyManageWrapper wrapper,
            @NonNull UserSDKCache userSDKCache, @NonNull XCAdapter xcAdapter,
            @NonNull BaseControllerService baseControllerService) {
        // These explicit checks throw IllegalArgumentException on a null collaborator, so a wiring
        // mistake fails when the delegate is built rather than on its first request.
        if (helper == null) {
            throw new IllegalArgumentException("helper is marked non-null but is null");
        }
        if (wrapper == null) {
            throw new IllegalArgumentException("wrapper is marked non-null but is null");
        }
        if (userSDKCache == null) {
            throw new IllegalArgumentException("userSDKCache is marked non-null but is null");
        }
        if (xcAdapter == null) {
            throw new IllegalArgumentException("xcAdapter is marked non-null but is null");
        }
        if (baseControllerService == null) {
            throw new IllegalArgumentException("baseControllerService is marked non-null but is null");
        }
        this.helper = helper;
        this.wrapper = wrapper;
        this.userSDKCache = userSDKCache;
        this.xcAdapter = xcAdapter;
        this.baseControllerService = baseControllerService;
    }

    /**
     * Returns true when the share request cannot be used: the family ID or param is empty per
     * CommonUtil.isParamsEmpty, the account list is null, or the account type or send type is not
     * PHONE or ACCOUNT. For example, accountType PHONE with sendType ACCOUNT passes, while a null
     * sendType matches neither comparison and returns true.
     */
    private boolean isShareGatewayParamErr(String familyId, ShareGatewayParam shareGatewayParam) {
        if (CommonUtil.isParamsEmpty(familyId, shareGatewayParam) || shareGatewayParam.getAccountInfoList() == null){
            return true;
        }
        return !(AccountType.PHONE == shareGatewayParam.getAccountType() || AccountType.ACCOUNT == shareGatewayParam.getAccountType()) || !(SendType.PHONE == shareGatewayParam.getSendType() || SendType.ACCOUNT == shareGatewayParam.getSendType());
    }

    /**
     * 新建子账号->创建成员 rest/app/family/member/v1/member POST
     */
    public void createSubAccount(String familyId, CreateSubAccountParam createSubAccountParam, Callback<CreateSubAccountResult> callback) {
        // A null param or an empty account or password fails with error code -5 before the family
        // is looked up.
        if (StringUtils.isEmpty(familyId) || null == createSubAccountParam || StringUtils.isEmpty(createSubAccountParam.getAccount())
                || StringUtils.isEmpty(createSubAccountParam.getPassword())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The wrapper gets the callback along with the ID; on a null bean this method returns
        // without calling the callback itself.
        FamilyBean familyBean = wrapper.getFamilyBean(familyId, callback);
        if (null == familyBean) {
            return;
        }
        JSONObject paramsJson = wrapper.createSubAccountPacket(familyBean, createSubAccountParam);
        // The listener reports success without reading the reply body.
        xcAdapter.sendXCRequest("rest/app/family/member/v1/member", HttpMethod.POST, paramsJson, new CreateSubAccountListener(callback));
    }

    /**
     * 加入家庭：先登录网关，再带上网关安全码发送加入请求
     */
    public void joinFamily(final JoinFamilyParam joinFamilyParam, final Callback<JoinFamilyResult> callback) {
        // setLocalInfo runs before the checks below, so it sees the param even when validation
        // then rejects it.
        helper.setLocalInfo(joinFamilyParam);
        if (StringUtils.isEmpty(joinFamilyParam.getFamilyId()) || StringUtils.isEmpty(joinFamilyParam.getAccount()) || StringUtils.isEmpty(joinFamilyParam.getDeviceMac())||joinFamilyParam.getUserNameTpye() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Only the admin account and password go into the login parameter; the device MAC passed
        // separately selects which gateway to log into.
        LoginGatewayParam loginGatewayParam = new LoginGatewayParam();
        loginGatewayParam.setGatewayAdminAccount(joinFamilyParam.getGatewayAdminAccount());
        loginGatewayParam.setGatewayAdminPassword(joinFamilyParam.getGatewayAdminPassword());
        baseControllerService.loginAssignedGateway(joinFamilyParam.getDeviceMac(), loginGatewayParam, false, new Callback<LoginGatewayResultInner>() {
            @Override
            public void handle(LoginGatewayResultInner result) {
                // A login that completes but is not successful is reported as error code -5, while
                // a login exception reaches the callback unchanged.
                if (result.isSuccess()) {
                    // With an ONT local token the join is sent at once with an empty security
                    // code; any other token type is first used to query the gateway's security
                    // code.
                    if(LocalTokenManager.LocalTokenType.ONT== result.getLocalTokenType()){
                        Logger.info(TAG, "LocalTokenType ONT");
                        helper.sendJoinFamilyRequest(joinFamilyParam, "",callback);
                    } else {
                        baseControllerService.queryOntSecurityCode(result.getLocalToken(), new Callback<String>() {
                            @Override
                            public void handle(String securityCode) {
                                helper.sendJoinFamilyRequest(joinFamilyParam, securityCode, callback);
                            }

                            @Override
                            public void exception(ActionException exception) {
                                // A failed security-code query does not fail the join: it is
                                // logged and the request still goes out with an empty code.
                                Logger.info(TAG, "GetOntSecurityCode exception", exception);
                                helper.sendJoinFamilyRequest(joinFamilyParam, "",callback);
                            }
                        });
                    }
                }else{
                    Logger.error(TAG, "checkGatewayPassword failed");
                    callback.exception(new ActionException("-5"));
                }
            }

            @Override
            public void exception(ActionException exception) {
                callback.exception(exception);
            }
        });
    }

    /**
     * 查询云端家庭注册信息
     */
    public void queryFamilyRegisterInfoOnCloud(String account, Callback<FamilyResigterInfo> callback) {
        // Only the account is checked; macRequestParam builds the GET parameters from it.
        if (StringUtils.isEmpty(account)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        xcAdapter.sendXCRequest("rest/app/family/v1/family-ont/bind", HttpMethod.GET, UserFamilyManageWrapper.macRequestParam(account), new QueryFamilyRegisterInfoOnCloudListener(callback));
    }

    private static class QueryFamilyRegisterInfoOnCloudListener implements Response.Listener<JSONObject> {
        private final Callback<FamilyResigterInfo> callback;

        public QueryFamilyRegisterInfoOnCloudListener(final Callback<FamilyResigterInfo> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(final JSONObject json) {
            FamilyResigterInfo info = new FamilyResigterInfo();
            // isJoinedFamily is compared case-insensitively with "true", so a missing or different
            // value gives false; the other three fields are copied as strings from familyID,
            // familyName and createAccount.
            info.setJoinFamily("true".equalsIgnoreCase(JsonUtil.getParameter(json, "isJoinedFamily")));
            info.setFamilyId(JsonUtil.getParameter(json, "familyID"));
            info.setFamilyName(JsonUtil.getParameter(json, "familyName"));
            info.setCreatorAccount(JsonUtil.getParameter(json, "createAccount"));
            callback.handle(info);
        }

        @Override
        public void onError(final ActionException exception) {
            // The log message is looked up from the exception's error code, then the exception is
            // passed on unchanged.
            Logger.error(TAG, ErrorCode.getErrorMessage(exception.getErrorCode()), exception);
            callback.exception(exception);
        }
    }

    /**
     * 退出共享
     */
    public void quitShareGateway(String familyId,Callback<QuitShareGatewayResult> callback) {
        if (StringUtils.isEmpty(familyId)){
            callback.exception(new ActionException("-5"));
            return;
        }
        // The family must be in the cached login data; an unknown ID fails with error code 016 and
        // no request is sent.
        FamilyBean familyBean = userSDKCache.getLoginBean().getFamilyBean(familyId);
        if (familyBean == null) {
            callback.exception(new ActionException("016", ErrorCode.getErrorMessage("016")));
            return;
        }
        JSONObject body = new JSONObject();
        // The body carries the cached bean's family ID rather than the argument string.
        body.put("familyID", familyBean.getFamilyId());
        xcAdapter.sendXCRequest("rest/app/family/member/v1/action/quit", HttpMethod.POST, body, new QuitShareGatewayListener(callback));
    }

    private static class QuitShareGatewayListener implements Response.Listener<JSONObject> {
        private final Callback<QuitShareGatewayResult> callback;

        public QuitShareGatewayListener(final Callback<QuitShareGatewayResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(final JSONObject json) {
            // Any successful reply counts as success; the JSON body is not read.
            QuitShareGatewayResult result = new QuitShareGatewayResult();
            result.setSuccess(true);
            callback.handle(result);
        }

        @Override
        public void onError(final ActionException exception) {
            Logger.error(TAG, "quitShareGateway ActionException", exception);
            callback.exception(exception);
        }
    }

    /**
     * 新增共享网关
     */
    public void shareGateway(String familyId, ShareGatewayParam shareGatewayParam, final Callback<ShareGatewayResult> callback) {
        if (isShareGatewayParamErr(familyId, shareGatewayParam)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        FamilyBean familyBean = userSDKCache.getLoginBean().getFamilyBean(familyId);
        if (familyBean == null) {
            callback.exception(new ActionException("016", ErrorCode.getErrorMessage("016")));
            return;
        }
        // The account list is known to be non-null here. Each entry becomes an object with
        // bindingParam set to the account and nikeName set to the comment, kept in list order; an
        // empty list gives an empty array that is still handed on.
        JSONArray accountJsonArray = new JSONArray();
        for (ShareGatewayAccount shareGatewayAccount : shareGatewayParam.getAccountInfoList()) {
            JSONObject accountJsonObject = new JSONObject();
            accountJsonObject.put("bindingParam", shareGatewayAccount.getAccount());
            accountJsonObject.put("nikeName", shareGatewayAccount.getComment());
            accountJsonArray.add(accountJsonObject);
        }

        // Sending the request and reporting to the callback are left to the helper, which also
        // gets the original param and the cached family bean.
        helper.sendShareGatewayReqInner(shareGatewayParam, callback, familyBean, accountJsonArray);
    }

    /**
     * 移交管家权力
     * URL = "rest/app/family/member/v1/admin/action/transfer" Method = "POST"
     */
    public void transferAdminRights(final String serialNum, final TransferAdminRightsParam transferAdminRightsParam,
        final Callback<TransferAdminRightsResult> callback) {
        // Only serialNum is checked; transferAdminRightsParam goes to the wrapper unchecked.
        if (StringUtils.isEmpty(serialNum)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        final JSONObject body = wrapper.transferAdminRightsPacket(serialNum, transferAdminRightsParam);
        xcAdapter.sendXCRequest("rest/app/family/member/v1/admin/action/transfer", HttpMethod.POST, body, new TransferAdminRightsListener(callback));
    }

    private static class TransferAdminRightsListener implements Response.Listener<JSONObject> {
        private final Callback<TransferAdminRightsResult> callback;

        public TransferAdminRightsListener(final Callback<TransferAdminRightsResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(final JSONObject json) {
            TransferAdminRightsResult transferAdminRightsResult = new TransferAdminRightsResult();
            transferAdminRightsResult.setSuccess(true);
            callback.handle(transferAdminRightsResult);
        }

        @Override
        public void onError(final ActionException exception) {
            Logger.error(TAG, ErrorCode.getErrorMessage(exception.getErrorCode()), exception);
            callback.exception(exception);
        }
    }

    /**
     * 删除共享网关
     */
    public void unShareGateway(String serialNum, UnshareGatewayParam unshareGatewayParam, final Callback<UnshareGatewayResult> callback) {
        // serialNum serves as the key into the cached family data. A null param or account list
        // fails with -5, and an unknown key fails with 016.
        if (StringUtils.isEmpty(serialNum) || unshareGatewayParam == null || unshareGatewayParam.getAccountList() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        FamilyBean fb = userSDKCache.getLoginBean().getFamilyBean(serialNum);
        if (fb == null) {
            callback.exception(new ActionException("016", ErrorCode.getErrorMessage("016")));
            return;
        }
        
        // Account names are turned into account IDs by first querying the family's current
        // members; a failed query passes its exception straight to the callback.
        helper.queryUserInfoListByGatewayInner(fb.getFamilyId(), new Callback<List<MemberFullInfo>>(){
            @Override
            public void handle(final List<MemberFullInfo> members) {
                final JSONArray requestAccountArray = new JSONArray();
                // 遍历请求传入的acc集合，如果在查询出的用户列表中有相应的 account，那么就把该accountID添加到待请求的accountID列表中；
                for (String reqAcc : unshareGatewayParam.getAccountList()) {
                    // Empty names are skipped, and each name is compared with every member. A name
                    // matching two members adds both IDs, and a name listed twice adds its ID
                    // twice. For example, request ["a", "", "x"] with members a→id1 and b→id2
                    // gives [id1], since "x" has no member and adds nothing.
                    if (StringUtils.isEmpty(reqAcc)) {
                        continue;
                    }
                    for (MemberFullInfo mf : members) {
                        if (reqAcc.equals(mf.getUserAccount())) {
                            requestAccountArray.add(mf.getAccountId());
                        }
                    }
                }
                final String familyId = fb.getFamilyId();
                // The array may be empty when no name matched; it is still passed to the helper
                // together with the family ID.
                helper.unShareGatewayInner(requestAccountArray, familyId, callback);
            }
            
            @Override
            public void exception(ActionException e) {
                callback.exception(e);
            }
        });
    }

    /**
     * Unlike the other listeners, this one passes errors on without logging them.
     */
    private static class CreateSubAccountListener implements Response.Listener<JSONObject> {

        private final Callback<CreateSubAccountResult> callback;

        public CreateSubAccountListener(final Callback<CreateSubAccountResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(final JSONObject json) {
            CreateSubAccountResult result = new CreateSubAccountResult();
            result.setSuccess(true);
            callback.handle(result);
        }

        @Override
        public void onError(final ActionException exception) {
            callback.exception(exception);
        }
    }
}
