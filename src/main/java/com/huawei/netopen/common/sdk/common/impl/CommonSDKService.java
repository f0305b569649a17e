/*
 * Forwards common account, message, privacy-statement, gateway-search and app-lifecycle requests
 * from the ICommonSDKService contract to objects held by static component registers. The class
 * keeps no fields, so it holds no state of its own. Each call repeats its lookup, so it reaches
 * whichever component the register holds at that moment. Three lookup routes appear: the
 * maintenance register's getRegisteredComponent(), the same register's
 * getInstance().getMaintenanceServiceSDKComponent(), and a separate DaggerComponentRegister used
 * only for message queries. Results go back through the supplied callback, except in
 * createThirdAuthParam, which returns its value directly.
 */
package com.huawei.netopen.common.sdk.common.impl;

import com.huawei.netopen.common.sdk.common.contract.ICommonSDKService;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.message.IMessageService;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageData;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageQueryParam;
import com.huawei.netopen.mobile.sdk.service.user.IMaintenanceUserService;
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

public class CommonSDKService extends BaseCommonSDKService implements ICommonSDKService {
    /**
     * Reaches IMaintenanceUserService through getInstance().getMaintenanceServiceSDKComponent()
     * rather than getRegisteredComponent(). The query and sign methods for the private statement
     * use this same route, so all three resolve their service in the same way.
     */
    @Override
    public void cancelOMSignedPrivateStatement(Callback<BaseResult> callback) {
        DaggerMaintenanceComponentRegister.getInstance()
                .getMaintenanceServiceSDKComponent().getServiceRepository()
                .getService(IMaintenanceUserService.class)
                .cancelOMSignedPrivateStatement(callback);
    }

    /**
     * Goes to the component's NceFanAppSDK object instead of its service repository. The
     * ClosingResult comes back only through the callback.
     */
    @Override
    public void closing(Callback<ClosingResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getNceFanAppSDK().closing(callback);
    }

    /**
     * This is the only method in the class that returns a value and takes no callback. It hands
     * back whatever ThirdAuthParam the registered component supplies.
     */
    @Override
    public ThirdAuthParam createThirdAuthParam() {
        return DaggerMaintenanceComponentRegister.getRegisteredComponent().getThirdAuthParam();
    }

    /**
     * Like closing and setBackupServerIp, this is routed to the NceFanAppSDK object. It passes the
     * parameter object and the callback through unchanged.
     */
    @Override
    public void isNeedAppForceUpdate(IsNeedForceUpdateParam imisNeedAppForceUpdateParam, Callback<IsNeedForceUpdateResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getNceFanAppSDK()
                .isNeedAppForceUpdate(imisNeedAppForceUpdateParam, callback);
    }

    /**
     * Sends the ModifyPasswordParam to IMaintenanceUserService, which it obtains from the
     * component's service repository.
     */
    @Override
    public void modifyPassword(ModifyPasswordParam modifyPasswordParam, Callback<ModifyPasswordResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(IMaintenanceUserService.class)
                .modifyPassword(modifyPasswordParam, callback);
    }

    /**
     * The only method here that uses DaggerComponentRegister instead of the maintenance register,
     * and its repository accessor is serviceRepository() rather than getServiceRepository().
     * Switching the register would change which component answers message queries.
     */
    @Override
    public void queryMessage(String accessToken, MessageQueryParam messageQueryParam,
                             Callback<List<MessageData>> callback) {
        DaggerComponentRegister.getRegisteredComponent().serviceRepository()
                .getService(IMessageService.class)
                .queryMessage(accessToken, messageQueryParam, callback);
    }

    /**
     * Takes no access token, unlike queryMessage. The QueryOMMessageParam alone goes to the
     * maintenance user service.
     */
    @Override
    public void queryOMMessage(QueryOMMessageParam param, Callback<List<OMMessage>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(IMaintenanceUserService.class)
                .queryOMMessage(param, callback);
    }

    /**
     * Uses the getInstance() route shared with the cancel and sign methods. The callback receives
     * a PrivacyVersionInfo, which is the same type signOMPrivateStatement accepts.
     */
    @Override
    public void queryOMSignedPrivateStatementVersion(Callback<PrivacyVersionInfo> callback) {
        DaggerMaintenanceComponentRegister.getInstance()
                .getMaintenanceServiceSDKComponent().getServiceRepository()
                .getService(IMaintenanceUserService.class)
                .queryOMSignedPrivateStatementVersion(callback);
    }

    /**
     * Takes only a callback, so no token or filter is passed down to searchGateway.
     */
    @Override
    public void searchGateway(Callback<List<SearchedUserGateway>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository()
                .getService(IMaintenanceUserService.class)
                .searchGateway(callback);
    }

    /**
     * This setter has no callback. The IP string reaches the NceFanAppSDK object exactly as it was
     * given.
     */
    @Override
    public void setBackupServerIp(String backupServerIp) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getNceFanAppSDK()
                .setBackupServerIp(backupServerIp);
    }

    /**
     * Signs the given PrivacyVersionInfo through the same getInstance() lookup route that the
     * cancel and query methods use.
     */
    @Override
    public void signOMPrivateStatement(PrivacyVersionInfo param, Callback<BaseResult> callback) {
        DaggerMaintenanceComponentRegister.getInstance()
                .getMaintenanceServiceSDKComponent().getServiceRepository()
                .getService(IMaintenanceUserService.class)
                .signOMPrivateStatement(param, callback);
    }
}
