/*
 * Implements the user-service interface for the XC platform by passing every call unchanged to one
 * of five delegate objects. Each method returns nothing, so any result or error reaches the caller
 * only through the Callback handed in. Three delegates come in through the Lombok-generated
 * @Inject constructor. userGatewayDelegate and userAccountDelegate are not declared here, so they
 * are fields of the superclass UserService. This class keeps no state of its own beyond the final
 * delegate references, so it adds no ordering rule between calls.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.user;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.user.BaseUserDelegateService;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.UnbindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.IUserService;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AccountType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppFunctionEntity;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppInfoParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.CreateSubAccountParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.CreateSubAccountResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.FamilyResigterInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.GatewayRebootTask;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.JoinFamilyParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.JoinFamilyResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.OMMessage;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ONTRegisterStatus;
import com.huawei.netopen.mobile.sdk.service.user.pojo.QueryOMMessageParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.QuitShareGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.RegisterParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ReplaceGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ReplaceGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetGatewayNicknameResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SetUserAccountResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TransferAdminRightsParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TransferAdminRightsResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UnbindAccountBaseResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UnshareGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UnshareGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UpdateAppInfoResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyPasswordParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyPasswordResult;

import java.util.List;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import unnamed.Checked;
import javax.inject.Inject;
import unnamed.Traced;

/**
 * User service of the XC platform; calls are handed on to the user delegates.
 */
@RequiredArgsConstructor(onConstructor_ = @Inject)
public class XCUserService extends UserService implements IUserService {
    @NonNull
    private final UserFamilyManageDelegate userFamilyManageDelegate;
    /**
     * Receives the usage reporting, OM message, SMS status, app info, multi-factor code, account
     * unbinding, ONT check, gateway deletion and reboot-task calls.
     */
    @NonNull
    private final UserExpansionDelegate userExpansionDelegate;
    /**
     * Receives only the two gateway search calls; everything else goes to the other delegates.
     */
    @NonNull
    private final BaseUserDelegateService baseUserDelegateService;

    /**
     * Returns a fixed label that does not depend on any delegate or on the platform state.
     */
    @Override
    public String getDescription() {
        return "XC User Service";
    }

    @Override
    @Checked
    @Traced
    public void searchGateway(Callback<List<SearchedUserGateway>> bindSearch) {
        baseUserDelegateService.searchGateway(bindSearch);
    }

    @Override
    @Checked
    @Traced
    public void seachGatewayForNear(Callback<List<SearchedUserGateway>> bindSearch) {
        baseUserDelegateService.seachGatewayForNear(bindSearch);
    }

    @Override
    @Checked
    @Traced
    public void getUserInfoListByGateway(String deviceId, Callback<List<MemberInfo>> callback) {
        // The public name uses "get" while the delegate's uses "query"; this method does not
        // itself check or alter the deviceId before passing it on.
        userGatewayDelegate.queryUserInfoListByGateway(deviceId, callback);
    }

    @Override
    @Checked
    @Traced
    public void getONTRegisterStatus(String deviceId, Callback<ONTRegisterStatus> callback) {
        userGatewayDelegate.queryONTRegisterStatus(deviceId, callback);
    }

    @Override
    @Checked
    @Traced
    public void bindGateway(BindGatewayParam bindGatewayParam, Callback<BindGatewayResult> callback) {
        userGatewayDelegate.bindGateway(bindGatewayParam, callback);
    }

    @Override
    @Checked
    @Traced
    public void joinFamily(JoinFamilyParam joinFamilyParam, Callback<JoinFamilyResult> callback) {
        // Joining a family goes to the family delegate, while binding the gateway goes to the
        // gateway delegate, so the two flows are served by different objects.
        userFamilyManageDelegate.joinFamily(joinFamilyParam, callback);
    }

    @Override
    @Checked
    @Traced
    public void quitShareGateway(String deviceId, Callback<QuitShareGatewayResult> callback) {
        userFamilyManageDelegate.quitShareGateway(deviceId, callback);
    }

    @Override
    @Checked
    @Traced
    public void replaceGateway(String deviceId, ReplaceGatewayParam replaceGatewayParam, Callback<ReplaceGatewayResult> callback) {
        userGatewayDelegate.replaceGateway(deviceId, replaceGatewayParam, callback);
    }

    @Override
    @Checked
    @Traced
    public void getFamilyRegisterInfoOnCloud(String deviceId, Callback<FamilyResigterInfo> callback) {
        userFamilyManageDelegate.queryFamilyRegisterInfoOnCloud(deviceId, callback);
    }

    @Override
    @Checked
    @Traced
    public void unshareGateway(String deviceId, UnshareGatewayParam unshareGatewayParam, Callback<UnshareGatewayResult> callback) {
        // The interface method is spelled unshareGateway while the delegate's is unShareGateway;
        // the two names differ only in case.
        userFamilyManageDelegate.unShareGateway(deviceId, unshareGatewayParam, callback);
    }

    @Override
    @Checked
    @Traced
    public void transferAdminRights(String deviceId, TransferAdminRightsParam transferAdminRightsParam, Callback<TransferAdminRightsResult> callback) {
        userFamilyManageDelegate.transferAdminRights(deviceId, transferAdminRightsParam, callback);
    }

    @Override
    @Checked
    @Traced
    public void registerAndBindGateway(RegisterParam registerParam, BindGatewayParam bindGatewayParam, Callback<BindGatewayResult> callback) {
        // Both parameter objects are passed together in one delegate call, so registration and
        // binding are handed off as a single request rather than as two calls from here.
        userGatewayDelegate.registerAndBindGateway(registerParam, bindGatewayParam, callback);
    }

    @Override
    @Checked
    @Traced
    public void setUserAccount(String newUserAccount, Callback<SetUserAccountResult> callback) {
        // Account changes go to the superclass field userAccountDelegate, which the @NonNull
        // checks in this class's constructor do not cover.
        userAccountDelegate.setUserAccount(newUserAccount, callback);
    }

    @Override
    @Checked
    @Traced
    public void createSubAccount(String deviceId, CreateSubAccountParam createSubAccountParam, Callback<CreateSubAccountResult> callback) {
        userFamilyManageDelegate.createSubAccount(deviceId, createSubAccountParam, callback);
    }

    @Override
    @Checked
    @Traced
    public void shareGateway(String deviceId, ShareGatewayParam shareGatewayParam, Callback<ShareGatewayResult> callback) {
        userFamilyManageDelegate.shareGateway(deviceId, shareGatewayParam, callback);
    }

    @Override
    @Checked
    @Traced
    public void setGatewayNickname(String deviceId, String gatewayNickname, Callback<SetGatewayNicknameResult> callback) {
        userGatewayDelegate.setGatewayNickname(deviceId, gatewayNickname, callback);
    }

    @Override
    @Checked
    @Traced
    public void simpleBindGateway(SimpleBindGatewayParam simpleBindGatewayParam, Callback<SimpleBindGatewayResult> callback) {
        userGatewayDelegate.simpleBindGateway(simpleBindGatewayParam, callback);
    }

    @Override
    @Checked
    @Traced
    public void reportUsedFunction(int appType, List<AppFunctionEntity> eventList, Callback<BaseResult> callback) {
        // appType and the event list are passed as given; this method does not check the list for
        // null or emptiness.
        userExpansionDelegate.reportUsedFunction(appType, eventList, callback);
    }

    @Override
    @Checked
    @Traced
    public void queryOMMessage(QueryOMMessageParam queryOMMessageParam, Callback<List<OMMessage>> callback) {
        userExpansionDelegate.queryOMMessage(queryOMMessageParam, callback);
    }

    @Override
    public void querySmsEnableStatus(@NonNull Callback<Boolean> callback) {
        userExpansionDelegate.querySmsEnableStatus(callback);
    }

    @Override
    @Checked
    @Traced
    public void verifyPassword(VerifyPasswordParam verifyPasswordParam, Callback<VerifyPasswordResult> callback) {
        userAccountDelegate.verifyPassword(verifyPasswordParam, callback);
    }

    @Override
    @Checked
    @Traced
    public void updateAppInfo(AppInfoParam appInfoParam, Callback<UpdateAppInfoResult> callback) {
        userExpansionDelegate.updateAppInfo(appInfoParam, callback);
    }

    @Override
    @Checked
    @Traced
    public void checkOnt(Callback<List<SearchedUserGateway>> bindSearch) {
        // checkOnt reports the same list type as the two search methods but is served by the
        // expansion delegate, not the base delegate.
        userExpansionDelegate.checkOnt(bindSearch);
    }

    @Override
    @Checked
    @Traced
    public void getMultiFactorCode(Callback<BaseResult> callback) {
        userExpansionDelegate.queryMultiFactorCode(callback);
    }

    /**
     * This overload adds a language argument and calls the delegate's matching two-argument form.
     * The no-argument version calls the delegate's one-argument form, so each version keeps its
     * own path to the delegate.
     */
    @Override
    @Checked
    @Traced
    public void getMultiFactorCode(String language, Callback<BaseResult> callback) {
        userExpansionDelegate.queryMultiFactorCode(language, callback);
    }

    @Override
    @Checked
    @Traced
    public void checkMultiFactorCode(String authCode, Callback<LoginInfo> callback) {
        // The auth code is handed on unchanged, and a successful check is reported as a LoginInfo
        // rather than a plain result.
        userExpansionDelegate.checkMultiFactorCode(authCode, callback);
    }

    @Override
    @Checked
    @Traced
    public void unbindAccount(AccountType type, Callback<UnbindAccountBaseResult> callback) {
        userExpansionDelegate.unbindAccount(type, callback);
    }

    @Override
    @Checked
    @Traced
    public void deleteGateway(List<String> macList, Callback<UnbindGatewayResult> result) {
        // The callback is typed with UnbindGatewayResult from the smart-home package. The MAC list
        // is passed on as given, so an empty or null list is left to the delegate.
        userExpansionDelegate.deleteGateway(macList, result);
    }

    @Override
    @Checked
    @Traced
    public void getGatewayRebootTask(String mac, Callback<GatewayRebootTask> callback) {
        userExpansionDelegate.getGatewayRebootTask(mac, callback);
    }

    @Override
    @Checked
    @Traced
    public void setGatewayRebootTask(GatewayRebootTask gatewayRebootTask, Callback<HwAuthResult> callback) {
        // The reboot task is read by MAC address but written from the task object alone, and the
        // write reports an HwAuthResult rather than the task type.
        userExpansionDelegate.setGatewayRebootTask(gatewayRebootTask, callback);
    }

    @Override
    public String getName() {
        // Returns the fully qualified class name as a string literal rather than reading it from
        // the class, so moving or renaming the class leaves this value unchanged unless the
        // literal is edited too.
        return "com.huawei.netopen.mobile.sdk.impl.xcservice.user.XCUserService";
    }
}
