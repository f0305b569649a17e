/*
 * Turns parental-control calls into POST requests to the transmission URL held in the base
 * service's initial cache, and turns the JSON replies into result objects for the caller's
 * callback. Every public method tags its request with the device id and a service name. Every
 * public method follows the same order: check its arguments, and on failure report "-5" through
 * callback.exception without sending anything. It then builds the body through the wrapper, the
 * helper or the controller wrapper, attaches a response listener, and hands the request to the
 * supplied BaseDelegateService. The delegate holds no mutable state; per-call data travels only
 * through arguments and the listener lambdas.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.ParentControlHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.ParentControlWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControl;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeletParentControlTemplateListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteAttachParentControlTemplateResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlTemplateResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UrlFilterPolicy;
import com.huawei.netopen.mobile.sdk.wrapper.ControllerWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

@AllArgsConstructor(onConstructor = @__(@Inject))
public class ParentControlDelegate {
    /**
     * Log tag for parse failures; it takes the helper class's simple name, so these log lines
     * carry that name rather than this class's.
     */
    private static final String TAG = ParentControlHelper.class.getSimpleName();

    @NonNull
    private final ParentControlHelper helper;

    @NonNull
    private final ParentControlWrapper wrapper;

    @NonNull
    private final ControllerWrapper controllerWrapper;

    /**
     * Reads element i of templateArray into a new AttachParentControlTemplate and appends it to
     * templates; a null element is skipped, so templates can end up shorter than the array. Any
     * JSONException propagates so the caller can abandon the whole list.
     */
    private void parseTemplateDetails(List<AttachParentControlTemplate> templates, JSONArray templateArray, int i)
            throws JSONException {
        JSONObject template = templateArray.getJSONObject(i);
        if (Objects.nonNull(template)) {
            AttachParentControlTemplate attachParentControlTemplate = new AttachParentControlTemplate();

            String templateName = JsonUtil.getParameter(template, "Name");
            attachParentControlTemplate.setTemplateName(templateName);
            // When the reply has no AliasName key, the alias falls back to the template name, so
            // callers always get an alias to show when Name is present.
            if (template.containsKey("AliasName")) {
                attachParentControlTemplate.setAliasName(JsonUtil.getParameter(template, "AliasName"));
            } else {
                attachParentControlTemplate.setAliasName(templateName);
            }

            // Duration segments, URL entries and MAC entries are each converted by the helper;
            // this method only wires the converted lists into the template.
            JSONArray segmentArray = JsonUtil.getArrayParameter(template, "Duration");
            attachParentControlTemplate.setControlList(helper.getControlSegments(segmentArray));

            // Only the exact string "1" turns URL filtering on; "0", "true" or a missing value all
            // leave it off.
            attachParentControlTemplate.setUrlFilterEnable(
                "1".equals(JsonUtil.getParameter(template, "UrlFilterEnable")));
            String urlFilterPolicy = JsonUtil.getParameter(template, "UrlFilterPolicy");
            attachParentControlTemplate.setUrlFilterPolicy(UrlFilterPolicy.createUrlFilterPolicy(urlFilterPolicy));

            JSONArray urlArray = JsonUtil.getArrayParameter(template, "UrlFilterList");
            attachParentControlTemplate.setUrlFilterList(helper.getUrlList(urlArray));

            // The template counts as enabled unless Enabled reads FALSE in any letter case; any
            // other value, including a null result, leaves it enabled.
            attachParentControlTemplate.setEnable(!"FALSE".equalsIgnoreCase(JsonUtil.getParameter(template, "Enabled")));

            JSONArray jsonArray = JsonUtil.getArrayParameter(template, "MACList");
            attachParentControlTemplate.setMacList(helper.getMacList(jsonArray));

            // Appending happens last, so a template is added only after every field above has been
            // read without exception.
            templates.add(attachParentControlTemplate);
        }
    }

    /**
     * Detaches a device MAC from its template; a null attachParentControl, or an empty device id
     * or MAC, is rejected with "-5" before any packet is built.
     */
    public void deleteAttachParentControl(String deviceUdid, AttachParentControl attachParentControl,
            Callback<DeleteAttachParentControlResult> callback, BaseDelegateService baseService) {
        if (Objects.isNull(attachParentControl) ||
            CommonUtil.isParamsEmpty(deviceUdid, attachParentControl.getMac())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Deletion reuses the set packet with an empty template name, so the router receives the
        // same message shape as setAttachParentControl, carrying a blank template.
        JSONObject deleteAttachParentControlJsonClient = wrapper.setAttachParentControlPacket(deviceUdid,
            attachParentControl.getMac(), "");

        Request<DeleteAttachParentControlResult> deleteAttachParentControlRequest = new Request<>(
            baseService, Request.Method.POST, baseService.getMobileSDKInitialCache().getTransmissionUrl(), deleteAttachParentControlJsonClient, callback)
            .addDeviceId(deviceUdid).addServiceName("deleteAttachParentControl");
        // The listener does not inspect the reply body; any response that reaches it is reported
        // as a successful result.
        deleteAttachParentControlRequest.setResponseListener(httpResult -> {
            DeleteAttachParentControlResult result = new DeleteAttachParentControlResult();
            result.setSuccess(true);
            callback.handle(result);
        });

        baseService.sendRequest(deleteAttachParentControlRequest);
    }

    /**
     * Deletes one template by name; an empty device id or template name is rejected with "-5".
     * Success is reported whenever a response reaches the listener, without reading its contents.
     */
    public void deleteAttachParentControlTemplate(String deviceUdid, String templateName,
            Callback<DeleteAttachParentControlTemplateResult> callback, BaseDelegateService baseService) {
        if (StringUtils.isEmpty(deviceUdid) || StringUtils.isEmpty(templateName)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject deleteAttachParentControlTemplateJsonClient = wrapper.deleteAttachParentControlTemplatePacket(
            deviceUdid, templateName);

        Request<DeleteAttachParentControlTemplateResult> deleteAttachParentControlTemplateRequest = new Request<>(baseService, Request.Method.POST,
                baseService.getMobileSDKInitialCache().getTransmissionUrl(), deleteAttachParentControlTemplateJsonClient, callback)
                .addDeviceId(deviceUdid).addServiceName("deleteAttachParentControlTemplate");
        deleteAttachParentControlTemplateRequest.setResponseListener(httpResult -> {
            DeleteAttachParentControlTemplateResult result = new DeleteAttachParentControlTemplateResult();
            result.setSuccess(true);
            callback.handle(result);
        });

        baseService.sendRequest(deleteAttachParentControlTemplateRequest);
    }

    /**
     * Deletes several templates at once. A null name list is rejected, but an empty list passes
     * the check and is sent as it is. This is the only delete that supplies an error message along
     * with the "-5" code.
     */
    public void deleteParentControlTemplateList(String deviceUdid, List<String> templateNameList,
            Callback<DeletParentControlTemplateListResult> callback, BaseDelegateService baseService) {
        if (StringUtils.isEmpty(deviceUdid) || Objects.isNull(templateNameList)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }

        // The helper builds the body around the operation name passed as the first argument, here
        // the template-list delete command.
        JSONObject deleteParentControlTemplateListJsonClient = helper.setDeleteParentPacket(
            "DEL_PARENTAL_CTRL_TEMPLATE_LIST", deviceUdid, templateNameList);

        Request<DeletParentControlTemplateListResult> deleteParentControlTemplateListRequest = new Request<>(baseService, Request.Method.POST,
                baseService.getMobileSDKInitialCache().getTransmissionUrl(), deleteParentControlTemplateListJsonClient, callback)
                .addDeviceId(deviceUdid).addServiceName("deleteParentControlTemplateList");
        // Collects the names the device reports in SuccessList. A missing SuccessList yields an
        // empty successList rather than an error. A JSONException reports "-7" and returns before
        // callback.handle, so the caller receives exactly one of the two callbacks.
        deleteParentControlTemplateListRequest.setResponseListener(httpResult -> {
            DeletParentControlTemplateListResult result = new DeletParentControlTemplateListResult();
            List<String> list = new ArrayList<>();
            try {
                JSONArray templates = httpResult.getJSONArray("SuccessList");
                if (Objects.nonNull(templates)) {
                    for (int i = 0; i < templates.size(); i++) {
                        list.add(JsonUtil.optString(templates, i));
                    }
                }
            } catch (JSONException jsonException) {
                Logger.error(TAG, "deleteParentControlTemplateList parse json error");
                callback.exception(new ActionException("-7"));
                return;
            }
            result.setSuccessList(list);
            callback.handle(result);
        });

        baseService.sendRequest(deleteParentControlTemplateListRequest);
    }

    /**
     * Lists which device MAC is bound to which template; only the device id is checked before
     * sending.
     */
    public void queryAttachParentControlList(String deviceUdid, Callback<List<AttachParentControl>> callback,
            BaseDelegateService baseService) {
        if (StringUtils.isEmpty(deviceUdid)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject queryAttachParentControlListJsonClient = wrapper.queryAttachParentControlListPacket(deviceUdid);

        Request<List<AttachParentControl>> queryAttachParentControlListRequest = new Request<>(baseService, Request.Method.POST,
                baseService.getMobileSDKInitialCache().getTransmissionUrl(), queryAttachParentControlListJsonClient, callback)
                .addDeviceId(deviceUdid).addServiceName("queryAttachParentControlList");
        queryAttachParentControlListRequest.setResponseListener(httpResult -> {
            // Each entry of TemplateNameList is expected to be an object carrying MAC and
            // TemplateName, and becomes one AttachParentControl in reply order.
            JSONArray templateNameList = JsonUtil.getArrayParameter(httpResult, "TemplateNameList");
            List<AttachParentControl> attachParentControls = new ArrayList<>();
            try {
                for (int i = 0; i < templateNameList.size(); i++) {
                    AttachParentControl attachParentControl = new AttachParentControl();
                    // Only the part of MAC before the first slash is kept: a value "A/B" becomes
                    // "A", and a value without a slash is kept whole.
                    attachParentControl.setMac(
                            JsonUtil.getParameter(templateNameList.getJSONObject(i), "MAC").split("/")[0]);
                    attachParentControl.setTemplateName(
                            JsonUtil.getParameter(templateNameList.getJSONObject(i), "TemplateName"));
                    attachParentControls.add(attachParentControl);
                }
            } catch (JSONException jsonException) {
                Logger.error(TAG, "queryAttachParentControlList parse json error");
                callback.exception(new ActionException("-7"));
                return;
            }

            callback.handle(attachParentControls);
        });

        baseService.sendRequest(queryAttachParentControlListRequest);
    }

    /**
     * Fetches one template's settings. Unlike the detail-list parser, this listener does not read
     * MACList, so the returned template carries no MAC list.
     */
    public void queryAttachParentControlTemplate(String deviceUdid, String templateName,
            Callback<AttachParentControlTemplate> callback, BaseDelegateService baseService) {
        if (StringUtils.isEmpty(deviceUdid) || StringUtils.isEmpty(templateName)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject queryAttachParentControlTemplateJsonClient = wrapper.queryAttachParentControlTemplatePacket(
            deviceUdid, templateName);

        Request<AttachParentControlTemplate> queryAttachParentControlTemplateRequest = new Request<>(baseService, Request.Method.POST,
                baseService.getMobileSDKInitialCache().getTransmissionUrl(), queryAttachParentControlTemplateJsonClient,
                callback).addDeviceId(deviceUdid).addServiceName("queryAttachParentControlTemplate");
        // The reply object itself holds the template fields, with the same alias fallback, "1"
        // check for URL filtering and FALSE check for Enabled that parseTemplateDetails applies to
        // list entries.
        queryAttachParentControlTemplateRequest.setResponseListener((JSONObject httpResult) -> {
            AttachParentControlTemplate attachParentControlTemplate = new AttachParentControlTemplate();

            String templateNa = JsonUtil.getParameter(httpResult, "Name");
            attachParentControlTemplate.setTemplateName(templateNa);
            if (httpResult.containsKey("AliasName")) {
                attachParentControlTemplate.setAliasName(JsonUtil.getParameter(httpResult, "AliasName"));
            } else {
                attachParentControlTemplate.setAliasName(templateNa);
            }

            JSONArray segmentArray = JsonUtil.getArrayParameter(httpResult, "Duration");
            attachParentControlTemplate.setControlList(helper.getControlSegments(segmentArray));

            String policy = JsonUtil.getParameter(httpResult, "UrlFilterPolicy");
            attachParentControlTemplate.setUrlFilterPolicy(UrlFilterPolicy.createUrlFilterPolicy(policy));

            attachParentControlTemplate.setUrlFilterEnable(
                    "1".equals(JsonUtil.getParameter(httpResult, "UrlFilterEnable")));

            JSONArray urlArray = JsonUtil.getArrayParameter(httpResult, "UrlFilterList");
            attachParentControlTemplate.setUrlFilterList(helper.getUrlList(urlArray));

            attachParentControlTemplate.setEnable(!"FALSE".equalsIgnoreCase(JsonUtil.getParameter(httpResult, "Enabled")));
            callback.handle(attachParentControlTemplate);
        });

        baseService.sendRequest(queryAttachParentControlTemplateRequest);
    }

    /**
     * Fetches only template names. Each returned template has just its templateName set, so
     * callers need queryAttachParentControlTemplate or the detail list for the rest.
     */
    public void queryAttachParentControlTemplateList(String deviceUdid,
            Callback<List<AttachParentControlTemplate>> callback, BaseDelegateService baseService) {
        if (StringUtils.isEmpty(deviceUdid)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject queryAttachParentControlTemplateListJsonClient = wrapper.queryAttachParentControlTemplateListPacket(
                deviceUdid);

        Request<List<AttachParentControlTemplate>> queryAttachParentControlTemplateListRequest = new Request<>(baseService, Request.Method.POST,
                baseService.getMobileSDKInitialCache().getTransmissionUrl(),
                queryAttachParentControlTemplateListJsonClient, callback).addDeviceId(deviceUdid).addServiceName(
                "queryAttachParentControlTemplateList");
        queryAttachParentControlTemplateListRequest.setResponseListener(httpResult -> {
            // The reply's Name field is read as an array of strings; each index becomes one
            // name-only template, in reply order.
            JSONArray nameLists = JsonUtil.getArrayParameter(httpResult, "Name");
            List<AttachParentControlTemplate> templates = new ArrayList<>();
            for (int i = 0; i < nameLists.size(); i++) {
                AttachParentControlTemplate attachParentControlTemplate = new AttachParentControlTemplate();
                attachParentControlTemplate.setTemplateName(JsonUtil.optString(nameLists, i));
                templates.add(attachParentControlTemplate);
            }
            callback.handle(templates);
        });

        baseService.sendRequest(queryAttachParentControlTemplateListRequest);
    }

    /**
     * Fetches full details for several templates. Only the device id is validated;
     * templateNameList goes to the helper unchecked, including when it is null or empty.
     */
    public void queryParentControlTemplateDetailList(String deviceUdid, List<String> templateNameList,
            Callback<List<AttachParentControlTemplate>> callback, BaseDelegateService baseService) {
        if (StringUtils.isEmpty(deviceUdid)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }

        JSONObject jsonObject = helper.setParentControlTemplateDetailListHead(deviceUdid, templateNameList);

        Request<List<AttachParentControlTemplate>> queryParentControlTemplateDetailListRequest = new Request<>(baseService, Request.Method.POST,
                baseService.getMobileSDKInitialCache().getTransmissionUrl(), jsonObject, callback).addDeviceId(deviceUdid)
                .addServiceName("queryParentControlTemplateDetailList");
        queryParentControlTemplateDetailListRequest.setResponseListener(httpResult -> {
            List<AttachParentControlTemplate> templates = new ArrayList<>();
            JSONArray templateArray = JsonUtil.getArrayParameter(httpResult, "List");
            // A missing or empty List array is not an error; the caller simply receives an empty
            // list.
            if (Objects.nonNull(templateArray) && templateArray.size() > 0) {
                try {
                    for (int i = 0; i < templateArray.size(); i++) {
                        parseTemplateDetails(templates, templateArray, i);
                    }
                } catch (JSONException jsonException) {
                    Logger.error(TAG, "queryParentControlTemplateDetailList parse json error");
                    callback.exception(new ActionException("-7"));
                    return;
                }
            }

            callback.handle(templates);
        });

        baseService.sendRequest(queryParentControlTemplateDetailListRequest);
    }

    /**
     * Binds a device MAC to a template. The template name is not validated here, so an empty name
     * yields the same packet that deleteAttachParentControl sends.
     */
    public void setAttachParentControl(String deviceUdid, AttachParentControl attachParentControl,
            Callback<SetAttachParentControlResult> callback, BaseDelegateService baseService) {
        if (StringUtils.isEmpty(deviceUdid) || Objects.isNull(attachParentControl) ||
            StringUtils.isEmpty(attachParentControl.getMac())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject setAttachParentControlJsonClient = wrapper.setAttachParentControlPacket(deviceUdid,
            attachParentControl.getMac(),
            attachParentControl.getTemplateName());

        Request<SetAttachParentControlResult> setAttachParentControlRequest = new Request<>(baseService, Request.Method.POST,
            baseService.getMobileSDKInitialCache().getTransmissionUrl(), setAttachParentControlJsonClient, callback)
            .addDeviceId(deviceUdid).addServiceName("setAttachParentControl");
        setAttachParentControlRequest.setResponseListener(httpResult -> {
            SetAttachParentControlResult result = new SetAttachParentControlResult();
            result.setSuccess(true);
            callback.handle(result);
        });

        baseService.sendRequest(setAttachParentControlRequest);
    }

    /**
     * Creates or updates a template. Besides the device id and template name, a URL filter policy
     * is required; the check runs before the template object is serialized.
     */
    public void setAttachParentControlTemplate(String deviceUdid, AttachParentControlTemplate attachParentControlTemplate,
            Callback<SetAttachParentControlTemplateResult> callback, BaseDelegateService baseService) {
        if (Objects.isNull(attachParentControlTemplate) ||
            CommonUtil.isParamsEmpty(deviceUdid, attachParentControlTemplate.getTemplateName(),
                    attachParentControlTemplate.getUrlFilterPolicy())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // This body is built by the general controller wrapper from the whole template object, not
        // by the parental-control wrapper used for the other packets.
        JSONObject setAttachParentControlTemplateJsonClient = controllerWrapper.setAttachParentControlTemplatePacket(
            deviceUdid, attachParentControlTemplate);

        Request<SetAttachParentControlTemplateResult> setAttachParentControlTemplateRequest = new Request<>(baseService, Request.Method.POST,
                baseService.getMobileSDKInitialCache().getTransmissionUrl(), setAttachParentControlTemplateJsonClient,
                callback).addDeviceId(deviceUdid).addServiceName("setAttachParentControlTemplate");
        setAttachParentControlTemplateRequest.setResponseListener(httpResult -> {
            SetAttachParentControlTemplateResult result = new SetAttachParentControlTemplateResult();
            result.setSuccess(true);
            callback.handle(result);
        });

        baseService.sendRequest(setAttachParentControlTemplateRequest);
    }
}
