/*
 * Implements each device operation as one asynchronous HTTP call through the inherited
 * sendJsonRequest, on a single shared instance, so the device IP, MAC and tokens set on it apply
 * to every operation. Write operations first turn their argument into an org.json body; reads send
 * no body, except queryVideoConfigInfo, and map the reply into a bean with Gson or fastjson. Each
 * listener passes failures unchanged to callback.exception. On success it maps the reply, or, for
 * several writes, hands back a new BaseResult with error code "0" without reading the reply.
 */
package com.huawei.sdc.service.impl;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.huawei.sdc.bean.RActivateStatusRespBean;
import com.huawei.sdc.bean.RCameraDegreeRespBean;
import com.huawei.sdc.bean.RCommonRespBean;
import com.huawei.sdc.bean.RDeviceBasiCapabilityRespBean;
import com.huawei.sdc.bean.RDeviceBasicInfoRespBean;
import com.huawei.sdc.bean.RGetPtzCapabilityRespBean;
import com.huawei.sdc.bean.RGetSdkRegStatusRespBean;
import com.huawei.sdc.bean.RGetZoomCapabilityRespBean;
import com.huawei.sdc.bean.ROsdCapabilityRespBean;
import com.huawei.sdc.bean.RPlatformOnlineStatusRespBean;
import com.huawei.sdc.bean.RPtzReqBean;
import com.huawei.sdc.bean.RZoomValueRespBean;
import com.huawei.sdc.common.network.ActionException;
import com.huawei.sdc.common.network.Callback;
import com.huawei.sdc.common.network.http.HttpMethod;
import com.huawei.sdc.common.network.http.Response;
import com.huawei.sdc.common.pojo.BaseResult;
import com.huawei.sdc.common.pojo.CloudConfig28181Result;
import com.huawei.sdc.common.pojo.CloudConfigFor28181Info;
import com.huawei.sdc.common.pojo.HwSdkConfigInfo;
import com.huawei.sdc.common.pojo.OsdConfigTemplate;
import com.huawei.sdc.common.pojo.VideoCapability;
import com.huawei.sdc.common.pojo.VideoConfigInfo;
import com.huawei.sdc.service.BaseService;
import com.huawei.sdc.service.ISdcService;
import com.huawei.sdc.utils.MyLogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDCService实现
 *
 */
public class SdcService extends BaseService implements ISdcService {

    /**
     * Created eagerly when the class is initialised; with the private constructor this is the only
     * instance, so all callers share one device target and one token map.
     */
    private static final SdcService SINGLETON = new SdcService();
    private static final String TAG = SdcService.class.getName();

    private SdcService() {
    }

    /**
     * Returns the same object on every call, so setting the IP or MAC through one caller changes
     * the target for all others.
     */
    public static SdcService getInstance() {
        return SINGLETON;
    }

    @Override
    public void disableCloudService(final Callback<BaseResult> callback) {
        // The object is created before put runs, so if put ever threw, an empty object rather than
        // null would still be sent.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("enableStatus", 0);
        } catch (JSONException e) {
            MyLogUtils.processLog("disableCloudService JSONException");
        }
        // PUT with body {"enableStatus":0}; the reply is not read, so any success from the
        // transport is reported as a BaseResult with error code "0".
        sendJsonRequest("/SDCAPI/V1.0/JVSDK/EnableStatus", HttpMethod.PUT, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        // On the error path only exception is called, never handle.
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        BaseResult baseResult = new BaseResult();
                        baseResult.setErrorCode("0");
                        callback.handle(baseResult);
                    }
                });
    }

    @Override
    public void get28181OnlineStatus(final Callback<RPlatformOnlineStatusRespBean> callback) {
        // GET with no body. The reply object is turned back into text and mapped onto the bean by
        // Gson through GsonUtils, so reply keys with no matching bean field are dropped and absent
        // keys leave the field defaults.
        sendJsonRequest("/SDCAPI/V1.0/Gbt28181/Status", HttpMethod.GET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        RPlatformOnlineStatusRespBean baseResult = GsonUtils.fromJson(response.toString(),
                                RPlatformOnlineStatusRespBean.class);
                        callback.handle(baseResult);
                    }
                });
    }

    @Override
    public void getActivateStatus(final Callback<RActivateStatusRespBean> callback) {
        // The path string is sent exactly as written and must match the device's route character
        // for character.
        sendJsonRequest("/SDCAPI/V1.0/AuthIaas/ActivaionStatus", HttpMethod.GET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        RActivateStatusRespBean baseResult = GsonUtils.fromJson(response.toString(),
                                RActivateStatusRespBean.class);
                        callback.handle(baseResult);
                    }
                });
    }

    @Override
    public void getCameraDegree(String uuid, final Callback<RCameraDegreeRespBean> callback) {
        // uuid is appended to the query without URL encoding, so it must already be valid in a
        // query string; a null uuid is appended as the four letters null by string concatenation.
        sendJsonRequest("/SDCAPI/V1.0/Ptz/CameraDegree?UUID=" + uuid, HttpMethod.GET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        RCameraDegreeRespBean baseResult = GsonUtils.fromJson(response.toString(),
                                RCameraDegreeRespBean.class);
                        callback.handle(baseResult);
                    }
                });
    }

    @Override
    public void getDeviceBasicCapability(final Callback<RDeviceBasiCapabilityRespBean> callback) {
        sendJsonRequest("/SDCAPI/V1.0/MiscIaas/Capability", HttpMethod.GET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        RDeviceBasiCapabilityRespBean baseResult = GsonUtils.fromJson(response.toString(),
                                RDeviceBasiCapabilityRespBean.class);
                        callback.handle(baseResult);
                    }
                });
    }

    @Override
    public void getDeviceBasicInfo(final Callback<RDeviceBasicInfoRespBean> callback) {
        // ChannelId is fixed at 101 in the query, so this reads only that channel whatever else is
        // set on the service.
        sendJsonRequest("/SDCAPI/V1.0/MiscIaas/System?ChannelId=101", HttpMethod.GET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        RDeviceBasicInfoRespBean baseResult = GsonUtils.fromJson(response.toString(),
                                RDeviceBasicInfoRespBean.class);
                        callback.handle(baseResult);
                    }
                });
    }

    @Override
    public void getDeviceName(final Callback<RCommonRespBean> callback) {
        // Reads the same path that setDeviceName writes with PUT; both map the reply onto
        // RCommonRespBean with Gson.
        sendJsonRequest("/SDCAPI/V1.0/System/DeviceName", HttpMethod.GET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        RCommonRespBean baseResult = GsonUtils.fromJson(response.toString(),
                                RCommonRespBean.class);
                        callback.handle(baseResult);
                    }
                });
    }

    @Override
    public void getOsdCapability(final Callback<ROsdCapabilityRespBean> callback) {
        // Capability read for OSD, mapped with Gson; queryOsdConfigInfo reads the per-channel OSD
        // settings and maps them with fastjson instead.
        sendJsonRequest("/SDCAPI/V1.0/OsdIaas/Capability", HttpMethod.GET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        ROsdCapabilityRespBean baseResult = GsonUtils.fromJson(response.toString(),
                                ROsdCapabilityRespBean.class);
                        callback.handle(baseResult);
                    }
                });
    }

    @Override
    public void getPtzCapability(final Callback<RGetPtzCapabilityRespBean> callback) {
        sendJsonRequest("/SDCAPI/V1.0/PtzIaas/Capability", HttpMethod.GET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        RGetPtzCapabilityRespBean baseResult = GsonUtils.fromJson(response.toString(),
                                RGetPtzCapabilityRespBean.class);
                        callback.handle(baseResult);
                    }
                });
    }

    @Override
    public void getSdkRegStatus(final Callback<RGetSdkRegStatusRespBean> callback) {
        // accessType is fixed at 0 in the query string.
        sendJsonRequest("/SDCAPI/V1.0/Sdk/RegisterStatus?accessType=0", HttpMethod.GET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        RGetSdkRegStatusRespBean baseResult = GsonUtils.fromJson(response.toString(),
                                RGetSdkRegStatusRespBean.class);
                        callback.handle(baseResult);
                    }
                });
    }

    @Override
    public void getZoomCapability(final Callback<RGetZoomCapabilityRespBean> callback) {
        // The only call here on the V2.0 API path; every other method targets V1.0.
        sendJsonRequest("/SDCAPI/V2.0/IspIaas/Capability", HttpMethod.GET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        RGetZoomCapabilityRespBean baseResult = GsonUtils.fromJson(response.toString(),
                                RGetZoomCapabilityRespBean.class);
                        callback.handle(baseResult);
                    }
                });
    }

    @Override
    public void getZoomValue(final Callback<RZoomValueRespBean> callback) {
        // Reads the Af/Status resource of the fixed ChannelId 101 and maps it onto
        // RZoomValueRespBean.
        sendJsonRequest("/SDCAPI/V1.0/IspIaas/Af/Status?ChannelId=101", HttpMethod.GET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        RZoomValueRespBean baseResult = GsonUtils.fromJson(response.toString(),
                                RZoomValueRespBean.class);
                        callback.handle(baseResult);
                    }
                });
    }

    @Override
    public void ptzControl(final RPtzReqBean ptzReqBean, final Callback<BaseResult> callback) {
        // The bean is written to a JSON string by fastjson and then parsed by org.json, because
        // sendJsonRequest takes an org.json JSONObject. If that parse throws, only a log line is
        // written, jsonObject stays null and the request still goes out without a body.
        JSONObject jsonObject = null;
        try {
            String jsonString = JSON.toJSONString(ptzReqBean);
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            MyLogUtils.processLog("ptzControl param e, " + e.getMessage());
        }
        // The target path comes from the bean itself, so one method serves every PTZ command the
        // bean describes; ptzReqBean must not be null, since getUrl is called on it here.
        sendJsonRequest(ptzReqBean.getUrl(), HttpMethod.PUT, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // The reply is ignored; success here means only that the transport
                        // reported no error.
                        BaseResult baseResult = new BaseResult();
                        baseResult.setErrorCode("0");
                        callback.handle(baseResult);
                    }
                });
    }

    @Override
    public void queryCloudConfigInfoFor28181(final int serverType, final Callback<CloudConfigFor28181Info> callback) {
        // serverType is inserted as a decimal integer for the ServerType query value, the same
        // path setCloudConfigFor28181 writes with PUT. This and the following query methods map
        // replies with fastjson's JSON.parseObject rather than Gson.
        sendJsonRequest("/SDCAPI/V1.0/Gbt28181/PlatformParam?ServerType=" + serverType, HttpMethod.GET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        CloudConfigFor28181Info result = JSON.parseObject(response
                                .toString(), CloudConfigFor28181Info.class);
                        callback.handle(result);
                    }
                });
    }

    @Override
    public void queryHwSdkConfigInfo(final HwSdkConfigInfo hwSdkConfigInfo, final Callback<HwSdkConfigInfo> callback) {
        // Reads the fixed InterfaceIndex 0 configuration, the same path setHwSdkConfigInfo writes
        // with PUT.
        sendJsonRequest("/SDCAPI/V1.0/Sdk/Configuration?InterfaceIndex=0", HttpMethod.GET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        HwSdkConfigInfo result = JSON.parseObject(response
                                .toString(), HwSdkConfigInfo.class);
                        callback.handle(result);
                    }
                });
    }

    @Override
    public void queryOsdConfigCapability(final Callback<VideoCapability> callback) {
        // Reads the VideoIaas channel capability of ChannelId 101 and maps it onto
        // VideoCapability.
        sendJsonRequest("/SDCAPI/V1.0/VideoIaas/Channels/Capability?ChannelId=101", HttpMethod.GET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        VideoCapability result = JSON.parseObject(response
                                .toString(), VideoCapability.class);
                        callback.handle(result);
                    }
                });
    }

    @Override
    public void queryOsdConfigInfo(final OsdConfigTemplate osdConfigTemplate,
                                   final Callback<OsdConfigTemplate> callback) {
        // Same path that setOsdConfigInfo writes with PUT, read here with GET.
        sendJsonRequest("/SDCAPI/V1.0/OsdIaas/Channels/Osd?ChannelId=101", HttpMethod.GET, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        OsdConfigTemplate result = JSON.parseObject(response
                                .toString(), OsdConfigTemplate.class);
                        callback.handle(result);
                    }
                });
    }

    @Override
    public void queryVideoConfigInfo(final VideoConfigInfo videoConfigInfo, final Callback<VideoConfigInfo> callback) {
        JSONObject jsonObject = null;
        try {
            // The argument is serialized into the request parameters even though the method is
            // GET; on JSONException the parameters are null and the request still goes out.
            String jsonString = JSON.toJSONString(videoConfigInfo);
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            MyLogUtils.processLog("deal queryVideoConfigInfo param JSONException.");
        }
        // Same path that setVideoConfigInfo writes with PUT.
        sendJsonRequest("/SDCAPI/V1.0/VideoIaas/ChannelsCfg?ChannelId=101", HttpMethod.GET, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        VideoConfigInfo result = JSON.parseObject(response
                                .toString(), VideoConfigInfo.class);
                        callback.handle(result);
                    }
                });
    }

    @Override
    public void rebootDevice(final Callback<RCommonRespBean> callback) {
        // POST with no body; unlike the writes that return BaseResult, the reply is parsed here,
        // so the caller sees what the device answered.
        sendJsonRequest("/SDCAPI/V1.0/System/Reboot", HttpMethod.POST, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        RCommonRespBean commonResponseBean = GsonUtils.fromJson(response.toString(),
                                RCommonRespBean.class);
                        callback.handle(commonResponseBean);
                    }
                });
    }

    @Override
    public void setCloudConfigFor28181(int serverType, final CloudConfigFor28181Info cloudConfigFor28181Info,
                                       final Callback<CloudConfig28181Result> callback) {
        JSONObject jsonObject = null;
        try {
            // Serialized the same way as in ptzControl; a failure leaves the body null but the PUT
            // is still sent.
            String jsonString = JSON.toJSONString(cloudConfigFor28181Info);
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            MyLogUtils.processLog("deal setCloudConfigFor28181 param JSONException.");
        }
        // serverType sets only the query value; the body carries the bean's own fields.
        sendJsonRequest("/SDCAPI/V1.0/Gbt28181/PlatformParam?ServerType=" + serverType, HttpMethod.PUT, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        CloudConfig28181Result cloudConfig28181Result = new CloudConfig28181Result();
                        // Only the nested ResponseStatus object is read. If it is absent the
                        // result keeps its default field values; inside it, missing keys fall back
                        // to the optString and optInt defaults. For a reply
                        // {"ResponseStatus":{"StatusCode":5}}, StatusCode becomes 5 and the two
                        // string fields take optString's default.
                        JSONObject result = response.optJSONObject("ResponseStatus");
                        if (result != null) {
                            cloudConfig28181Result.setRequestURL(result.optString("RequestURL"));
                            cloudConfig28181Result.setStatusCode(result.optInt("StatusCode"));
                            cloudConfig28181Result.setStatusString(result.optString("StatusString"));
                        }
                        // handle is called whether or not ResponseStatus was present, so callers
                        // must check the status fields themselves to tell success from failure.
                        callback.handle(cloudConfig28181Result);
                    }
                });
    }

    @Override
    public void setDeviceName(final JSONObject jsonObject, final Callback<RCommonRespBean> callback) {
        // The caller's JSONObject is passed straight through as the body, so the caller chooses
        // the field names; the reply is mapped onto RCommonRespBean as in getDeviceName.
        sendJsonRequest("/SDCAPI/V1.0/System/DeviceName", HttpMethod.PUT, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        RCommonRespBean commonResponseBean = GsonUtils.fromJson(response.toString(),
                                RCommonRespBean.class);
                        callback.handle(commonResponseBean);
                    }
                });
    }

    @Override
    public void setHwSdkConfigInfo(HwSdkConfigInfo hwSdkConfigInfo, final Callback<BaseResult> callback) {
        JSONObject jsonObject = null;
        try {
            String jsonString = JSON.toJSONString(hwSdkConfigInfo);
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            MyLogUtils.processLog("deal setHwSdkConfigInfo param JSONException.");
        }
        // Writes the path queryHwSdkConfigInfo reads; success ignores the reply and reports error
        // code "0".
        sendJsonRequest("/SDCAPI/V1.0/Sdk/Configuration?InterfaceIndex=0", HttpMethod.PUT, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        BaseResult baseResult = new BaseResult();
                        baseResult.setErrorCode("0");
                        callback.handle(baseResult);
                    }
                });
    }

    @Override
    public void setOsdConfigInfo(final OsdConfigTemplate osdConfigTemplate, final Callback<BaseResult> callback) {
        JSONObject jsonObject = null;
        try {
            String jsonString = JSON.toJSONString(osdConfigTemplate);
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            MyLogUtils.processLog("setOsdConfigInfo param JSONException.");
        }
        // Writes the OSD settings of ChannelId 101, the resource queryOsdConfigInfo reads back.
        sendJsonRequest("/SDCAPI/V1.0/OsdIaas/Channels/Osd?ChannelId=101", HttpMethod.PUT, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        BaseResult baseResult = new BaseResult();
                        baseResult.setErrorCode("0");
                        callback.handle(baseResult);
                    }
                });
    }

    @Override
    public void setVideoConfigInfo(final VideoConfigInfo videoConfigInfo, final Callback<BaseResult> callback) {
        JSONObject jsonObject = null;
        try {
            String jsonString = JSON.toJSONString(videoConfigInfo);
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            MyLogUtils.processLog("deal setVideoConfigInfo param JSONException.");
        }
        // PUT to the path queryVideoConfigInfo reads; as with the other BaseResult writes, a
        // successful transport is reported as error code "0" without reading the reply.
        sendJsonRequest("/SDCAPI/V1.0/VideoIaas/ChannelsCfg?ChannelId=101", HttpMethod.PUT, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onError(ActionException exception) {
                        callback.exception(exception);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        BaseResult baseResult = new BaseResult();
                        baseResult.setErrorCode("0");
                        callback.handle(baseResult);
                    }
                });
    }
}
