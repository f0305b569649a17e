/*
 * Sends app-management commands for one device to the controller as POST requests to the
 * transmission URL held in the delegate's initial cache. Each operation checks its inputs, asks
 * CmdWrapper for a JSON packet named by a command string, builds a Request tagged with the device
 * id, attaches a listener that turns the response into the callback's result type, and sends the
 * request through the delegate. Add, modify, delete and set-status also cache their command name
 * with ReportAppFunctionSdkUtil and report success without reading the response body. The three
 * queries read the "class", "AppManage" or "Enable" field instead. Failed checks go to
 * callback.exception with ActionException "-5", and nothing is sent.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.controller.IAppManageControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddDeviceAppManageResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AppManageClass;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AppManageEnableStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AppManageInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteDeviceAppManageResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ModifyDeviceAppManageResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAppManageStatusResult;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.List;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;

public class AppManageControllerService implements IAppManageControllerService {
    /**
     * Builds the JSON command packet for each request; every operation calls it exactly once after
     * validation.
     */
    @NonNull
    private final CmdWrapper cmdWrapper;
    /**
     * Serves three roles in each operation: its cache supplies the URL, it is passed as the first
     * Request argument, and it sends the request.
     */
    @NonNull
    private final ControllerDelegateService controllerDelegateService;

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryAppManageClassList(String deviceId,
                                        @NonNull Callback<List<AppManageClass>> callback) {
        // An empty device id fails through the callback and returns early, so no packet is built
        // and no request is sent.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject postData =
                cmdWrapper.getCommand("GET_APP_MANAGE_LIST", deviceId);
        // The URL is read from the delegate's initial cache on every call rather than stored, so a
        // later change to the cache applies to later requests.
        Request<List<AppManageClass>> request =
                new Request<>(controllerDelegateService,
                        Request.Method.POST,
                        controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        postData, callback).addDeviceId(deviceId);
        // Reads "class" as a string and parses it as a JSON array, so a field holding two objects
        // yields a list of two AppManageClass entries.
        request.setResponseListener(responseEntity -> callback.handle(
                FastJsonAdapter.parseArray(JsonUtil.optString(responseEntity, "class"), AppManageClass.class)));

        // Sending comes last so the response listener is already attached when the request goes
        // out.
        controllerDelegateService.sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void addDeviceAppManage(String deviceId, AppManageInfo appManageInfo,
                                   @NonNull Callback<AddDeviceAppManageResult> callback) {
        // Both the device id and the app-manage info must pass the emptiness check before the
        // packet builder sees them.
        if (CommonUtil.isParamsEmpty(deviceId, appManageInfo)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Shares its packet builder with modifyDeviceAppManage; only the command name differs.
        JSONObject postData =
                cmdWrapper.createAddOrModifyDeviceAppManagePacket(
                        "ADD_APP_MANAGE_DEV", deviceId, appManageInfo);

        Request<AddDeviceAppManageResult> request =
                new Request<>(controllerDelegateService,
                        Request.Method.POST,
                        controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        postData, callback).addDeviceId(deviceId);
        // Usage is cached before sending, so it is recorded even if the request later fails, but
        // not when validation rejects the call.
        ReportAppFunctionSdkUtil.getInstance()
                .cacheUsedFunctionInfo("ADD_APP_MANAGE_DEV");

        // The response body is not inspected; any response given to this listener produces a new
        // result with success set to true.
        request.setResponseListener(responseEntity -> {
            AddDeviceAppManageResult result = new AddDeviceAppManageResult();
            result.setSuccess(true);
            callback.handle(result);
        });

        controllerDelegateService.sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void modifyDeviceAppManage(String deviceId, AppManageInfo appManageInfo,
                                      @NonNull Callback<ModifyDeviceAppManageResult> callback) {
        // Unlike add, modify also rejects info with an empty MAC address, and the short-circuit
        // means getMacAddr is called only after appManageInfo passes the first check.
        if (CommonUtil.isParamsEmpty(deviceId, appManageInfo) || StringUtils.isEmpty(appManageInfo.getMacAddr())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject postData = cmdWrapper.createAddOrModifyDeviceAppManagePacket(
                "SET_APP_MANAGE_DEV", deviceId, appManageInfo);

        Request<ModifyDeviceAppManageResult> request =
                new Request<>(controllerDelegateService,
                        Request.Method.POST,
                        controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        postData, callback).addDeviceId(deviceId);
        ReportAppFunctionSdkUtil.getInstance()
                .cacheUsedFunctionInfo("SET_APP_MANAGE_DEV");

        request.setResponseListener(responseEntity -> {
            ModifyDeviceAppManageResult result = new ModifyDeviceAppManageResult();
            result.setSuccess(true);
            callback.handle(result);
        });

        controllerDelegateService.sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void deleteDeviceAppManage(@NonNull String deviceId, @NonNull String macAddr,
                                      @NonNull Callback<DeleteDeviceAppManageResult> callback) {
        // Lombok's @NonNull already throws NullPointerException for null arguments, so this check
        // catches the other values isParamsEmpty treats as empty.
        if (CommonUtil.isParamsEmpty(deviceId, macAddr)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The entry to delete is identified only by the device id and MAC address.
        JSONObject postData = cmdWrapper
                .createDeleteDeviceAppManagePacket("DEL_APP_MANAGE_DEV", deviceId,
                        macAddr);

        Request<DeleteDeviceAppManageResult> request =
                new Request<>(controllerDelegateService,
                        Request.Method.POST,
                        controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        postData, callback).addDeviceId(deviceId);
        ReportAppFunctionSdkUtil.getInstance()
                .cacheUsedFunctionInfo("DEL_APP_MANAGE_DEV");

        // Same success-only handling as add and modify: the body is ignored.
        request.setResponseListener(responseEntity -> {
            DeleteDeviceAppManageResult result = new DeleteDeviceAppManageResult();
            result.setSuccess(true);
            callback.handle(result);
        });

        controllerDelegateService.sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryAppManageList(@NonNull String deviceId,
                                   @NonNull Callback<List<AppManageInfo>> callback) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // A plain command packet carrying only the device id, built the same way as in
        // queryAppManageClassList.
        JSONObject postData = cmdWrapper.getCommand("GET_APP_MANAGE_DEV", deviceId);
        Request<List<AppManageInfo>> request =
                new Request<>(controllerDelegateService,
                        Request.Method.POST,
                        controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        postData, callback).addDeviceId(deviceId);

        // Parses the "AppManage" string field as a JSON array of AppManageInfo.
        request.setResponseListener(responseEntity -> callback.handle(
                FastJsonAdapter.parseArray(JsonUtil.optString(responseEntity, "AppManage"), AppManageInfo.class)));
        controllerDelegateService.sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void setAppManageStatus(@NonNull String deviceId, @NonNull AppManageEnableStatus status,
                                   @NonNull Callback<SetAppManageStatusResult> callback) {
        if (CommonUtil.isParamsEmpty(deviceId, status)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The status object is passed into the packet, so the chosen enable state travels with the
        // SET_APP_MANAGE_STATUS command.
        JSONObject postData = cmdWrapper
                .createSetAppManageStatusPacket("SET_APP_MANAGE_STATUS", deviceId,
                        status);
        Request<SetAppManageStatusResult> request =
                new Request<>(controllerDelegateService,
                        Request.Method.POST,
                        controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        postData, callback).addDeviceId(deviceId);
        ReportAppFunctionSdkUtil.getInstance()
                .cacheUsedFunctionInfo("SET_APP_MANAGE_STATUS");
        // Reports success without reading the response, like the other write operations.
        request.setResponseListener(responseEntity -> {
            SetAppManageStatusResult result = new SetAppManageStatusResult();
            result.setSuccess(true);
            callback.handle(result);
        });
        controllerDelegateService.sendRequest(request);
    }

    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void queryAppManageStatus(@NonNull String deviceId,
                                     @NonNull Callback<AppManageEnableStatus> callback) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject postData = cmdWrapper
                .getCommand("GET_APP_MANAGE_STATUS", deviceId);
        Request<AppManageEnableStatus> request =
                new Request<>(controllerDelegateService,
                        Request.Method.POST,
                        controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        postData, callback).addDeviceId(deviceId);
        // The "Enable" field is read as a string and mapped to the enum by value through
        // createAppManageEnableStatusByValue.
        request.setResponseListener(responseEntity -> callback.handle(
                AppManageEnableStatus.createAppManageEnableStatusByValue(
                        JsonUtil.optString(responseEntity, "Enable"))));
        controllerDelegateService.sendRequest(request);
    }

    @Inject
    public AppManageControllerService(
            @NonNull CmdWrapper cmdWrapper,
            @NonNull ControllerDelegateService controllerDelegateService) {
        this.cmdWrapper = cmdWrapper;
        this.controllerDelegateService = controllerDelegateService;
    }

    @Override
    public String getDescription() {
        return "AppManage Controller Service";
    }

    @Override
    public String getName() {
        // Returns the fully qualified class name, for example
        // "com.huawei.netopen.mobile.sdk.impl.service.controller.AppManageControllerService".
        return AppManageControllerService.class.getName();
    }
}
