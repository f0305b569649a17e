/*
 * Looks up a gateway by SN, MAC, PPPoE account or a common key, replaces a gateway's serial
 * number, and lists subnets or gateways filtered by a caller-supplied body. Each operation sends
 * one JSON request through XCAdapter to a fixed REST path and hands the parsed reply to the
 * caller's Callback. FindWrapper builds the find and replace request bodies, while all reply
 * parsing happens here and in three static listener classes; every listener passes onError
 * straight to callback.exception. Missing input is rejected with ActionException "-5" before any
 * request is sent. A successful find also writes the gateway's MAC to BaseSharedPreferences under
 * "mac", so each later find overwrites it.
 */
package com.huawei.netopen.mobile.sdk.impl.service.gateway;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.TreeUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.gateway.IFindService;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.SubnetInfo;
import com.huawei.netopen.mobile.sdk.wrapper.FindWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

/**
 * Finds gateways, replaces gateway serial numbers and queries subnets.
 */
@AllArgsConstructor(onConstructor = @__({@Inject}))
public class FindService implements IFindService {

    private static final String TAG = FindService.class.getName();

    @NonNull
    private final FindWrapper findWrapper;

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final XCAdapter xcAdapter;

    // Builds the device from the top-level reply fields, then reads manageType from the first
    // entry of "deviceList" only; any further entries are ignored. An empty list, or a
    // JSONException while reading the list, leaves manageType unset, and the device is still
    // delivered through handle rather than exception.
    final void callbackFindGateway(JSONObject deviceResponse, Callback<GatewayDevice> callback) {
        GatewayDevice device = getGatewayDevice(deviceResponse);
        if (deviceResponse.containsKey("deviceList")) {
            JSONArray deviceList = JsonUtil.getArrayParameter(deviceResponse, "deviceList");
            try {
                JSONObject firstElement;
                if (deviceList.size() > 0) {
                    firstElement = deviceList.getJSONObject(0);
                    device.setManageType(JsonUtil.optString(firstElement, "manageType"));
                }
            } catch (JSONException e) {
                Logger.error(TAG, "callbackFindGateway failed");
            }
        }
        callback.handle(device);
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void find(Map<String, String> conditions, Callback<GatewayDevice> callback) {
        // Rejects the call when the map is empty or when all four keys are empty. For example,
        // {"MAC": ""} fails, while {"SN": "X"} passes with the other three values still null.
        if (CommonUtil.isParamsEmpty(conditions)
                || (StringUtils.isEmpty(conditions.get("SN")) && StringUtils.isEmpty(conditions.get("MAC"))
                    && StringUtils.isEmpty(conditions.get("PPPOE_ACCOUNT"))  && StringUtils.isEmpty(conditions.get("COMMON")))) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // All four values go to FindWrapper as given, including nulls, and it decides how they
        // combine in the request.
        JSONObject findRequest = findWrapper.createFindPacket(conditions.get("MAC"), conditions.get("SN"),
                conditions.get("PPPOE_ACCOUNT"), conditions.get("COMMON"));
        xcAdapter.sendXCRequest("rest/maintainapp/1.0/smarthome/smartgateway/basic/info", HttpMethod.POST, findRequest, new Response.Listener<JSONObject>() {
            @Override
            public void onError(ActionException e) {
                callback.exception(e);
            }

            @Override
            public void onSuccess(JSONObject deviceResponse) {
                // 将查询到的设备信息回传给上层
                callbackFindGateway(deviceResponse, callback);
            }
        });
    }

    @Override
    public String getDescription() {
        return "Find Service";
    }

    @Override
    public String getName() {
        return FindService.class.getName();
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void querySubnetList(Callback<SubnetInfo> callback) {
        // Sends an empty JSON object as the body of a GET; the reply is turned into a subnet tree
        // by QuerySubnetListListener.
        xcAdapter.sendXCRequest("rest/app/omuser/v1/user/subnet-list", HttpMethod.GET, new JSONObject(), new QuerySubnetListListener(callback));
    }

    @Override
    public void querySubnetListByFilter(JSONObject body, Callback<List<GatewayDevice>> callback) {
        // The filter body is forwarded without any checks, so the caller fully controls the query
        // sent to the server.
        xcAdapter.sendXCRequest("rest/omapp/omuser/v1/smartgateway/device-inventory/networks", HttpMethod.POST, body, new QuerySubnetListByFilterListener(callback));
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void replaceGatewaySn(GatewayDevice gatewayDevice, String newSn, Callback<GatewayDevice> callback) {
        // A missing device or an empty new SN fails at once with "-5", and no request is sent.
        if (CommonUtil.isParamsEmpty(gatewayDevice,newSn)){
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject replaceGatewaySnRequest = findWrapper.replaceGatewaySnPacket(gatewayDevice, newSn);
        xcAdapter.sendXCRequest("rest/maintainapp/1.0/smarthome/smartgateway/replaceGateway", HttpMethod.POST, replaceGatewaySnRequest, new ReplaceGatewaySnListener(callback));
    }

    // Maps the reply fields by hand. The state string must equal an EState constant name exactly,
    // with no upper-casing here, unlike the filter listener; for example, "ONLINE" would map but
    // "online" falls back to OFFLINE.
    private GatewayDevice getGatewayDevice(JSONObject deviceResponse) {
        GatewayDevice device = new GatewayDevice();
        device.setId(JsonUtil.getParameter(deviceResponse, "deviceID"));
        device.setMac(JsonUtil.getParameter(deviceResponse, "mac"));
        // A side effect of every successful find: the last MAC found is kept in shared
        // preferences, replacing any earlier value.
        baseSharedPreferences.setString("mac", JsonUtil.getParameter(deviceResponse, "mac"));
        device.setSn(JsonUtil.getParameter(deviceResponse, "SN"));
        device.setPppoeAccount(JsonUtil.getParameter(deviceResponse, "pppoeAccount"));
        device.setVendor(JsonUtil.getParameter(deviceResponse, "vendor"));
        device.setModel(JsonUtil.getParameter(deviceResponse, "model"));
        device.setVersion(JsonUtil.getParameter(deviceResponse, "version"));

        String state = JsonUtil.getParameter(deviceResponse, "state");
        try {
            GatewayDevice.EState deviceState = GatewayDevice.EState.valueOf(state);
            device.setState(deviceState);
        } catch (IllegalArgumentException e) {
            device.setState(GatewayDevice.EState.OFFLINE);
        }
        device.setLoid(JsonUtil.optString(deviceResponse, "loid"));
        return device;
    }

    // Parses "subnetPath", a JSON array held as a string, into SubnetInfo items and delivers the
    // single root that TreeUtil builds from them. When the field is empty or missing, an empty
    // SubnetInfo is delivered instead of null.
    private static class QuerySubnetListListener implements Response.Listener<JSONObject>{

        private final Callback<SubnetInfo> callback;

        public QuerySubnetListListener(Callback<SubnetInfo> callback) {
            this.callback = callback;
        }


        @Override
        public void onError(ActionException e) {
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject response) {
            if (TextUtils.isEmpty(JsonUtil.optString(response, "subnetPath"))) {
                callback.handle(new SubnetInfo());
            } else {
                List<SubnetInfo> subnetInfoList = FastJsonAdapter.parseArray(JsonUtil.optString(response, "subnetPath"), SubnetInfo.class);
                callback.handle(TreeUtil.getTreeRoot(subnetInfoList));
            }
        }
    }

    // Unlike find, the reply is not mapped field by field: it is serialised back to text and bound
    // to GatewayDevice by fastjson property names, so only keys matching those names are filled.
    private static class ReplaceGatewaySnListener implements Response.Listener<JSONObject>{

        private final Callback<GatewayDevice> callback;

        public ReplaceGatewaySnListener(Callback<GatewayDevice> callback){
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject response) {
            callback.handle(JSON.parseObject(response.toString(), GatewayDevice.class));
        }
    }

    // Turns each "homeNetworks" entry into a GatewayDevice. A missing or empty array yields an
    // immutable empty list, while the normal path yields a mutable ArrayList.
    private static class QuerySubnetListByFilterListener implements Response.Listener<JSONObject>{

        private final Callback<List<GatewayDevice>> callback;

        public QuerySubnetListByFilterListener (Callback<List<GatewayDevice>> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject response) {
            List<GatewayDevice> gateways = new ArrayList<>();
            JSONObject gatewayInfo;

            JSONArray homeNetWorks;
            try {
                homeNetWorks = response.getJSONArray("homeNetworks");

                if (null == homeNetWorks || homeNetWorks.size() == 0) {
                    callback.handle(Collections.<GatewayDevice>emptyList());
                    return;
                }

                for (int i = 0; i < homeNetWorks.size(); i++) {
                    gatewayInfo = homeNetWorks.getJSONObject(i);
                    GatewayDevice gateway = new GatewayDevice();
                    gateway.setMac(JsonUtil.optString(gatewayInfo, "mac"));
                    gateway.setSn(JsonUtil.optString(gatewayInfo, "sn"));
                    gateway.setPppoeAccount(JsonUtil.optString(gatewayInfo, "broadbandAccount"));
                    // State text is upper-cased with the English locale so mapping to enum names
                    // does not depend on the device locale.
                    // An unknown or missing state falls back to OFFLINE, as for a single find.
                    try {
                        gateway.setState(GatewayDevice.EState.valueOf(JsonUtil.optString(gatewayInfo, "state").toUpperCase(Locale.ENGLISH)));
                    } catch (IllegalArgumentException e) {
                        gateway.setState(GatewayDevice.EState.OFFLINE);
                    }
                    gateway.setMemoName(JsonUtil.optString(gatewayInfo, "memoName"));
                    gateway.setApMac(JsonUtil.optString(gatewayInfo, "apMac"));
                    gateway.setApSn(JsonUtil.optString(gatewayInfo, "apSn"));
                    gateways.add(gateway);
                }
                callback.handle(gateways);
            } catch (JSONException e) {
                Logger.error(TAG, "parse query subnet list by filter error response: " + response);
                callback.handle(gateways);
            }
        }
    }
}
