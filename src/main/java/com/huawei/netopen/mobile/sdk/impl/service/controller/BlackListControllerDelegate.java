/*
 * Sends blacklist requests about LAN devices attached to a gateway: add one device, remove one
 * device, query the list, or send a whole list. Each public method first rejects bad input through
 * the callback with code "-5". It then asks the injected BlackListWrapper for the JSON packet and
 * wraps it in a POST Request to the transmission URL from the passed service's initial cache,
 * tagged with the device id and a service name. It installs a response listener and sends the
 * request through that same BaseDelegateService. The add, delete and set listeners ignore the
 * response body and report success, while the query listener builds LanDevice objects from two
 * response fields.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.wrapper.BlackListWrapper;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddLanDeviceToBlackListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.BlackCauseType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteLanDeviceFromBlackListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

@AllArgsConstructor(onConstructor = @__(@Inject))
public class BlackListControllerDelegate {

  @NonNull private final BlackListWrapper wrapper;

  /**
   * Returns true after already reporting "-5" through the callback, so a caller only has to
   * return. It fails on an empty deviceId, a null device, or a device whose MAC is empty, because
   * the packet is addressed by that MAC.
   */
  private boolean isAddOrDeleteLanDeviceParamError(
      String deviceId, LanDevice device, Callback<? extends BaseResult> callback) {
    if (StringUtils.isEmpty(deviceId) || device == null || StringUtils.isEmpty(device.getMac())) {
      callback.exception(
          new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
      return true;
    }
    return false;
  }

  /**
   * Appends one LanDevice per BlackList entry, in array order, marked offline and blacklisted,
   * with its name and MAC. StaBlackListCause "0" maps to MANUAL and "1" to PARENTCONTROL.
   */
  private void parseBlackListArray(List<LanDevice> localGrayList, JSONArray blackList)
      throws JSONException {
    for (int i = 0; i < blackList.size(); i++) {
      BlackCauseType blackCauseType = null;
      LanDevice device = new LanDevice();
      device.setOnline(false);
      device.setBlackList(true);
      device.setName(JsonUtil.optString(blackList.getJSONObject(i), "DeviceName"));
      device.setMac(JsonUtil.optString(blackList.getJSONObject(i), "MAC"));
      String temp = JsonUtil.optString(blackList.getJSONObject(i), "StaBlackListCause");
      if ("0".equals(temp)) {
        blackCauseType = BlackCauseType.MANUAL;
      } else if ("1".equals(temp)) {
        blackCauseType = BlackCauseType.PARENTCONTROL;
      }
      // Any other cause value, or a missing one, leaves the device's cause at whatever LanDevice
      // holds by default.
      if (blackCauseType != null) {
        device.setBlackCause(blackCauseType);
      }
      localGrayList.add(device);
    }
  }

  public void addLanDeviceToBlackList(
      String deviceId,
      LanDevice device,
      Callback<AddLanDeviceToBlackListResult> callback,
      BaseDelegateService baseDelegateService) {
    if (isAddOrDeleteLanDeviceParamError(deviceId, device, callback)) {
      return;
    }
    // The add and delete calls differ only in this flag: "OFF" here and "ON" in
    // deleteLanDeviceFromBlackList, for the same device id and MAC.
    JSONObject arg = wrapper.addOrDeleteLanDeviceToBlackListPacket(deviceId, device.getMac(), "OFF");
    Request<AddLanDeviceToBlackListResult> request =
        new Request<>(
                baseDelegateService,
                Request.Method.POST,
                baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                arg,
                callback)
            .addDeviceId(deviceId)
            .addServiceName("addLanDeviceToBlackList");
    // Usage is recorded before the request is sent, so it is counted even when the request later
    // fails.
    ReportAppFunctionSdkUtil hagAppFunctionSdkUtil = ReportAppFunctionSdkUtil.getInstance();
    hagAppFunctionSdkUtil.cacheUsedFunctionInfo("SET_ATTACH_DEVICE_RIGHT");
    // The listener does not read the response, so reaching it is itself the success signal. The
    // raw Callback cast is needed because result is declared as BaseResult rather than the
    // callback's own type.
    request.setResponseListener(
        response -> {
          BaseResult result = new AddLanDeviceToBlackListResult();
          result.setSuccess(true);
          ((Callback) callback).handle(result);
        });
    baseDelegateService.sendRequest(request);
  }

  public void deleteLanDeviceFromBlackList(
      String deviceId,
      LanDevice device,
      Callback<DeleteLanDeviceFromBlackListResult> callback,
      BaseDelegateService baseDelegateService) {
    if (isAddOrDeleteLanDeviceParamError(deviceId, device, callback)) {
      return;
    }
    JSONObject arg =
        wrapper.addOrDeleteLanDeviceToBlackListPacket(deviceId, device.getMac(), "ON");
    Request<DeleteLanDeviceFromBlackListResult> request =
        new Request<>(
                baseDelegateService,
                Request.Method.POST,
                baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                arg,
                callback)
            .addDeviceId(deviceId)
            .addServiceName("deleteLanDeviceFromBlackList");
    ReportAppFunctionSdkUtil hagAppFunctionSdkUtil = ReportAppFunctionSdkUtil.getInstance();
    hagAppFunctionSdkUtil.cacheUsedFunctionInfo("SET_ATTACH_DEVICE_RIGHT");
    request.setResponseListener(
        response -> {
          BaseResult result = new DeleteLanDeviceFromBlackListResult();
          result.setSuccess(true);
          ((Callback) callback).handle(result);
        });
    baseDelegateService.sendRequest(request);
  }

  public void queryLanDeviceBlackList(
      String deviceId,
      Callback<List<LanDevice>> callback,
      BaseDelegateService baseDelegateService) {
    // Only the gateway id is checked here; no device or MAC is involved in a query.
    if (StringUtils.isEmpty(deviceId)) {
      callback.exception(
          new ActionException("-5", "-5", ErrorCode.getErrorMessage("-5")));
      return;
    }

    JSONObject parameters = wrapper.queryLanDeviceBlackListPacket(deviceId);

    Request<List<LanDevice>> request =
        new Request<>(
                baseDelegateService,
                Request.Method.POST,
                baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                parameters,
                callback)
            .addDeviceId(deviceId)
            .addServiceName("getLanDeviceBlackList");

    request.setResponseListener(
        response -> {
          List<LanDevice> lanDeviceList = new ArrayList<>();
          try {
            JSONArray blackList = response.getJSONArray("BlackList");

            // A missing BlackList is not an error: the list stays empty and MACList is still read.
            if (blackList != null) {
              parseBlackListArray(lanDeviceList, blackList);
            }

          } catch (JSONException e) {
            Logger.error(BlackListControllerDelegate.class.getName(), "callbackGetBlackList error");
            // Returning here skips MACList entirely, so on a malformed BlackList the callback
            // receives only the "-7" exception and no partial list.
            callback.exception(new ActionException("-7", "callbackGetBlackList error"));
            return;
          }

          // MACList 形如 "mac:...;/mac:..."，取每项冒号前的 MAC
          String macList = JsonUtil.getParameter(response, "MACList");
          if (StringUtils.isNotEmpty(macList)) {
            // Example: "m1:a/m2:b" splits into "m1:a" and "m2:b", and each of those is cut at its
            // first colon, adding devices with MAC "m1" and "m2". These devices carry only a MAC,
            // with no blacklist flag, online state or cause set.
            String[] split = macList.split("/");
            for (String entry : split) {
              String[] info = entry.split(":");
              // An entry such as ":" splits into an empty array because Java drops trailing empty
              // strings, so this check skips it instead of indexing past the end.
              if (info.length >= 1) {
                LanDevice lanDevice = new LanDevice();
                lanDevice.setMac(info[0]);
                lanDeviceList.add(lanDevice);
              }
            }
          }
          // BlackList devices come first and MACList devices follow; a MAC present in both fields
          // appears twice.
          callback.handle(lanDeviceList);
        });

    baseDelegateService.sendRequest(request);
  }

  public void setLanDeviceToBlackList(
      String gatewaySn,
      List<LanDevice> blackList,
      Boolean isOnline,
      Callback<AddLanDeviceToBlackListResult> callback,
      BaseDelegateService baseDelegateService) {
    // An empty gateway serial or a null list is rejected with a bare "-5" code. An empty list is
    // accepted, and isOnline is not checked but passed to the wrapper as given.
    if (StringUtils.isEmpty(gatewaySn)) {
      callback.exception(new ActionException("-5"));
      return;
    } else if (blackList == null) {
      callback.exception(new ActionException("-5"));
      return;
    }

    JSONObject jsonObject =
        wrapper.setLanDeviceToBlackPacket("SET_ATTACH_DEVICE_RIGHT_LIST", blackList, isOnline, gatewaySn);

    Request<AddLanDeviceToBlackListResult> request =
            new Request<>(
                    baseDelegateService,
                    Request.Method.POST,
                    baseDelegateService.getMobileSDKInitialCache().getTransmissionUrl(),
                    jsonObject,
                    callback)
                    .addDeviceId(gatewaySn)
                    .addServiceName("setLanDeviceToBlackList");

    ReportAppFunctionSdkUtil hagAppFunctionSdkUtil =
            ReportAppFunctionSdkUtil.getInstance();
    hagAppFunctionSdkUtil.cacheUsedFunctionInfo("SET_ATTACH_DEVICE_RIGHT_LIST");

    // As in the single-device calls, any response that reaches the listener is reported as success
    // without reading its content.
    request.setResponseListener(
        response -> {
          BaseResult result = new AddLanDeviceToBlackListResult();
          result.setSuccess(true);
          ((Callback) callback).handle(result);
        });
    baseDelegateService.sendRequest(request);
  }
}
