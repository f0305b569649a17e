/*
 * Implements the parental-control service for a gateway device. Template and attach-control calls
 * are handed straight to ParentControlDelegate, together with controllerDelegateService. The
 * internet-control, reward-time and adolescent-mode calls first check their arguments. They then
 * build a command JSON with CmdWrapper and wrap it in a POST Request aimed at the transmission URL
 * from the SDK's initial cache. A response listener turns the reply into a result object, and the
 * request is sent through controllerDelegateService. Results reach the caller only through its
 * Callback: handle on success, or exception with a code string such as "-5" when arguments are
 * empty. The class keeps no mutable state beyond its three injected, final collaborators.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.BaseInternetControlConfig;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.DeleteInternetControlConfigResult;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.DeviceOnlineTimeInfo;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.DeviceTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.InternetControlConfig;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.SetInternetControlConfigResult;
import com.huawei.netopen.mobile.sdk.service.controller.IParentControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControl;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeletParentControlTemplateListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteAttachParentControlTemplateResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlTemplateResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetRewardTimeResult;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;

public class ParentControlService implements IParentControllerService {

    /**
     * Key read from the GET_ADOLESCENT_MODE reply. Its string value decides whether the mode is
     * reported as on.
     */
    private static final String ADOLESCENT_MODE_ENABLE_KEY = "Enable";

    /**
     * Only this exact string counts as enabled. Any other value, or a missing key, is treated as
     * disabled.
     */
    private static final String ADOLESCENT_STATUE_ENABLE = "1";

    @NonNull
    private final ParentControlDelegate parentControlDelegate;
    @NonNull
    private final ControllerDelegateService controllerDelegateService;
    @NonNull
    private final CmdWrapper cmdWrapper;

    /**
     * Built by the injection framework, which supplies all three collaborators. Nothing else is
     * initialised, so the service is usable as soon as construction returns.
     */
    @Inject
    public ParentControlService(@NonNull ParentControlDelegate parentControlDelegate, @NonNull ControllerDelegateService controllerDelegateService,
            @NonNull CmdWrapper cmdWrapper) {
        this.parentControlDelegate = parentControlDelegate;
        this.controllerDelegateService = controllerDelegateService;
        this.cmdWrapper = cmdWrapper;
    }

    @Override
    public String getName() {
        // Uses the fully qualified class name as the service's identifying name.
        return ParentControlService.class.getName();
    }

    @Override
    public String getDescription() {
        return "Parent Control Service";
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void getAttachParentControlTemplateList(String deviceId, final Callback<List<AttachParentControlTemplate>> callback) {
        // The template and attach-control operations do no local validation or request building.
        // Each one forwards its arguments to the matching ParentControlDelegate method. It also
        // passes controllerDelegateService, which the delegate needs to reach the transmission URL
        // and send requests; the callback is completed by the delegate.
        parentControlDelegate.queryAttachParentControlTemplateList(deviceId, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void getAttachParentControlTemplate(String deviceId, String templateName, final Callback<AttachParentControlTemplate> callback) {
        parentControlDelegate.queryAttachParentControlTemplate(deviceId, templateName, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void setAttachParentControlTemplate(String deviceId, AttachParentControlTemplate parentControl, Callback<SetAttachParentControlTemplateResult> callback) {
        parentControlDelegate.setAttachParentControlTemplate(deviceId, parentControl, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void deleteAttachParentControlTemplate(String deviceId, String templateName, Callback<DeleteAttachParentControlTemplateResult> callback) {
        parentControlDelegate.deleteAttachParentControlTemplate(deviceId, templateName, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void getAttachParentControlList(String deviceId, Callback<List<AttachParentControl>> callback) {
        parentControlDelegate.queryAttachParentControlList(deviceId, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void deleteAttachParentControl(String deviceId, AttachParentControl attachParentControl, Callback<DeleteAttachParentControlResult> callback) {
        parentControlDelegate.deleteAttachParentControl(deviceId, attachParentControl, callback, controllerDelegateService);
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void setAttachParentControl(String deviceId, AttachParentControl attachParentControl, Callback<SetAttachParentControlResult> callback) {
        parentControlDelegate.setAttachParentControl(deviceId, attachParentControl, callback, controllerDelegateService);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void deleteParentControlTemplateList(String deviceId, List<String> templateName,
            Callback<DeletParentControlTemplateListResult> callback) {
        // Batch form of template deletion. The whole list of template names goes to the delegate
        // in one call, and no per-name checking happens here.
        parentControlDelegate.deleteParentControlTemplateList(deviceId, templateName, callback, controllerDelegateService);
    }

    @Checked
    @Override
    @ExceptionHandledAnnotation
    public void getParentControlTemplateDetailList(String deviceId, List<String> templateList,
            Callback<List<AttachParentControlTemplate>> callback) {
        // Batch form of template lookup. The delegate receives the list of names and answers with
        // a list of full templates through the callback.
        parentControlDelegate.queryParentControlTemplateDetailList(deviceId, templateList, callback, controllerDelegateService);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void addDeviceToInternetControl(final String deviceId, final String mac, final Callback<InternetControlConfig> callback) {
        // Rejects the call before any request is built when CommonUtil finds the device id or MAC
        // empty. The caller gets code "-5", and the return stops anything from being sent.
        if (CommonUtil.isParamsEmpty(deviceId, mac)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The command name selects the gateway operation. The packet carries the target device id
        // and the MAC of the device being added.
        JSONObject contentJson = cmdWrapper.createAddDeviceToInternetControlPacket("ADD_NEWPARENTALCTRL_BY_DEV", deviceId, mac);

        // All of these per-device operations post to the same transmission URL. The chained
        // addDeviceId and addServiceName tag the request with the gateway and the operation name.
        Request<InternetControlConfig> request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), contentJson, callback).addDeviceId(deviceId)
                .addServiceName("addDeviceToInternetControl");

        // The whole response object is re-serialised to text and parsed by FastJsonAdapter into an
        // InternetControlConfig, which is handed to the callback.
        request.setResponseListener(response -> callback.handle(FastJsonAdapter.parseObject(response.toString(), InternetControlConfig.class)));

        // The listener is attached before sending so that it is already in place when the response
        // is delivered to this request.
        controllerDelegateService.sendRequest(request);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void deleteInternetControlConfig(final String deviceId, final String mac,
            final Callback<DeleteInternetControlConfigResult> callback) {
        if (CommonUtil.isParamsEmpty(deviceId, mac)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Same packet shape as the add operation, with device id and MAC, but with the delete
        // command name.
        JSONObject contentJson = cmdWrapper.createDeleteInternetControlConfigPacket("DELETE_NEWPARENTALCTRL_BY_DEV", deviceId, mac);

        Request<DeleteInternetControlConfigResult> request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), contentJson, callback).addDeviceId(deviceId)
                .addServiceName("deleteInternetControlConfig");

        // The response body is ignored. Any reply that reaches this listener is reported as a
        // successful deletion.
        request.setResponseListener(response -> {
            DeleteInternetControlConfigResult deleteInternetControlConfigResult = new DeleteInternetControlConfigResult();
            deleteInternetControlConfigResult.setSuccess(true);

            callback.handle(deleteInternetControlConfigResult);
        });

        controllerDelegateService.sendRequest(request);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void getDeviceOnlineTimeStatistics(final String deviceId, final String mac, final Callback<DeviceOnlineTimeInfo> callback) {
        if (CommonUtil.isParamsEmpty(deviceId, mac)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Statistics are requested per client MAC on the given gateway.
        JSONObject contentJson = cmdWrapper.createGetDeviceOnlineTimeStatisticsPacket("GET_NEWPARENTALCTRL_ONLINE_TIME_BY_DEV", deviceId, mac);

        Request<DeviceOnlineTimeInfo> request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), contentJson, callback).addDeviceId(deviceId)
                .addServiceName("getDeviceOnlineTimeStatistics");

        // The reply is mapped field by field onto DeviceOnlineTimeInfo by FastJsonAdapter.
        request.setResponseListener(response -> callback.handle(FastJsonAdapter.parseObject(response.toString(), DeviceOnlineTimeInfo.class)));

        controllerDelegateService.sendRequest(request);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void getDeviceTrafficStatistics(final String deviceId, final String mac, final Callback<DeviceTrafficInfo> callback) {
        if (CommonUtil.isParamsEmpty(deviceId, mac)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject contentJson = cmdWrapper.createGetDeviceTrafficStatisticsPacket("GET_NEWPARENTALCTRL_TRAFFIC_BY_DEV", deviceId, mac);

        Request<DeviceTrafficInfo> request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), contentJson, callback).addDeviceId(deviceId)
                .addServiceName("getDeviceTrafficStatistics");

        // The reply is mapped field by field onto DeviceTrafficInfo by FastJsonAdapter.
        request.setResponseListener(response -> callback.handle(FastJsonAdapter.parseObject(response.toString(), DeviceTrafficInfo.class)));

        controllerDelegateService.sendRequest(request);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void getInternetControlConfig(final String deviceId, final String mac, final Callback<InternetControlConfig> callback) {
        if (CommonUtil.isParamsEmpty(deviceId, mac)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject contentJson = cmdWrapper.createGetInternetControlConfigPacket("GET_NEWPARENTALCTRL_BY_DEV", deviceId, mac);

        Request<InternetControlConfig> request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), contentJson, callback).addDeviceId(deviceId)
                .addServiceName("getInternetControlConfig");

        // Reads the current config for one MAC and parses it into the same InternetControlConfig
        // type that the add operation returns.
        request.setResponseListener(response -> callback.handle(FastJsonAdapter.parseObject(response.toString(), InternetControlConfig.class)));

        controllerDelegateService.sendRequest(request);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void getInternetControlDeviceList(final String deviceId, final Callback<List<BaseInternetControlConfig>> callback) {
        // This method checks the id with StringUtils.j, while the others use CommonUtil.isParamsEmpty. It
        // also adds an "invalid parameter" message to the "-5" code.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // The list query needs only the gateway id, so no MAC goes into the packet.
        JSONObject contentJson = cmdWrapper.createGetInternetControlDeviceListPacket("GET_NEWPARENTALCTRL_DEVLIST", deviceId);

        Request<List<BaseInternetControlConfig>> request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), contentJson, callback).addDeviceId(deviceId)
                .addServiceName("getInternetControlDeviceList");

        request.setResponseListener(response -> {
            // The list is filled only inside the try block. A parse failure part-way through never
            // reaches the callback with a partial list.
            List<BaseInternetControlConfig> internetControlDeviceList = new ArrayList<>();

            try {
                JSONArray internetControlDeviceJsonArray = response.getJSONArray("devList");

                // A reply with no devList array is reported as code "-6", and the callback's
                // handle is not called.
                if (internetControlDeviceJsonArray == null) {
                    callback.exception(new ActionException("-6"));
                    return;
                }

                // Null entries are skipped. For example, an array of an object, a null and another
                // object yields a list of two configs. An empty array yields an empty list, which
                // still counts as success.
                for (int i = 0; i < internetControlDeviceJsonArray.size(); i++) {
                    JSONObject internetControlDeviceJson = internetControlDeviceJsonArray.getJSONObject(i);
                    if (internetControlDeviceJson == null) {
                        continue;
                    }
                    internetControlDeviceList.add(new BaseInternetControlConfig(internetControlDeviceJson));
                }
            } catch (JSONException e) {
                Logger.error(ParentControlService.class.getSimpleName(), "getInternetControlDeviceList parse json error");
                callback.exception(new ActionException("-7"));
                return;
            }

            callback.handle(internetControlDeviceList);
        });

        controllerDelegateService.sendRequest(request);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void setInternetControlConfig(final String deviceId, final InternetControlConfig internetControlConfig,
            final Callback<SetInternetControlConfigResult> callback) {
        // The config object is checked along with the device id, so a null or empty config never
        // reaches packet building.
        if (CommonUtil.isParamsEmpty(deviceId, internetControlConfig)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The whole config object is handed to CmdWrapper, which serialises it into the SET
        // command packet.
        JSONObject contentJson = cmdWrapper.createSetInternetControlConfigPacket("SET_NEWPARENTALCTRL_BY_DEV", deviceId, internetControlConfig);

        Request<SetInternetControlConfigResult> request = new Request<>(controllerDelegateService, Request.Method.POST,
                controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(), contentJson, callback).addDeviceId(deviceId)
                .addServiceName("setInternetControlConfig");

        // As with delete, the reply content is not inspected. Reaching the listener is taken as
        // success.
        request.setResponseListener(response -> {
            SetInternetControlConfigResult setInternetControlConfigResult = new SetInternetControlConfigResult();
            setInternetControlConfigResult.setSuccess(true);

            callback.handle(setInternetControlConfigResult);
        });

        controllerDelegateService.sendRequest(request);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void setInternetControlRewardTime(@NonNull String deviceId, @NonNull String staMac, String rewardTime,
            Callback<SetRewardTimeResult> callback) {
        // Only the device id and MAC are checked. rewardTime goes into the packet unchecked.
        if (CommonUtil.isParamsEmpty(deviceId, staMac)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject contentJson = cmdWrapper.createSetInternetControlRewardTimePacket("SET_NEWPARENTALCTRL_REWARD_TIME", deviceId, staMac, rewardTime);

        // Unlike the internet-control calls, this request is tagged with service number 0 instead
        // of a service name.
        Request<SetRewardTimeResult> request =
                new Request<>(controllerDelegateService, Request.Method.POST, controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        contentJson, callback).addServiceNumber(0).addDeviceId(deviceId);

        request.setResponseListener(response -> {
            SetRewardTimeResult result = new SetRewardTimeResult();
            result.setSuccess(true);
            // The MAC and reward time are read back from the reply with optString rather than
            // copied from the arguments. The result therefore shows what the gateway returned.
            result.setMac(JsonUtil.optString(response, "mac"));
            result.setRewardTime(JsonUtil.optString(response, "rewardTime"));

            callback.handle(result);
        });

        controllerDelegateService.sendRequest(request);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void queryAdolescentModeStatus(@NonNull String deviceId, @NonNull Callback<BaseResult> callback) {
        // Only the gateway id is needed, because the mode is a gateway-wide setting rather than
        // one tied to a client MAC.
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Uses CmdWrapper's generic getCommand, since this query takes no parameters beyond the
        // device id.
        JSONObject requestJson = cmdWrapper.getCommand("GET_ADOLESCENT_MODE", deviceId);
        Request<BaseResult> request =
                new Request<>(controllerDelegateService, Request.Method.POST, controllerDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        requestJson, callback).addServiceNumber(0).addDeviceId(deviceId);

        request.setResponseListener(jsonObject -> {
            BaseResult result = new BaseResult();
            // The success flag carries the mode state, not the outcome of the request. For
            // example, Enable "1" gives true, while "0" or a missing key gives false.
            result.setSuccess(ADOLESCENT_STATUE_ENABLE.equals(JsonUtil.optString(jsonObject, ADOLESCENT_MODE_ENABLE_KEY)));
            callback.handle(result);
        });

        controllerDelegateService.sendRequest(request);
    }


}
