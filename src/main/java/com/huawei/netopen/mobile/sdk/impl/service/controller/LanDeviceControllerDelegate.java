package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.LanDeviceControllerHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.helper.MinifttoCacheRequestHeaderBuilderHelper;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.LanDeviceWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceBandWidth;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceCount;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceLevel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceName;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameLanDeviceResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLanDeviceBandWidthLimitResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiDevice;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StaBaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Generated;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class LanDeviceControllerDelegate {
    private static final String TAG = LanDeviceControllerDelegate.class.getSimpleName();
    
    @NonNull
    private final LanDeviceControllerHelper helper;
    
    @NonNull
    private final LanDeviceWrapper wrapper;

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper;

    private String deviceMac = "";

    private List<LanDevice> callbackLanDevices(boolean needName, String lanInfo) {
        List<LanDevice> lanDeviceList = new ArrayList<>();
        if (StringUtils.isNotEmpty(lanInfo)) {
            String[] lanDeviceInfo = lanInfo.split("/");
            for (String lanStr : lanDeviceInfo) {
                LanDevice lanDevice = helper.parseLanDevice(lanStr, needName);
                if (lanDevice != null) {
                    lanDeviceList.add(lanDevice);
                }
            }
        }
        return lanDeviceList;
    }

    public void queryDeviceTraffic(final String deviceId, final List<String> macList, final Callback<Map<String, LanDeviceTraffic>> callback, BaseDelegateService baseDelegateService) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject requestIntent = helper.getStaTraffic(deviceId, macList);
        Request request = new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                requestIntent, callback).addDeviceId(deviceId).addServiceName("queryDeviceTraffic");
        request.setResponseListener(jsonObject -> buildQueryDeviceTrafficResponseListener(callback, jsonObject));
        baseDelegateService.sendRequest(request);
    }

    public void queryLanDeviceBandWidthLimit(String deviceId, LanDevice lanDevice, final Callback<LanDeviceBandWidth> callback, BaseDelegateService baseDelegateService) {
        if (StringUtils.isEmpty(deviceId) || lanDevice == null || StringUtils.isEmpty(lanDevice.getMac())) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        final String queriedMac = lanDevice.getMac();
        baseSharedPreferences.setString("TEMP_MAC", queriedMac);
        JSONObject requestBody = wrapper.queryLanDeviceBandWidthLimitPacket(deviceId, lanDevice.getMac());
        Request request =
                new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        requestBody, callback).addDeviceId(deviceId).addServiceName("getLanDeviceBandWidthLimit");
        request.setResponseListener(jsonObject -> {
            LanDeviceBandWidth lanDeviceBandWidth = new LanDeviceBandWidth();
            String usBand = JsonUtil.getParameter(jsonObject, "UsBandwidth");
            String dsBand = JsonUtil.getParameter(jsonObject, "DsBandwidth");
            lanDeviceBandWidth.setMac(queriedMac);
            if (StringUtils.isNotEmpty(dsBand)) {
                lanDeviceBandWidth.setDsBandwidth(Integer.parseInt(dsBand));
            }
            if (StringUtils.isNotEmpty(usBand)) {
                lanDeviceBandWidth.setUsBandwidth(Integer.parseInt(usBand));
            }
            callback.handle(lanDeviceBandWidth);
        });
        baseDelegateService.sendRequest(request);
    }

    public void queryLanDeviceCount(String deviceId, Callback<LanDeviceCount> callback, BaseDelegateService baseDelegateService) {
        if(isQueryLanDeviceParamError(deviceId, callback)) {
            return;
        }
        JSONObject requestBody = wrapper.queryLanDeviceListPacket(deviceId);
        Request request =
                new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        requestBody, callback).addDeviceId(deviceId).addServiceName("queryLanDeviceCount");
        request.setResponseListener(jsonObject -> {
            String lanDeviceNumStr = JsonUtil.getParameter(jsonObject, "Num");
            LanDeviceCount lanDeviceCount = new LanDeviceCount();
            lanDeviceCount.setCount(StringSDKUtils.stringToInt(lanDeviceNumStr));
            callback.handle(lanDeviceCount);
        });
        baseDelegateService.sendRequest(request);
    }

    public void queryLanDeviceLevel(@NonNull String deviceId, @NonNull StaBaseInfo staBaseInfo, @NonNull Callback<List<LanDeviceLevel>> callback, BaseDelegateService baseDelegateService){
        if(CommonUtil.isParamsEmpty(deviceId, staBaseInfo)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject requestIntent = wrapper.queryLanDeviceLevelPacket(deviceId, staBaseInfo);
        Request request = new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                requestIntent, callback).addDeviceId(deviceId).addServiceName("queryLanDeviceLevel");
        request.setResponseListener(jsonObject -> {
            String nodeList = JsonUtil.optString(jsonObject, "NodeList");
            callback.handle(FastJsonAdapter.parseArray(nodeList, LanDeviceLevel.class));
        });
        baseDelegateService.sendRequest(request);
    }

    public void queryLanDeviceList(String deviceId, Callback<List<LanDevice>> callback, BaseDelegateService baseDelegateService) {
        if(isQueryLanDeviceParamError(deviceId, callback)) {
            return;
        }
        JSONObject requestBody = wrapper.queryLanDeviceListPacket(deviceId);
        Request request =
                new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        requestBody, callback).addDeviceId(deviceId).addServiceName("queryLanDeviceList");
        request.setResponseListener(jsonObject -> {
            String lanInfo = JsonUtil.getParameter(jsonObject, "Info");
            callback.handle(callbackLanDevices(true, lanInfo));
        });
        baseDelegateService.sendRequest(request);
    }

    private boolean isQueryLanDeviceParamError(String deviceId, Callback<?> callback) {
        if(StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return true;
        }
        return false;
    }

    public void queryLanDeviceListEx(String deviceId, Callback<List<LanDevice>> callback, BaseDelegateService baseDelegateService) {
        queryLanDeviceListExCanUseCache(deviceId, callback, baseDelegateService, false);
    }

    public void queryLanDeviceListExCanUseCache(String deviceId, Callback<List<LanDevice>> callback, BaseDelegateService baseDelegateService, boolean isCanUseCache) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject requestBody = wrapper.queryLanDeviceListExPacket(deviceId);
        Request request =
                new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        requestBody, callback).addDeviceId(deviceId).addServiceName("queryLanDeviceListEx");
        minifttoCacheRequestHeaderBuilderHelper.appendCacheFlag2Head(isCanUseCache, request.getHeader());
        minifttoCacheRequestHeaderBuilderHelper.appendExperienceFlag2Head(request.getHeader());
        request.setResponseListener(jsonObject -> {
            String lanInfo = JsonUtil.getParameter(jsonObject, "AttachDevInfo");
            callback.handle(callbackLanDevices(false, lanInfo));
        });
        baseDelegateService.sendRequest(request);
    }

    public void queryLanDeviceManufacturingInfoList(String deviceMac, List<String> macs, Callback<List<DeviceTypeInfo>> callback, BaseDelegateService baseDelegateService) {
        if(StringUtils.isEmpty(deviceMac) || macs == null || macs.isEmpty()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        Callback<List<DeviceTypeInfo>> listCallback = new Callback<List<DeviceTypeInfo>>() {
            @Override
            public void handle(List<DeviceTypeInfo> data) {
                callback.handle(data);
            }

            // On failure, fall back to the last cached manufacturing info for this gateway.
            @Override
            public void exception(ActionException e) {
                Map<String, String> hashMapData = baseSharedPreferences.getHashMapData("QUERY_MANUFACTURING_INFO");
                String mac = hashMapData.get(LanDeviceControllerDelegate.this.deviceMac);
                if (StringUtils.isEmpty(mac)) {
                    callback.exception(e);
                    return;
                }
                List<DeviceTypeInfo> deviceTypeInfos = JSONArray.parseArray(mac, DeviceTypeInfo.class);
                callback.handle(deviceTypeInfos);
            }
        };
        JSONObject requestIntent = helper.queryLanDeviceInfoPacket(deviceMac, macs);
        this.deviceMac = deviceMac;
        Request request;
        if (AppType.GENERIC.equals(baseDelegateService.getMobileSDKInitialCache().getAppType())) {
            request = new Request<>(baseDelegateService, Request.Method.POST, "rest/app/consumer/v1/smartgateway/deviceManufacturingInfo", requestIntent, listCallback);
        } else {
            request = new Request<>(baseDelegateService, Request.Method.POST, "rest/omapp/omuser/v1/smartgateway/deviceManufacturingInfo", requestIntent, listCallback);
        }
        request = request.addDeviceId(deviceMac).addServiceName("queryLanDeviceManufacturingInfoList");
        request.setResponseListener(jsonObject -> {
            List<DeviceTypeInfo> deviceTypeInfo = helper.getDeviceTypeInfo(jsonObject, LanDeviceControllerDelegate.this.deviceMac);
            Map<String, String> hashMapData = baseSharedPreferences.getHashMapData("QUERY_MANUFACTURING_INFO");
            hashMapData.put(LanDeviceControllerDelegate.this.deviceMac, JSONArray.toJSONString(deviceTypeInfo));
            baseSharedPreferences.putHashMapData("QUERY_MANUFACTURING_INFO", hashMapData);
            callback.handle(deviceTypeInfo);
        });
        baseDelegateService.sendRequest(request);
    }

    public void queryLanDeviceName(String deviceId, List<String> macList, final Callback<Map<String, LanDeviceName>> callback, BaseDelegateService baseDelegateService) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject requestIntent = helper.getAttchName(deviceId, macList);
        Request request =
                new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        requestIntent, callback).addDeviceId(deviceId).addServiceName("queryLanDeviceName");
        request.setResponseListener(jsonObject -> {
            Map<String, LanDeviceName> macToNameMap = new HashMap<>();
            JSONArray nameJsonArray = JsonUtil.getArrayParameter(jsonObject, "NameList");
            try {
                for (int i = 0; i < nameJsonArray.size(); i++) {
                    JSONObject nameIterm = nameJsonArray.getJSONObject(i);
                    String mac = JsonUtil.getParameter(nameIterm, "MAC");
                    String name = JsonUtil.getParameter(nameIterm, "Name");
                    LanDeviceName lanDeviceName = new LanDeviceName();
                    lanDeviceName.setName(name);
                    macToNameMap.put(mac, lanDeviceName);
                }
            } catch (JSONException e) {
                Logger.error("TAG", "queryLanDeviceName error");
                callback.exception(new ActionException("-7", "queryLanDeviceName error"));
                return;
            }
            callback.handle(macToNameMap);
        });
        baseDelegateService.sendRequest(request);
    }

    public void queryWifiDeviceList(String deviceId, final Callback<List<WifiDevice>> callback, BaseDelegateService baseDelegateService) {
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        JSONObject requestBody = wrapper.queryWifiDeviceListPacket(deviceId);
        Request request =
                new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        requestBody, callback).addDeviceId(deviceId).addServiceName("queryWifiDeviceList");
        request.setResponseListener(jsonObject -> {
            List<WifiDevice> wifiDevList = new ArrayList<>();
            JSONArray array = JsonUtil.getArrayParameter(jsonObject, "List");
            if (array.size() > 0) {
                for (int i = 0; i < array.size(); i++) {
                    WifiDevice wifiDevice = new WifiDevice();
                    JSONObject item;
                    try {
                        item = array.getJSONObject(i);
                        wifiDevice.setMac(JsonUtil.optString(item, "MAC"));
                        wifiDevice.setDownSpeed(item.getIntValue("downSpeed"));
                        wifiDevice.setIp(JsonUtil.optString(item, "IP"));
                        wifiDevice.setPowerLevel(item.getLongValue("RSSI"));
                        wifiDevice.setSsid(JsonUtil.optString(item, "SSID"));
                        wifiDevice.setUpSpeed(item.getIntValue("upSpeed"));
                    } catch (JSONException e) {
                        Logger.error(TAG, "queryWifiDeviceList error");
                        callback.exception(new ActionException("-7", "queryWifiDeviceList error"));
                        return;
                    }

                    wifiDevList.add(wifiDevice);
                }
            } else if (!"0".equals(JsonUtil.getParameter(jsonObject, "Num"))) {
                String info = JsonUtil.getParameter(jsonObject, "Info");
                if (StringUtils.isNotEmpty(info)) {
                    String[] macs = info.split("/");
                    for (String mac : macs) {
                        wifiDevList.add(new WifiDevice(mac.trim()));
                    }
                }
            }
            callback.handle(wifiDevList);
        });
        baseDelegateService.sendRequest(request);
    }

    public void renameLanDevice(String deviceId, LanDevice device, final Callback<RenameLanDeviceResult> callback, BaseDelegateService baseDelegateService) {
        if (StringUtils.isEmpty(deviceId) || device == null || StringUtils.isEmpty(device.getMac()) || StringUtils.isEmpty(device.getName())) {
            callback.exception(new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
            return;
        }
        String deviceName = device.getName();
        JSONObject requestBody = wrapper.renameLanDevicePacket(deviceId, device.getMac(), deviceName);
        Request request =
                new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        requestBody, callback).addDeviceId(deviceId).addServiceName("renameLanDevice");
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo(device.isAp() ? "SET_ATTCH_NAME" : "SET_ATTCH_STA_NAME");
        request.setResponseListener(jsonObject -> {
            BaseResult renameLanDeviceResponse = new RenameLanDeviceResult();
            renameLanDeviceResponse.setSuccess(true);
            ((Callback) callback).handle(renameLanDeviceResponse);
        });
        baseDelegateService.sendRequest(request);
    }

    public void setLanDeviceBandWidthLimit(String deviceId, LanDeviceBandWidth lanDeviceBandWidth, final Callback<SetLanDeviceBandWidthLimitResult> callback, BaseDelegateService baseDelegateService) {
        if (CommonUtil.isParamsEmpty(deviceId, lanDeviceBandWidth)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        if (StringUtils.isEmpty(lanDeviceBandWidth.getMac()) || lanDeviceBandWidth.getUsBandwidth() < 0 || lanDeviceBandWidth.getDsBandwidth() < 0) {
            callback.exception(new ActionException("-5"));
            return;
        }
        String mac = lanDeviceBandWidth.getMac();
        String usBand = String.valueOf(lanDeviceBandWidth.getUsBandwidth());
        String dsBand = String.valueOf(lanDeviceBandWidth.getDsBandwidth());
        JSONObject requestBody = wrapper.setLanDeviceBandWidthLimitPacket(deviceId, mac, usBand, dsBand);
        Request request =
                new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                        requestBody, callback).addDeviceId(deviceId).addServiceName("setLanDeviceBandWidthLimit");
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("SET_ATTACH_DEVICE_BANDWIDTH");
        request.setResponseListener(jsonObject -> {
            BaseResult baseResult = new SetLanDeviceBandWidthLimitResult();
            baseResult.setSuccess(true);
            ((Callback) callback).handle(baseResult);
        });
        baseDelegateService.sendRequest(request);
    }

    // Entries are separated by "/" and fields by ":"; field 0 is the MAC, fields 3 and 4 the up and down speeds.
    private void buildQueryDeviceTrafficResponseListener(Callback<Map<String, LanDeviceTraffic>> callback, JSONObject jsonObject) {
        Map<String, LanDeviceTraffic> trafficMap = new HashMap<>();
        String trafficListParam = JsonUtil.getParameter(jsonObject, "TrafficList");
        if (StringUtils.isNotEmpty(trafficListParam)) {
            String[] trafficList = trafficListParam.split("/");
            for (String traffic : trafficList) {
                String[] trafficData = traffic.split(":");
                if (trafficData.length < 3) {
                    continue;
                }
                String mac = trafficData[0];
                LanDeviceTraffic lanDevice = new LanDeviceTraffic();
                if (trafficData.length >= 5) {
                    long upSpeed = StringSDKUtils.stringToLong(trafficData[3].trim());
                    long downSpeed = StringSDKUtils.stringToLong(trafficData[4].trim());
                    lanDevice.setUpSpeed(upSpeed);
                    lanDevice.setDownSpeed(downSpeed);
                }
                trafficMap.put(mac, lanDevice);
            }
        }
        callback.handle(trafficMap);
    }

    public void getVipStaList(String deviceId, final Callback<List<String>> callback, BaseDelegateService baseDelegateService) {
        if (CommonUtil.isParamsEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject requestIntent = wrapper.getCommand(deviceId);
        Request request = new Request<>(baseDelegateService, Request.Method.POST, baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                requestIntent, callback).addDeviceId(deviceId).addServiceName("getVipSta");
        request.setResponseListener(jsonObject -> {
            JSONArray results;
            try {
                results = jsonObject.getJSONArray("staList");
            } catch (JSONException e) {
                callback.exception(new ActionException("-7"));
                return;
            }
            if (results == null) {
                callback.exception(new ActionException("-7"));
                return;
            }
            List<String> macList = JSONArray.parseArray(results.toString(), String.class);
            callback.handle(macList);
        });
        baseDelegateService.sendRequest(request);
    }

    @Generated
    @Inject
    public LanDeviceControllerDelegate(@NonNull LanDeviceControllerHelper helper, @NonNull LanDeviceWrapper wrapper, @NonNull BaseSharedPreferences baseSharedPreferences, @NonNull MinifttoCacheRequestHeaderBuilderHelper minifttoCacheRequestHeaderBuilderHelper) {
        if (helper == null) {
            throw new IllegalArgumentException("helper is marked non-null but is null");
        } else if (wrapper == null) {
            throw new IllegalArgumentException("wrapper is marked non-null but is null");
        } else if (baseSharedPreferences == null) {
            throw new IllegalArgumentException("baseSharedPreferences is marked non-null but is null");
        } else if (minifttoCacheRequestHeaderBuilderHelper == null) {
            throw new IllegalArgumentException("minifttoCacheRequestHeaderBuilderHelper is marked non-null but is null");
        } else {
        this.helper = helper;
        this.wrapper = wrapper;
        this.baseSharedPreferences = baseSharedPreferences;
        this.minifttoCacheRequestHeaderBuilderHelper = minifttoCacheRequestHeaderBuilderHelper;
        }
    }
}
