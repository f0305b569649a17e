package com.huawei.netopen.mobile.sdk.impl.xcservice.devicefeature;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.devicefeature.DeviceFeatureService;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.DeviceFeature;

import java.util.List;
import java.util.Map;

import lombok.Generated;

import javax.inject.Inject;

public class XCDeviceFeatureService extends DeviceFeatureService {

    private static final String TAG = XCDeviceFeatureService.class.getCanonicalName();

    @Inject
    @Generated
    public XCDeviceFeatureService() {}

    @Override
    public String getName() {
        return XCDeviceFeatureService.class.getName();
    }

    @Override
    protected void sendGetFeatureListReq(String mac, List<String> featureNameList,
                                            Callback<Map<String, DeviceFeature>> callback) {
        final JSONObject params = new JSONObject();
        params.put("mac", mac);
        String featureName = "";
        if (featureNameList != null && !featureNameList.isEmpty()) {
            final StringBuilder builder = new StringBuilder();
            for (String serviceName : featureNameList) {
                builder.append(serviceName);
                builder.append(',');
            }
            // drop the trailing separator
            featureName = builder.substring(0, builder.length() - 1);
        }
        params.put("featureName", featureName);
        final Request request = new Request<>(this, Request.Method.POST, (AppType.MAINTENANCE.equals(mobileSDKInitialCache.getAppType())) ? "rest/maintainapp/1.0/gateway-devices/device-features-info" : "rest/consumerapp/1.0/gateway-devices/device-features-info", params, callback);
        sendRequest(request.addServiceNumber(16001));
    }

    @Override
    public String getDescription() {
        return "XC Device Feature Service";
    }
}
